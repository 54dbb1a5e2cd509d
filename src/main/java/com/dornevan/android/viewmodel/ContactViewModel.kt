/*
 * Exposes paged contact lists and a contact sync to the UI. syncContacts scans the device address
 * book on a background thread through getPhoneContacts, which writes local DornevanUser and
 * Contact rows and builds a request of normalized numbers. The server reply then marks the
 * matching users as having an account in Realm, ContactsRepo and Mesibo. isContactsSyncing is true
 * from the start of a sync until the server answers either way. There are two separate search
 * paths, changeSearchQuery and replaceSubscription, and after either swap the caller must fetch
 * the new LiveData again.
 */
package com.dornevan.android.viewmodel

import android.app.Application
import android.content.Context
import android.provider.ContactsContract

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mesibo.api.Mesibo
import com.dornevan.android.core.webcalls.APIResultArray
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.GroupMembers
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.models.DornevanContact
import com.dornevan.android.models.request.ContactSyncRequest
import com.dornevan.android.realm.DornevanUser
import com.dornevan.android.utils.getCountryISO
import com.dornevan.android.xmpp.FireDB
import com.zhuinden.monarchy.Monarchy

import io.realm.RealmConfiguration

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ContactViewModel : AndroidViewModel(ApplicationWrapper.getInstance() as Application) {

    /**
     * If the stored schema needs a migration, the Realm file is deleted instead of migrated, so
     * its local data is lost; it is closed in onCleared.
     */
    internal val monarchy: Monarchy = Monarchy.Builder()
            .setRealmConfiguration(RealmConfiguration.Builder()
                    .schemaVersion(44).deleteRealmIfMigrationNeeded().build()).build()
    var isContactsSyncing = MutableLiveData<Boolean>()

    var factory: DataSource.Factory<Int, Contact>

    private var contactsLiveData: LiveData<PagedList<Contact>>

    /**
     * Runs after monarchy and isContactsSyncing are set; "%%" is an empty query wrapped in
     * wildcards, so all contacts load, 50 per page.
     */
    init {
        factory = ContactsRepo.getInstance().loadContact("%%")
        contactsLiveData = LivePagedListBuilder(factory, 50).build()
    }

    private var filterText = MutableLiveData<String>()

    fun getMembersLiveData(groupId: String): LiveData<PagedList<GroupMembers>> {
        var factory = ContactsRepo.getInstance().loadMembers(groupId)
        return LivePagedListBuilder(factory, 50).build()
    }

    fun syncContacts() {
        // Assigned through value rather than postValue, so syncContacts must be called from the
        // main thread.
        isContactsSyncing.value = true
        // getPhoneContacts is evaluated inside this block, so the address book scan and its local
        // writes also run off the main thread.
        doAsync {
            WebInterface(object : WebInterface.APICallBack() {
                override fun onSuccess(result: APIResultArray<*>, statusCode: Int) {
                    super.onSuccess(result, statusCode)
                    // The flag is cleared as soon as the reply arrives, before the per-contact
                    // updates below have run.
                    uiThread {
                        isContactsSyncing.value = false
                    }
                    val dataList = result.data?.filterIsInstance<DornevanContact>()
                    dataList?.forEach {
                        // A contact missing a name, user name or phone number is skipped; for the
                        // rest, the phone number serves as the DornevanUser id.
                        if (it.name != null && it.userName != null && it.phoneNumber != null) {
                            val id = it.phoneNumber
                            // Only an existing DornevanUser with that id is updated, and no row is
                            // created if none is found; inside apply, it still refers to the
                            // server contact.
                            monarchy.writeAsync { realm ->
                                realm.where(DornevanUser::class.java)
                                        .equalTo(DornevanUser.FIELD_ID, id).findFirst()?.apply {
                                            hasAccount = true
                                        }?.apply {
                                            photoUrlString = it.profilePic
                                        }?.apply {
                                            userName = it.userName ?: ""
                                        }
                            }
                            ContactsRepo.getInstance().updateDornevanContact(it.name!!, it.userName!!,
                                    it.profilePic ?: "", it.phoneNumber!!)
                            val profile = Mesibo.createUserProfile(it.userName, 0, it.name)
                            profile.address = it.userName
                            profile.name = it.name
                            profile.picturePath = it.profilePic
                            Mesibo.setUserProfile(profile, true)
                        }
                    }

                    FireDB.getInstance(ApplicationWrapper.getInstance() as Context).listenForBlockedUsers()
                    System.out.println("Contact sync success")

                }

                override fun onFail(message: String, statusCode: Int) {
                    super.onFail(message, statusCode)
                    uiThread {
                        isContactsSyncing.value = false
                    }
                    System.out.println("Contact sync failed")
                }
            }).getDornevanContacts(getPhoneContacts())
        }
    }

    private fun getPhoneContacts(): ContactSyncRequest {
        // Only contacts flagged with a phone number are returned, sorted by display name; a null
        // application or resolver leaves contacts null, so the scan is skipped and an empty
        // request is returned.
        var contacts = ApplicationWrapper.getInstance()?.contentResolver?.query(ContactsContract.Contacts.CONTENT_URI,
                null, ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?", arrayOf("1"), ContactsContract.Contacts.DISPLAY_NAME)
        var users = ArrayList<DornevanUser>()
        var userCollection = ArrayList<Contact>()
        val contactSyncRequest = ContactSyncRequest()
        val phoneUtils = PhoneNumberUtil.getInstance()
        val isoCode = getCountryISO()

        if ((contacts?.count ?: 0) > 0) {

            while (contacts != null && contacts.moveToNext()) {
                val id = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts._ID))
                val name = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                if (contacts.getInt(contacts.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Query and loop for every phone number of the contact
                    val phoneCur = ApplicationWrapper.getInstance()?.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)!!

                    // A contact can have several phone rows; each valid number becomes its own
                    // DornevanUser, Contact and request entry, and duplicates are not removed.
                    while (phoneCur.moveToNext()) {
                        val pNumber = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        var isValid: String? = ""
                        try {
                            // A number without a country prefix is read in the country from
                            // getCountryISO; a valid one is formatted internationally and stripped
                            // of spaces, so a US "650-253-0000" becomes "+1 650-253-0000" and then
                            // "+1650-253-0000".
                            val numberProto = phoneUtils.parse(pNumber, isoCode)
                            isValid = if (phoneUtils.isValidNumber(numberProto)) {
                                phoneUtils.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                            } else {
                                ""
                            }
                        } catch (e: NumberParseException) {
                            // On a parse failure isValid stays empty, so the number is skipped
                            // below.
                            System.err.println("NumberParseException was thrown: " + e.toString())
                        }
                        if (isValid != null && isValid != "") {
                            var dornevanUser = DornevanUser()
                            dornevanUser.name = name
                            dornevanUser.mobile = isValid.replace(" ", "")
                            dornevanUser.hasAccount = false
                            users.add(dornevanUser)
                            contactSyncRequest.numbers.add(isValid.replace(" ", ""))

                            val contact = Contact()
                            contact.firstName = name
                            contact.mobile = isValid.replace(" ", "")
                            contact.hasAccount = false
                            userCollection.add(contact)
                        }

                    }
                    phoneCur.close()
                }
            }
        }
        contacts?.close()

        // Queued asynchronously, so the request is returned without waiting for this write to
        // finish.
        monarchy.writeAsync { realm -> realm.copyToRealmOrUpdate(users) }
        ContactsRepo.getInstance().insertContacts(userCollection)
        return contactSyncRequest
    }

    /**
     * Replaces both factory and contactsLiveData, so LiveData obtained earlier keeps the old list;
     * the query "ann" gives the pattern "%ann%".
     */
    fun changeSearchQuery(query: String) {
        factory = ContactsRepo.getInstance().loadContact("%$query%")
        this.contactsLiveData = LivePagedListBuilder(factory, 50).build()
    }

    override fun onCleared() {
        super.onCleared()
        monarchy.closeManually()
    }

    private var query: String? = ""
    lateinit var liveResults: LiveData<PagedList<Contact>>

    /**
     * Declared after the first init block and after query, so it builds the unfiltered liveResults
     * once the other fields are set.
     */
    init {
        liveResults = createFilteredUsers("")
    }


    fun getContactsLiveData(): LiveData<PagedList<Contact>> {
        return contactsLiveData
    }

    /**
     * A null query is treated like an empty one; pages hold 50 items, prefetch starts 20 items
     * ahead, unloaded rows show as placeholders, and loading begins at key 0.
     */
    private fun createFilteredUsers(query: String?): LiveData<PagedList<Contact>> {
        var factory = ContactsRepo.getInstance().loadContact("%${query ?: ""}%")
        var pageListConfiguration: PagedList.Config = PagedList.Config.Builder()
                .setPageSize(50)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(true)
                .build()
        return LivePagedListBuilder(factory, pageListConfiguration)
                .setInitialLoadKey(0).build()
    }

    /**
     * Observers of lifecycleOwner are removed from the old LiveData before the reference is
     * replaced; the caller must observe the new liveResults, and observers from other owners stay
     * on the old one.
     */
    fun replaceSubscription(lifecycleOwner: LifecycleOwner, query: String?) {
        this.query = query
        liveResults.removeObservers(lifecycleOwner)
        liveResults = createFilteredUsers(query)
    }

    /**
     * Delegates to ContactsRepo for the single contact with this jid.
     */
    fun getContactLive(jid : String):LiveData<Contact>{
        return ContactsRepo.getInstance().getContactLive(jid)
    }


}
