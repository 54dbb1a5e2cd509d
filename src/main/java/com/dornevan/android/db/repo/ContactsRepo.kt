/*
 * Wraps the contact DAO of the app database singleton for contacts, blocking and group membership.
 * Reads return straight from the DAO on the caller's thread, as plain lists, LiveData or paging
 * DataSource factories. Writes are handed to a background task and return at once. Each call
 * fetches the database again through the application wrapper, so nothing is kept but the lazy
 * singleton. doAsync and the disk executor are separate queues, so a write on one may run before
 * or after a write on the other.
 */
package com.dornevan.android.db.repo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.model.GroupMembers
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.AppExecutors
import com.dornevan.android.utils.PrintUtil

import java.util.ArrayList

import org.jetbrains.anko.doAsync

class ContactsRepo private constructor() {
    companion object {
        /**
         * lazy builds the repo on first access, and its default lock gives concurrent first
         * callers the same object.
         */
        val instance by lazy { ContactsRepo() }
        /**
         * Renamed on the JVM because the instance property already compiles to a getInstance()
         * getter, and the two signatures would otherwise clash.
         */
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * Blocking read that runs on whatever thread calls it.
     */
    fun getDornevanContacts(): List<Contact> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().getDornevanContacts()
    fun getContact(ejabberdId: String): Contact = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().getContact(ejabberdId)
    /**
     * The LiveData emits again whenever the matching row changes, so observers need not poll.
     */
    fun getContactLive(ejabberdId: String): LiveData<Contact> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().getContactLive(ejabberdId)

    fun getBlockedContactLive(): DataSource.Factory<Int, Contact> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().getBlockedContactLive()

    /**
     * The query string is passed to the DAO unchanged, and each factory builds fresh paged sources
     * for a paged list.
     */
    fun loadContact(query: String): DataSource.Factory<Int, Contact> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().loadAllDornevanContactsPaged(query)
    fun loadMembers(groupId: String): DataSource.Factory<Int, GroupMembers> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().loadAllMembersPaged(groupId)

    /**
     * Every write below is queued (doAsync, or the single disk thread for group members) and
     * returns at once, so callers cannot tell when, or whether, it finished.
     */
    fun insertContact(contact: Contact) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().insert(contact)
        }
    }

    fun updateDornevanContact(userName: String, jID: String, avatarUrl: String, mobile: String) {
        doAsync {
            val row = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().updateDornevanContact(userName, jID, avatarUrl, mobile)
            // The DAO's return value is only logged, so a result of zero is not reported to the
            // caller.
            PrintUtil.println("Row updated : $row")
        }

    }


    fun blockContact(jID: String, isBlocked: Boolean) {

        // Logged before the write is queued, so the message appears even if the update later
        // fails.
        PrintUtil.println("*** $jID is ${if (isBlocked) "Blocked" else "Unblocked"}")
        doAsync {
            val row = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().blockContact(jID, isBlocked)
            PrintUtil.println("Row updated : $row")
        }
    }

    fun insertContacts(contacts: ArrayList<Contact>) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().insert(contacts)
        }
    }

    fun addGroupContact(groupId : String, userId : String) {
        doAsync {
            val member =  GroupMember()
            member.groupId = groupId
            // Display name defaults to the local part of the user id
            member.name = userId.split("@")[0]
            member.userId = userId

            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().addGroupMember(member)
        }
    }
    /**
     * isadmin goes to changeMembershipStatus together with both ids, which together pick the
     * member row.
     */
    fun changeAdminShip(isadmin : Boolean, groupId: String, userId: String) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().changeMembershipStatus(isadmin, groupId, userId)
        }
    }

    fun removeGroupContact(groupId : String, userId : String) {
        doAsync {

            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().removeGroupContact(groupId, userId)
        }
    }

    /**
     * Runs on the single disk thread, as addGroupContact(users) does, so a clear issued just before
     * an add runs before it.
     */
    fun clearGroupContacts(groupId : String) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().clearGroupContacts(groupId)
        }
    }

    /**
     * Blocking read, unlike the queued writes around it.
     */
    fun getGroupMembers(groupId : String) : List<GroupMember> = DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().getGroupMembers(groupId)

    /**
     * Unlike the single-user overload, the members' names are stored exactly as supplied.
     */
    fun addGroupContact(users : ArrayList<GroupMember>) {
        AppExecutors.getInstance().diskIO().execute {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).contactDAO().addAllMembers(users)
        }
    }


}
