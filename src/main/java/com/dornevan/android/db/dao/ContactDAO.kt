/*
 * Room DAO over the contacts and group_members tables, where member_id holds the group's id. It
 * bulk-loads and edits contacts, and serves paged lists of name-filtered or blocked contacts
 * scoped to the signed-in user's id. It also keeps the membership rows of each group. Several
 * queries take a default argument read from UserPreference on each call, so leaving it out ties
 * the result to whoever is signed in at that moment.
 */
package com.dornevan.android.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.dornevan.android.core.UserPreference
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.model.GroupMembers

@Dao
interface ContactDAO {

    @Query("DELETE FROM contacts")
    fun deleteAll()

    /**
     * No conflict strategy is set, so Room aborts on a duplicate key. Because the list insert runs
     * in one transaction, none of the list is kept.
     */
    @Insert
    fun insert(entities: ArrayList<Contact>)

    @Insert(onConflict = REPLACE)
    fun insert(contact: Contact)

    @Update(onConflict = REPLACE)
    fun update(entities: ArrayList<Contact>)

    /**
     * Returns the number of rows changed. A null mobile compares as NULL in SQL and matches
     * nothing, which gives 0.
     */
    @Query("UPDATE contacts SET name= :userName, image_url= :avatarUrl WHERE  mobile= :mobile AND ejabberd_id= :jID")
    fun updateDornevanContact(userName: String, jID: String, avatarUrl: String?, mobile: String?):Int

    /**
     * query is bound as a LIKE pattern exactly as given, so the caller supplies the wildcards. For
     * example, "%an%" matches "Anna", since SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM contacts WHERE name LIKE :query AND ejabberd_id LIKE '%' || :myEJId || '%' ORDER BY name")
    fun loadAllDornevanContactsPaged(query: String, myEJId: String = UserPreference.getInstance().userName): DataSource.Factory<Int, Contact>

    @Query("SELECT * FROM contacts WHERE is_blocked =1 AND ejabberd_id LIKE '%' || :myEJId || '%' ORDER BY name")
    fun getBlockedContactLive(myEJId: String = UserPreference.getInstance().userName):DataSource.Factory<Int, Contact>

    @Query("UPDATE contacts SET is_blocked =:isBlocked WHERE user = :userId")
    fun blockContact(userId: String, isBlocked: Boolean): Int

    @Query("select * from contacts where ejabberd_id LIKE '%' || :myEJId || '%' AND is_registered = 1 ORDER BY name")
    fun getDornevanContacts(myEJId: String = UserPreference.getInstance().userName): List<Contact>


    /**
     * Without % or _ in jID, this acts as a case-insensitive exact match.
     */
    @Query("select * from contacts where ejabberd_id LIKE  :jID AND is_registered = 1 ")
    fun getContactLive(jID: String): LiveData<Contact>

    @Query("select * from contacts where ejabberd_id LIKE :ejabberdId LIMIT 1")
    fun getContact(ejabberdId: String): Contact

    @Insert(onConflict = REPLACE)
    fun addGroupMember(member: GroupMember)

    @Query("DELETE FROM group_members where member_id=:groupId")
    fun clearGroupContacts(groupId: String)

    @Query("SELECT * FROM group_members where member_id=:groupId")
    fun getGroupMembers(groupId: String): List<GroupMember>

    @Query("DELETE FROM group_members where member_id=:groupId")
    fun deleteGroupMembers(groupId: String)

    @Insert(onConflict = REPLACE)
    fun addAllMembers(membersList: ArrayList<GroupMember>)

    /**
     * UNION joins the registered and unregistered members of the group and drops rows that match
     * in every column. group_name is NULL when no registered contact row has the group's id.
     */
    @Query(value = "SELECT *, (SELECT name from contacts where ejabberd_id=:groupId and is_registered=1 LIMIT 1) as group_name FROM group_members where is_registered =1 AND member_id= :groupId UNION SELECT *, (SELECT name from contacts where ejabberd_id=:groupId and is_registered=1 LIMIT 1) as group_name FROM group_members where is_registered =0 AND member_id= :groupId")
    fun loadAllMembersPaged(groupId: String): DataSource.Factory<Int, GroupMembers>

    /**
     * Only registered members change; Room binds isAdmin as 1 or 0.
     */
    @Query("update group_members set is_admin = :isAdmin where is_registered = 1 AND member_id= :groupId AND ejabberd_id= :userId")
    fun changeMembershipStatus(isAdmin: Boolean, groupId: String, userId: String)

    @Query("DELETE from group_members where ejabberd_id= :userId AND member_id= :groupId")
    fun removeGroupContact(groupId: String, userId: String)
}
