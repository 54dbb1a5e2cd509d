package com.dornevan.android.core.webcalls

import com.dornevan.android.models.DornevanContact
import com.dornevan.android.models.Interests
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's web API, relative to ApplicationWrapper.retrofit's base URL.
 */
interface API {

    interface General {
        @get:GET("general/countries")
        val countryList: Call<APIResultArray<Country>>

        @get:GET("general/languages")
        val languageList: Call<APIResultArray<Language>>

        @get:GET("general/interests")
        val interestsList: Call<APIResultArray<Interests>>
    }

    interface User {
        @POST("user/submit-phone")
        fun submitPhone(@Body request: SubmitPhoneRequest): Call<APIResult<SubmitPhoneRequest>?>

        @POST("user/submit-otp")
        fun submitOtp(@Body request: SubmitOtpRequest): Call<APIResult<OTPResult>?>

        @POST("user/submit-firebase-token")
        fun submitFirebaseToken(@Body request: SubmitFirebaseTokenRequest): Call<APIResult<OTPResult>?>

        @POST("user/register")
        fun registerUser(@Body profile: Profile): Call<APIResult<Profile>?>

        @POST("user/update-profile")
        fun updateProfile(@Body profile: Profile): Call<APIResult<Profile>?>

        @get:GET("user/profile")
        val profile: Call<APIResult<Profile>?>

        @POST("user/register-push")
        fun registerPush(@Body request: PushRegisterRequest): Call<ResponseBody?>

        @POST("user/deregister-push")
        fun deregisterPush(): Call<ResponseBody?>
    }

    interface Contacts {
        @POST("contacts/sync")
        fun syncContacts(@Body request: ContactSyncRequest): Call<APIResultArray<DornevanContact>?>

        @POST("contacts/invite")
        fun inviteContacts(@Body request: InviteContactRequest): Call<APIResult<DefaultResponse>?>
    }

    interface Group {
        @get:GET("group/list")
        val groupList: Call<APIResultArray<com.dornevan.android.models.Group>?>

        @GET("group/details/{group}")
        fun getGroupDetails(@Path("group") groupId: String): Call<APIResult<GroupDetails>?>

        @POST("group/create")
        fun createGroup(@Body request: CreateGroupRequest): Call<APIResult<CreateGroupResult>?>

        @POST("group/add-members")
        fun addMembers(@Body request: AddMembersRequest): Call<APIResult<DefaultResponse>?>

        @POST("group/delete-members")
        fun deleteMembers(@Body request: DeleteMembersRequest): Call<APIResult<DefaultResponse>?>

        @POST("group/leave")
        fun leaveGroup(@Body request: DeleteMembersRequest): Call<APIResult<DefaultResponse>?>

        @POST("group/add-admin")
        fun addAdmin(@Body request: AdminRequest): Call<APIResult<DefaultResponse>?>

        @POST("group/remove-admin")
        fun removeAdmin(@Body request: AdminRequest): Call<APIResult<DefaultResponse>?>
    }
}
