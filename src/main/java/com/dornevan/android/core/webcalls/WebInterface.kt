/*
 * Wraps the app's REST endpoints so that each call builds its request body, enqueues the Retrofit
 * call asynchronously and sends the outcome to one caller-supplied CallBack. Each method creates
 * its service proxy from the shared ApplicationWrapper.retrofit at call time, so that instance
 * must exist before any method runs. A success goes to one of the two onSuccess overloads,
 * carrying either the parsed body or an empty APIResult. HTTP or status failures go through
 * errorHandler, which parses the error body and picks onFail or onSessionExpire. Transport
 * failures go through onFail. The callBack field is read only when a response arrives, so
 * reassigning it redirects results of calls already in flight.
 */
package com.dornevan.android.core.webcalls

import com.dornevan.android.R
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.Group
import com.dornevan.android.models.Interests
import com.dornevan.android.models.DornevanContact
import com.dornevan.android.models.Profile
import com.dornevan.android.models.request.AddMembersRequest
import com.dornevan.android.models.request.AdminRequest
import com.dornevan.android.models.request.ContactSyncRequest
import com.dornevan.android.models.request.CreateGroupRequest
import com.dornevan.android.models.request.DeleteMembersRequest
import com.dornevan.android.models.request.InviteContactRequest
import com.dornevan.android.models.request.PushRegisterRequest
import com.dornevan.android.models.request.SubmitFirebaseTokenRequest
import com.dornevan.android.models.request.SubmitOtpRequest
import com.dornevan.android.models.request.SubmitPhoneRequest
import com.dornevan.android.models.result.CreateGroupResult
import com.dornevan.android.models.result.GroupDetails
import com.dornevan.android.models.result.OTPResult
import com.dornevan.android.realm.Country
import com.dornevan.android.realm.Language

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds a nullable, reassignable listener; with callBack set to null, every request still runs but
 * all results are dropped by the safe calls.
 */
class WebInterface(var callBack: CallBack?) {

    val TAG_WEB_CALL_ERROR = "WEB_CALL_ERROR"

    fun getCountryList() {
        // If ApplicationWrapper.retrofit is null, the !! on the next line throws a
        // NullPointerException on the calling thread, before any request is sent; the same holds
        // for every method below.
        val general = ApplicationWrapper.retrofit?.create(API.General::class.java)
        general!!.countryList.enqueue(object : Callback<APIResultArray<Country>> {
            override fun onResponse(
                call: Call<APIResultArray<Country>>?,
                response: Response<APIResultArray<Country>>?
            ) {
                // Success needs both an HTTP 2xx code and a body whose own status field is 200. A
                // 2xx reply with another body status, or with no body at all, falls through to
                // errorHandler.
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    // body() cannot be null here, because the status comparison above is only true
                    // when a body exists; the list result reaches the APIResultArray overload of
                    // onSuccess.
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

            override fun onFailure(call: Call<APIResultArray<Country>>?, t: Throwable?) {
                // Unlike the other endpoints, this one also prints the stack trace before taking
                // the shared network-failure path.
                t?.printStackTrace()
                onFail(call, t)
            }
        })
    }

    fun getLanguageList() {
        val general = ApplicationWrapper.retrofit?.create(API.General::class.java)
        general!!.languageList.enqueue(object : Callback<APIResultArray<Language>> {
            override fun onResponse(
                call: Call<APIResultArray<Language>>?,
                response: Response<APIResultArray<Language>>?
            ) {
                // Same rule as the country list: HTTP 2xx plus a body status of 200, otherwise
                // errorHandler.
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

            override fun onFailure(call: Call<APIResultArray<Language>>?, t: Throwable?) {
                onFail(call, t)
            }
        })
    }

    /**
     * Returns the interest catalogue as a list, so the result reaches the APIResultArray overload
     * of onSuccess.
     */
    fun getInterestsList() {
        val general = ApplicationWrapper.retrofit?.create(API.General::class.java)
        general!!.interestsList.enqueue(object : Callback<APIResultArray<Interests>> {
            override fun onResponse(
                call: Call<APIResultArray<Interests>>?,
                response: Response<APIResultArray<Interests>>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

            override fun onFailure(call: Call<APIResultArray<Interests>>?, t: Throwable?) {
                onFail(call, t)
            }
        })
    }


    /**
     * Sends the phone number and dial code; the parsed reply is typed with the same
     * SubmitPhoneRequest model used for the request.
     */
    fun submitPhone(phoneNumber: String, dialCode: String) {
        val profile = ApplicationWrapper.retrofit?.create(API.User::class.java)

        // The callback type allows a null APIResult body, but the status check below is false for
        // a null body, so that case still reaches errorHandler.
        profile!!.submitPhone(SubmitPhoneRequest(phoneNumber, dialCode)).enqueue(object : Callback<APIResult<SubmitPhoneRequest>?>{
            override fun onResponse(
                call: Call<APIResult<SubmitPhoneRequest>?>?,
                response: Response<APIResult<SubmitPhoneRequest>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

            override fun onFailure(call: Call<APIResult<SubmitPhoneRequest>?>?, t: Throwable?) {
                onFail(call, t)
            }

        })
    }

    /**
     * Creates the account from the given Profile and hands the server's Profile back through
     * onSuccess.
     */
    fun registerUser(profile: Profile) {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.registerUser(profile).enqueue(object : Callback<APIResult<Profile>?> {
            override fun onResponse(call: Call<APIResult<Profile>?>?, response: Response<APIResult<Profile>?>?){
                // Registration is the one endpoint that accepts a body status of 201; a body
                // status of 200 here is routed to errorHandler.
                if (response?.isSuccessful == true && response.body()?.status == 201) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

            override fun onFailure(call: Call<APIResult<Profile>?>?, t: Throwable?) {
                onFail(call, t)
            }
        })

    }

    /**
     * Sends the edited Profile; success again needs a body status of 200, not 201 as in
     * registerUser.
     */
    fun updateProfile(profile: Profile) {

        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.updateProfile(profile).enqueue(object : Callback<APIResult<Profile>?> {
            override fun onFailure(call: Call<APIResult<Profile>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<Profile>?>?,
                response: Response<APIResult<Profile>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }

        })
    }

    /**
     * Takes no arguments; the server decides which profile to return, and it reaches onSuccess as
     * a single APIResult.
     */
    fun getProfile() {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.profile.enqueue(object : Callback<APIResult<Profile>?> {
            override fun onFailure(call: Call<APIResult<Profile>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<Profile>?>?,
                response: Response<APIResult<Profile>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }


    /**
     * Registers a push token; the reply is read as a raw ResponseBody, so no body fields are
     * parsed or checked.
     */
    fun registerPush(token: String) {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.registerPush(PushRegisterRequest(token)).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<ResponseBody?>?,
                response: Response<ResponseBody?>?
            ) {
                // Only the HTTP code is checked here. Callers receive a fresh empty APIResult<Any>
                // rather than server data, so they can rely on the status code only.
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }

        })
    }

    /**
     * Mirrors registerPush: it sends no body, checks only the HTTP code and reports success with
     * an empty APIResult.
     */
    fun deregisterPush() {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.deregisterPush().enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<ResponseBody?>?,
                response: Response<ResponseBody?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }

        })
    }

    /**
     * Overload that sends a token through submitFirebaseToken instead of a phone, dial code and
     * OTP; both overloads share the same 200/202 handling.
     */
    fun submitOTP(token: String) {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.submitFirebaseToken(SubmitFirebaseTokenRequest(token)).enqueue(object : Callback<APIResult<OTPResult>?> {
            override fun onFailure(call: Call<APIResult<OTPResult>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<OTPResult>?>?,
                response: Response<APIResult<OTPResult>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else if(response?.isSuccessful == true && response.body()?.status == 202) {
                    response.body()?.data?.newUser = true
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Sends the phone number, dial code and OTP through submitOtp; success is a body status of 200
     * or 202.
     */
    fun submitOTP(phoneNumber: String, dialCode: String, otp: String) {
        val user = ApplicationWrapper.retrofit?.create(API.User::class.java)

        user!!.submitOtp(SubmitOtpRequest(phoneNumber, dialCode, otp)).enqueue(object : Callback<APIResult<OTPResult>?> {
            override fun onFailure(call: Call<APIResult<OTPResult>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<OTPResult>?>?,
                response: Response<APIResult<OTPResult>?>?
            ) {
                // A body status of 200 is passed through unchanged, so newUser keeps whatever
                // value the server sent.
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else if(response?.isSuccessful == true && response.body()?.status == 202) {
                    response.body()?.data?.newUser = true
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Sends the device's contacts and expects, on success, the list of DornevanContact entries the
     * server returns for them.
     */
    fun getDornevanContacts(phoneContacts: ContactSyncRequest) {

        val contacts = ApplicationWrapper.retrofit?.create(API.Contacts::class.java)
        // The reply is a list, so a matched set of contacts arrives through the APIResultArray
        // overload of onSuccess.
        contacts!!.syncContacts(phoneContacts).enqueue(object : Callback<APIResultArray<DornevanContact>?> {
            override fun onFailure(call: Call<APIResultArray<DornevanContact>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResultArray<DornevanContact>?>?,
                response: Response<APIResultArray<DornevanContact>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    fun getGroupChats() {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        // Needs no request body; group entries arrive as an APIResultArray.
        group!!.groupList.enqueue(object: Callback<APIResultArray<Group>?> {
            override fun onFailure(call: Call<APIResultArray<Group>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResultArray<Group>?>?,
                response: Response<APIResultArray<Group>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * groupId is a String here, while the admin methods below take an Int group id.
     */
    fun getGroupDetails(groupId: String) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)
        group!!.getGroupDetails(groupId).enqueue(object : Callback<APIResult<GroupDetails>?> {
            override fun onFailure(call: Call<APIResult<GroupDetails>?>?, t: Throwable?) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<GroupDetails>?>?,
                response: Response<APIResult<GroupDetails>?>?
            ) {
                if (response?.isSuccessful == true && response.body()?.status == 200) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }


    fun createGroup(groupName: String, members: ArrayList<String>) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)
        // status is filled with the group name as well as groupName, so both fields are sent with
        // the same text.
        val reqParams = CreateGroupRequest()
        reqParams.groupName = groupName
        reqParams.status = groupName
        reqParams.users = members

        group!!.createGroup(reqParams).enqueue(object : Callback<APIResult<CreateGroupResult>?> {
            override fun onFailure(call: Call<APIResult<CreateGroupResult>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<CreateGroupResult>?>?,
                response: Response<APIResult<CreateGroupResult>?>?
            ) {
                // Only the HTTP code is checked. A 2xx reply with an empty body makes body()!!
                // throw inside the Retrofit callback instead of reaching errorHandler.
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(response.body()!!, response.code())
                } else {
                    errorHandler(response)
                }
            }
        })

    }

    /**
     * The API takes a list of numbers, so the single number is wrapped in a one-element list.
     */
    fun inviteContact(number: String) {
        val contacts = ApplicationWrapper.retrofit?.create(API.Contacts::class.java)

        val inviteContactRequest = InviteContactRequest()
        val numbers = ArrayList<String>()
        numbers.add(number)

        inviteContactRequest.numbers = numbers

        contacts!!.inviteContacts(inviteContactRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                // As with the other DefaultResponse endpoints, the parsed body is not forwarded;
                // success is signalled with an empty APIResult.
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Removes the given user ids from group id; an empty members list is sent as is.
     */
    fun deleteMembers(id: String, members: ArrayList<String>) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        val deleteMembersRequest = DeleteMembersRequest()

        deleteMembersRequest.group = id
        deleteMembersRequest.users = members

        group!!.deleteMembers(deleteMembersRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Reuses DeleteMembersRequest with only the group set, leaving users at whatever default the
     * request class gives it.
     */
    fun leaveGroup(id: String) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        val deleteMembersRequest = DeleteMembersRequest()
        deleteMembersRequest.group = id

        group!!.leaveGroup(deleteMembersRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Builds an AddMembersRequest from the group id and user ids, then reports success from the
     * HTTP code alone.
     */
    fun addMembers(id: String, members: ArrayList<String>) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        val addMembersRequest = AddMembersRequest()
        addMembersRequest.group = id
        addMembersRequest.users = members

        group!!.addMembers(addMembersRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * AdminRequest takes the group as an Int and the user as a String, the reverse of the String
     * group ids used by the member methods.
     */
    fun addGroupAdmin(userId: String, groupId: Int) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        val adminRequest = AdminRequest()
        adminRequest.group = groupId
        adminRequest.user = userId

        group!!.addAdmin(adminRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }

    /**
     * Same request shape as addGroupAdmin, sent to removeAdmin; success is decided by the HTTP
     * code only.
     */
    fun removeGroupAdmin(userId: String, groupId: Int) {
        val group = ApplicationWrapper.retrofit?.create(API.Group::class.java)

        val adminRequest = AdminRequest()
        adminRequest.group = groupId
        adminRequest.user = userId

        group!!.removeAdmin(adminRequest).enqueue(object : Callback<APIResult<DefaultResponse>?> {
            override fun onFailure(call: Call<APIResult<DefaultResponse>?>, t: Throwable) {
                onFail(call, t)
            }

            override fun onResponse(
                call: Call<APIResult<DefaultResponse>?>?,
                response: Response<APIResult<DefaultResponse>?>?
            ) {
                if (response?.isSuccessful == true) {
                    callBack?.onSuccess(APIResult<Any>(), response.code())
                } else {
                    errorHandler(response)
                }
            }
        })
    }


    /**
     * Turns a failed or rejected response into exactly one callback and returns true only when the
     * converter produced no ErrorResponse, false in every other case.
     */
    fun errorHandler(result: Response<*>?): Boolean {
        if (result == null) {
            // A null Response reports data_error with a fixed code of 404, because there is no
            // real HTTP code to pass on.
            callBack?.onFail(ApplicationWrapper.instance?.getString(R.string.data_error)!!, 404)
            return false
        }
        val errorBody = result.errorBody()
        // Uses the shared Retrofit's converter for ErrorResponse; arrayOfNulls(0) supplies an
        // empty annotation array.
        val converter = ApplicationWrapper.retrofit?.responseBodyConverter<ErrorResponse>(
            ErrorResponse::class.java, arrayOfNulls(0)
        )
        return try {
            // On a 2xx response that failed a body-status check, errorBody() is null, so
            // errorBody!! throws here and the catch reports internal_error with that 2xx code.
            val response = converter?.convert(errorBody!!)
            // This is reached when the converter itself is null or the conversion yields null; it
            // reports data_error with the real HTTP code.
            if (response == null) {
                callBack?.onFail(
                    ApplicationWrapper.instance?.getString(R.string.data_error)!!,
                    result.code()
                )
                return true
            }
            // The session check reads the status inside the error body, not the HTTP code. For
            // example, HTTP 403 with a body status of 401 still calls onSessionExpire(message,
            // 403).
            if (response.status == 401) {
                // If the error body has no data or no message, the !! throws and the catch below
                // reports internal_error instead.
                callBack?.onSessionExpire(response.data?.message!!, result.code())
            } else {
                callBack?.onFail(response.data?.message!!, result.code())
            }
            false
        } catch (e: Exception) {
            callBack?.onFail(
                ApplicationWrapper.instance?.getString(R.string.internal_error)!!,
                result.code()
            )
            false
        }
    }

    /**
     * Ignores the call and the Throwable: every transport failure reports the same network_error
     * string with a fixed code of 500, whatever the cause.
     */
    private fun onFail(call: Call<*>?, t: Throwable?) {
        // Needs ApplicationWrapper.instance to be set; if it is null, the !! throws inside the
        // Retrofit failure callback.
        callBack?.onFail(ApplicationWrapper.instance?.getString(R.string.network_error)!!, 500)
    }

    /**
     * Receives all outcomes of WebInterface calls. The onSuccess overload is chosen by the static
     * type of the result: single-object endpoints use APIResult, and list endpoints use
     * APIResultArray.
     */
    interface CallBack {
        fun onSuccess(result: APIResult<*>, statusCode: Int)

        /**
         * Receives the error text and either the HTTP code or one of the fixed codes 404 and 500
         * set by errorHandler and onFail.
         */
        fun onFail(message: String, statusCode: Int)

        /**
         * Fires only when an error body carries status 401; statusCode is still the HTTP code of
         * that response.
         */
        fun onSessionExpire(message: String, statusCode: Int)

        /**
         * Called by the country, language, interest, contact-sync and group-list requests.
         */
        fun onSuccess(result: APIResultArray<*>, statusCode: Int)
    }

    /**
     * Gives every CallBack method an empty body, so a listener only overrides the outcomes it
     * cares about; any outcome not overridden is silently dropped.
     */
    abstract class APICallBack : CallBack {
        override fun onSuccess(result: APIResult<*>, statusCode: Int) {

        }
        override fun onFail(message: String, statusCode: Int) {

        }
        override fun onSessionExpire(message: String, statusCode: Int) {
        }
        override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
        }
    }
}
