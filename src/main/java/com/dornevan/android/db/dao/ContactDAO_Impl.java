/*
 * Implements ContactDAO over a RoomDatabase, reading and writing Contact rows in the contacts
 * table and GroupMember rows in the member table. The constructor builds every insert adapter, the
 * update adapter and each fixed-SQL statement once. Each write method then wraps one of them in a
 * begin/success/end transaction, so a thrown exception leaves no partial change. Read methods bind
 * their arguments into a RoomSQLiteQuery and then do one of three things: map the cursor at once,
 * hand the bound query to a paging factory, or hand it to a LiveData that reruns it whenever Room
 * reports a change to the tables it reads. All methods share the one database handle and the
 * statements held in the fields.
 */
package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.Contact;
import com.dornevan.android.db.model.GroupMember;
import com.dornevan.android.db.model.GroupMembers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDAO_Impl implements ContactDAO {
    // Database that every query, transaction and invalidation observer in this class goes through;
    // set once in the constructor and never replaced.
    private final RoomDatabase __db;

    // Single-contact insert path: INSERT OR REPLACE, so a new row that clashes with an existing
    // one on a key replaces it with the new values.
    private final EntityInsertionAdapter __insertionAdapterOfContact;

    // List insert path: INSERT OR IGNORE, so a contact that clashes with an existing row is
    // skipped and the stored row keeps its old values, unlike the single-contact insert above.
    private final EntityInsertionAdapter __insertionAdapterOfContact_1;

    // Member insert with INSERT OR REPLACE, shared by addGroupMember and addAllMembers.
    private final EntityInsertionAdapter __insertionAdapterOfGroupMember;

    // Updates a contact found by its id, rewriting every column; the OR REPLACE clause lets the
    // new values displace another row they would otherwise collide with.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfContact;

    // Fixed-SQL statements: each supplies one query string, and its method borrows it with
    // acquire() and hands it back with release() in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfUpdateDornevanContact;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfRemoveGroupContact;

    private final SharedSQLiteStatement __preparedStmtOfChangeMembershipStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupMembers;

    private final SharedSQLiteStatement __preparedStmtOfClearGroupContacts;

    private final SharedSQLiteStatement __preparedStmtOfBlockContact;

    // Only supplies SQL text and binding code to each adapter and statement; nothing is executed
    // against the database here.
    public ContactDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // The 15 column names and 15 placeholders line up with bind indexes 1–15 below.
                // nullif(?, 0) turns an id of 0 into NULL, so a Contact whose id is 0 is written
                // with a NULL id rather than the literal 0. A Contact with id 7 is written as 7
                // and, under REPLACE, overwrites any row already keyed 7.
                return "INSERT OR REPLACE INTO `contacts`(`id`,`first_name`,`user_name`,`last_name`,`mobile`,`ejabberd_id`,`avatar_url`,`email`,`status`,`has_account`,`is_blocked`,`ejabberd_name`,`lastMessage`,`unreadMessageCount`,`isTyping`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                // Index 1 is the id. Each string field goes through a null check because
                // bindString does not accept null, so a null getter result is written as SQL NULL
                // instead.
                stmt.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAvatarURL());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                // Booleans are stored as integers, true as 1 and false as 0. The reads turn these
                // back with != 0, and the has_account=1 and is_blocked filters compare against
                // them.
                final int _tmp;
                _tmp = value.getHasAccount() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isBlocked() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getEjabberdName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEjabberdName());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLastMessage());
                }
                // The unread count comes from a String getter and is bound as text like the other
                // string fields; a null count is stored as NULL.
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnreadMessageCount());
                }
                final int _tmp_2;
                _tmp_2 = value.isTyping() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
            }
        };
        // Same column list and binding as the REPLACE adapter above; only the conflict clause
        // differs, so a column added to one must be added to both.
        this.__insertionAdapterOfContact_1 = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `contacts`(`id`,`first_name`,`user_name`,`last_name`,`mobile`,`ejabberd_id`,`avatar_url`,`email`,`status`,`has_account`,`is_blocked`,`ejabberd_name`,`lastMessage`,`unreadMessageCount`,`isTyping`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                // Binding matches the REPLACE adapter exactly: index 1 is the id, 2–9 and 12–14
                // are nullable text, and 10, 11 and 15 are booleans stored as 1 or 0.
                stmt.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAvatarURL());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                final int _tmp;
                _tmp = value.getHasAccount() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isBlocked() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getEjabberdName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEjabberdName());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLastMessage());
                }
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnreadMessageCount());
                }
                final int _tmp_2;
                _tmp_2 = value.isTyping() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
            }
        };
        // Writes GroupMember rows to member with six columns; the id again passes through nullif,
        // so an id of 0 is written as NULL.
        this.__insertionAdapterOfGroupMember = new EntityInsertionAdapter<GroupMember>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `member`(`id`,`name`,`groupId`,`userId`,`isAdmin`,`isMember`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupMember value) {
                // Index order follows the column list: id, name, groupId and userId, then isAdmin
                // and isMember as 1 or 0.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGroupId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                final int _tmp;
                _tmp = value.isAdmin() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMember() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // Sixteen placeholders: 1–15 set every column and 16 is the WHERE id, so a contact
                // whose id matches no row changes nothing.
                return "UPDATE OR REPLACE `contacts` SET `id` = ?,`first_name` = ?,`user_name` = ?,`last_name` = ?,`mobile` = ?,`ejabberd_id` = ?,`avatar_url` = ?,`email` = ?,`status` = ?,`has_account` = ?,`is_blocked` = ?,`ejabberd_name` = ?,`lastMessage` = ?,`unreadMessageCount` = ?,`isTyping` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                stmt.bindLong(1, value.getId());
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAvatarURL());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmail());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                final int _tmp;
                _tmp = value.getHasAccount() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isBlocked() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getEjabberdName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEjabberdName());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLastMessage());
                }
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnreadMessageCount());
                }
                final int _tmp_2;
                _tmp_2 = value.isTyping() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
                // The id is bound twice, once as the new value and once to find the row. Both come
                // from getId(), so this path never moves a contact to a different id.
                stmt.bindLong(16, value.getId());
            }
        };
        this.__preparedStmtOfUpdateDornevanContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters 1–3 are the new values and 5–7 repeat them for the change test, so a
                // row is written only when one of user_name, ejabberd_id or avatar_url differs. In
                // SQL, <> with NULL on either side is not true. For example, stored
                // ("ann","a@x","u1") with arguments ("ann","a@x","u2") differs in avatar, so the
                // row is updated and has_account becomes 1.
                String _query = "UPDATE contacts SET user_name=?, ejabberd_id=?, avatar_url=?,has_account=1 WHERE (mobile=? AND (user_name <> ? OR ejabberd_id <> ? OR avatar_url <> ?))";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row of contacts; member rows are not touched.
                String _query = "DELETE FROM contacts";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveGroupContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes member rows matching both groupId and userId.
                String _query = "DELETE from member WHERE groupId=? AND userId=?";
                return _query;
            }
        };
        this.__preparedStmtOfChangeMembershipStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes only the isAdmin flag of matching member rows; isMember is left as it
                // was.
                String _query = "UPDATE member SET isAdmin=? WHERE groupId=? AND userId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGroupMembers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM member WHERE groupId=?";
                return _query;
            }
        };
        this.__preparedStmtOfClearGroupContacts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same DELETE as the statement above, held as a separate shared statement for
                // clearGroupContacts.
                String _query = "DELETE from member WHERE groupId=?";
                return _query;
            }
        };
        this.__preparedStmtOfBlockContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with has_account=1 are affected. Blocking a contact with no account
                // therefore changes nothing, and blockContact returns 0.
                String _query = "UPDATE contacts SET is_blocked=? WHERE ejabberd_id=? AND has_account=1";
                return _query;
            }
        };
    }

    // Writes one contact in its own transaction; with the REPLACE adapter, an existing row sharing
    // its key is overwritten.
    @Override
    public void insert(final Contact contact) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back. The finally keeps begin and end paired either way.
        __db.beginTransaction();
        try {
            __insertionAdapterOfContact.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction. Key clashes are skipped by OR IGNORE, but any
    // exception rolls back every row of the call. An empty list opens and commits a transaction
    // that writes nothing.
    @Override
    public void insert(final ArrayList<Contact> contacts) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfContact_1.insert(contacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Single member insert with replace-on-conflict, in its own transaction.
    @Override
    public void addGroupMember(final GroupMember groupMember) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupMember.insert(groupMember);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All members go in under one transaction, so an exception partway through leaves none of them
    // written.
    @Override
    public void addAllMembers(final ArrayList<GroupMember> groupMembers) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupMember.insert(groupMembers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each contact by id inside one transaction. handleMultiple runs the update once per
    // element, and an element whose id matches no row changes nothing.
    @Override
    public void update(final ArrayList<Contact> contacts) {
        __db.beginTransaction();
        try {
            __updateAdapterOfContact.handleMultiple(contacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the number of rows changed. That is 0 when no contact has this mobile, or when every
    // matching row already holds the three given values.
    @Override
    public int updateDornevanContact(final String userName, final String ejabberdId,
            final String avatarURL, final String mobile) {
        // The shared statement is acquired before the transaction and released in the finally
        // after it ends, so it is handed back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDornevanContact.acquire();
        __db.beginTransaction();
        try {
            // A null argument is bound as SQL NULL; a null mobile therefore matches no row, since
            // mobile=NULL is never true.
            int _argIndex = 1;
            if (userName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userName);
            }
            _argIndex = 2;
            if (ejabberdId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ejabberdId);
            }
            _argIndex = 3;
            if (avatarURL == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, avatarURL);
            }
            _argIndex = 4;
            if (mobile == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, mobile);
            }
            // Indexes 5–7 rebind the same three values for the <> comparisons in the WHERE clause,
            // and must stay in the same order as 1–3.
            _argIndex = 5;
            if (userName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userName);
            }
            _argIndex = 6;
            if (ejabberdId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ejabberdId);
            }
            _argIndex = 7;
            if (avatarURL == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, avatarURL);
            }
            // executeUpdateDelete returns how many rows the UPDATE touched; that count is the
            // method's result, returned after the commit flag is set.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is not reused while this
            // transaction is still open.
            __preparedStmtOfUpdateDornevanContact.release(_stmt);
        }
    }

    // Empties contacts in one statement and transaction; group member rows remain.
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Deletes this user's member row for this group. A null groupId or userId binds NULL, and the
    // delete then removes nothing.
    @Override
    public void removeGroupContact(final String groupId, final String userId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupContact.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupId);
            }
            _argIndex = 2;
            if (userId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userId);
            }
            // The number of deleted rows is discarded; callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveGroupContact.release(_stmt);
        }
    }

    // Sets the admin flag, stored as 1 or 0, on one user's row in a group; how many rows changed
    // is not returned.
    @Override
    public void changeMembershipStatus(final boolean isAdmin, final String groupId,
            final String userId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMembershipStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            // The boolean is turned into 1 or 0 before binding, matching how the adapters store
            // isAdmin.
            _tmp = isAdmin ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupId);
            }
            _argIndex = 3;
            if (userId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfChangeMembershipStatus.release(_stmt);
        }
    }

    // Deletes every member row of the group in one statement; a null groupId deletes nothing.
    @Override
    public void deleteGroupMembers(final String groupId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupMembers.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGroupMembers.release(_stmt);
        }
    }

    // Runs the same DELETE as deleteGroupMembers through its own statement, so either call empties
    // the group's member rows.
    @Override
    public void clearGroupContacts(final String groupId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroupContacts.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearGroupContacts.release(_stmt);
        }
    }

    // Sets is_blocked to 1 or 0 on the account-holding contact with this ejabberd id. Returns how
    // many rows changed; 0 means none matched.
    @Override
    public int blockContact(final String ejabberdId, final boolean block) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfBlockContact.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = block ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (ejabberdId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ejabberdId);
            }
            // The row count is taken before commit and returned after the transaction ends in the
            // finally block.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfBlockContact.release(_stmt);
        }
    }

    // Builds a paging source of contacts that match the search text, leaving out myId and blocked
    // contacts, with account holders first.
    @Override
    public DataSource.Factory<Integer, Contact> loadAllDornevanContactsPaged(final String query,
            final String myId) {
        // query is bound as given to both LIKE operands, so the caller supplies any % wildcards.
        // "an%" matches a first name or mobile starting with "an" (SQLite LIKE ignores ASCII
        // case), while "an" alone matches only a value equal to "an". ORDER BY has_account DESC
        // puts 1 before 0, with no order set within each group. Rows with a NULL ejabberd_id fail
        // != and never appear, and a null myId yields no rows.
        final String _sql = "SELECT * FROM contacts WHERE ejabberd_id != ? AND (first_name LIKE ? OR mobile like ?) AND is_blocked = 0 ORDER BY has_account DESC";
        // acquire(_sql, 3) reserves three argument slots: myId at 1 and the search text at 2 and
        // 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (myId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, myId);
        }
        // The same query string fills both slot 2 and slot 3, so first_name and mobile are tested
        // against one pattern.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The bound _statement is captured once and reused by every DataSource this factory
        // creates. Each new source reruns the query with the arguments fixed when this method was
        // called.
        return new DataSource.Factory<Integer, Contact>() {
            @Override
            public LimitOffsetDataSource<Contact> create() {
                // LimitOffsetDataSource reads the query in LIMIT/OFFSET pages and watches the
                // contacts table. A change to that table invalidates the source, so paging asks
                // this factory for a fresh one. The false argument means pages are not loaded
                // inside a transaction.
                return new LimitOffsetDataSource<Contact>(__db, _statement, false, "contacts") {
                    @Override
                    protected List<Contact> convertRows(Cursor cursor) {
                        // Column positions are looked up by name once per page.
                        // getColumnIndexOrThrow throws if a column is missing from the result, so
                        // a renamed column fails here instead of filling the wrong field.
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfFirstName = cursor.getColumnIndexOrThrow("first_name");
                        final int _cursorIndexOfUserName = cursor.getColumnIndexOrThrow("user_name");
                        final int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("last_name");
                        final int _cursorIndexOfMobile = cursor.getColumnIndexOrThrow("mobile");
                        final int _cursorIndexOfEjabberdId = cursor.getColumnIndexOrThrow("ejabberd_id");
                        final int _cursorIndexOfAvatarURL = cursor.getColumnIndexOrThrow("avatar_url");
                        final int _cursorIndexOfEmail = cursor.getColumnIndexOrThrow("email");
                        final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
                        final int _cursorIndexOfHasAccount = cursor.getColumnIndexOrThrow("has_account");
                        final int _cursorIndexOfIsBlocked = cursor.getColumnIndexOrThrow("is_blocked");
                        final int _cursorIndexOfEjabberdName = cursor.getColumnIndexOrThrow("ejabberd_name");
                        final int _cursorIndexOfLastMessage = cursor.getColumnIndexOrThrow("lastMessage");
                        final int _cursorIndexOfUnreadMessageCount = cursor.getColumnIndexOrThrow("unreadMessageCount");
                        final int _cursorIndexOfIsTyping = cursor.getColumnIndexOrThrow("isTyping");
                        // Sized to the page's row count. moveToNext starts before the first row,
                        // so an empty page returns an empty list.
                        final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final Contact _item;
                            _item = new Contact();
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpFirstName;
                            _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                            _item.setFirstName(_tmpFirstName);
                            final String _tmpUserName;
                            _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                            _item.setUserName(_tmpUserName);
                            final String _tmpLastName;
                            _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                            _item.setLastName(_tmpLastName);
                            final String _tmpMobile;
                            _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                            _item.setMobile(_tmpMobile);
                            final String _tmpEjabberdId;
                            _tmpEjabberdId = cursor.getString(_cursorIndexOfEjabberdId);
                            _item.setEjabberdId(_tmpEjabberdId);
                            final String _tmpAvatarURL;
                            _tmpAvatarURL = cursor.getString(_cursorIndexOfAvatarURL);
                            _item.setAvatarURL(_tmpAvatarURL);
                            final String _tmpEmail;
                            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpStatus;
                            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final boolean _tmpHasAccount;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfHasAccount);
                            // Any nonzero integer reads back as true, the reverse of the 1/0 the
                            // adapters write.
                            _tmpHasAccount = _tmp != 0;
                            _item.setHasAccount(_tmpHasAccount);
                            final boolean _tmpIsBlocked;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpIsBlocked = _tmp_1 != 0;
                            _item.setBlocked(_tmpIsBlocked);
                            final String _tmpEjabberdName;
                            _tmpEjabberdName = cursor.getString(_cursorIndexOfEjabberdName);
                            _item.setEjabberdName(_tmpEjabberdName);
                            final String _tmpLastMessage;
                            _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
                            _item.setLastMessage(_tmpLastMessage);
                            final String _tmpUnreadMessageCount;
                            _tmpUnreadMessageCount = cursor.getString(_cursorIndexOfUnreadMessageCount);
                            _item.setUnreadMessageCount(_tmpUnreadMessageCount);
                            final boolean _tmpIsTyping;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfIsTyping);
                            _tmpIsTyping = _tmp_2 != 0;
                            _item.setTyping(_tmpIsTyping);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Returns all unblocked, account-holding contacts except myId in one synchronous call, as an
    // empty list when none match.
    @Override
    public List<Contact> getDornevanContacts(final String myId) {
        // SQLite accepts == as =. Because != against NULL is never true, a null myId yields no
        // rows, and contacts with a NULL ejabberd_id are left out.
        final String _sql = "SELECT * FROM contacts WHERE has_account = 1 AND ejabberd_id != ? AND is_blocked == 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (myId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, myId);
        }
        // The query runs synchronously on the calling thread; the finally closes the cursor and
        // releases the query even if mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
            final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
            final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfHasAccount = _cursor.getColumnIndexOrThrow("has_account");
            final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("is_blocked");
            final int _cursorIndexOfEjabberdName = _cursor.getColumnIndexOrThrow("ejabberd_name");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
            final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
            // Sized to the full result count; an empty result gives an empty list rather than
            // null.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                _item.setFirstName(_tmpFirstName);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                _item.setLastName(_tmpLastName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _item.setMobile(_tmpMobile);
                final String _tmpEjabberdId;
                _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                _item.setEjabberdId(_tmpEjabberdId);
                final String _tmpAvatarURL;
                _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                _item.setAvatarURL(_tmpAvatarURL);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _item.setEmail(_tmpEmail);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final boolean _tmpHasAccount;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasAccount);
                _tmpHasAccount = _tmp != 0;
                _item.setHasAccount(_tmpHasAccount);
                final boolean _tmpIsBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_1 != 0;
                _item.setBlocked(_tmpIsBlocked);
                final String _tmpEjabberdName;
                _tmpEjabberdName = _cursor.getString(_cursorIndexOfEjabberdName);
                _item.setEjabberdName(_tmpEjabberdName);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _item.setLastMessage(_tmpLastMessage);
                final String _tmpUnreadMessageCount;
                _tmpUnreadMessageCount = _cursor.getString(_cursorIndexOfUnreadMessageCount);
                _item.setUnreadMessageCount(_tmpUnreadMessageCount);
                final boolean _tmpIsTyping;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTyping);
                _tmpIsTyping = _tmp_2 != 0;
                _item.setTyping(_tmpIsTyping);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the RoomSQLiteQuery goes back to Room's pool, since
            // another call may take the pooled query once it is released.
            _cursor.close();
            _statement.release();
        }
    }

    // Pages one group's member rows joined to contact details. The LEFT JOIN keeps members that
    // have no contact row, leaving contactProfile, contactName and contactFirstName null for them.
    @Override
    public DataSource.Factory<Integer, GroupMembers> loadAllMembersPaged(final String groupId) {
        // Contacts are matched on member.userId = contacts.ejabberd_id. Only member columns plus
        // three aliased contact columns are selected, so id and name in the result come from
        // member. If two contacts shared one ejabberd_id, the member would appear once per match.
        final String _sql = "SELECT member.*, contacts.avatar_url AS contactProfile, contacts.user_name AS contactName, contacts.first_name as contactFirstName FROM member LEFT JOIN contacts ON member.userId = contacts.ejabberd_id WHERE groupId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        return new DataSource.Factory<Integer, GroupMembers>() {
            @Override
            public LimitOffsetDataSource<GroupMembers> create() {
                // Watches both member and contacts, so a change to either table invalidates the
                // current pages and paging builds a new source from this factory.
                return new LimitOffsetDataSource<GroupMembers>(__db, _statement, false, "member", "contacts") {
                    @Override
                    protected List<GroupMembers> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                        final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
                        final int _cursorIndexOfIsAdmin = cursor.getColumnIndexOrThrow("isAdmin");
                        final int _cursorIndexOfIsMember = cursor.getColumnIndexOrThrow("isMember");
                        // The joined contact columns are read back by their AS aliases, not their
                        // table names.
                        final int _cursorIndexOfContactProfile = cursor.getColumnIndexOrThrow("contactProfile");
                        final int _cursorIndexOfContactName = cursor.getColumnIndexOrThrow("contactName");
                        final int _cursorIndexOfContactFirstName = cursor.getColumnIndexOrThrow("contactFirstName");
                        final List<GroupMembers> _result = new ArrayList<GroupMembers>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final GroupMembers _item;
                            _item = new GroupMembers();
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpGroupId;
                            _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final String _tmpUserId;
                            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            _item.setUserId(_tmpUserId);
                            final boolean _tmpIsAdmin;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsAdmin);
                            _tmpIsAdmin = _tmp != 0;
                            _item.setAdmin(_tmpIsAdmin);
                            final boolean _tmpIsMember;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsMember);
                            _tmpIsMember = _tmp_1 != 0;
                            _item.setMember(_tmpIsMember);
                            final String _tmpContactProfile;
                            _tmpContactProfile = cursor.getString(_cursorIndexOfContactProfile);
                            _item.setContactProfile(_tmpContactProfile);
                            final String _tmpContactName;
                            _tmpContactName = cursor.getString(_cursorIndexOfContactName);
                            _item.setContactName(_tmpContactName);
                            final String _tmpContactFirstName;
                            _tmpContactFirstName = cursor.getString(_cursorIndexOfContactFirstName);
                            _item.setContactFirstName(_tmpContactFirstName);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Returns the first account-holding contact with this ejabberd id, or null when there is none.
    @Override
    public Contact getContact(final String ejabberdId) {
        // A contact with has_account 0 is not returned here even when the id matches, unlike
        // getContactLive, which ignores has_account.
        final String _sql = "SELECT * FROM contacts WHERE has_account = 1 AND ejabberd_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ejabberdId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ejabberdId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
            final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
            final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfHasAccount = _cursor.getColumnIndexOrThrow("has_account");
            final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("is_blocked");
            final int _cursorIndexOfEjabberdName = _cursor.getColumnIndexOrThrow("ejabberd_name");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
            final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final Contact _result;
            // moveToFirst reads only the first matching row; further rows with the same ejabberd
            // id are not read.
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                _result.setFirstName(_tmpFirstName);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                _result.setLastName(_tmpLastName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final String _tmpEjabberdId;
                _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                _result.setEjabberdId(_tmpEjabberdId);
                final String _tmpAvatarURL;
                _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                _result.setAvatarURL(_tmpAvatarURL);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _result.setEmail(_tmpEmail);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final boolean _tmpHasAccount;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasAccount);
                _tmpHasAccount = _tmp != 0;
                _result.setHasAccount(_tmpHasAccount);
                final boolean _tmpIsBlocked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_1 != 0;
                _result.setBlocked(_tmpIsBlocked);
                final String _tmpEjabberdName;
                _tmpEjabberdName = _cursor.getString(_cursorIndexOfEjabberdName);
                _result.setEjabberdName(_tmpEjabberdName);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _result.setLastMessage(_tmpLastMessage);
                final String _tmpUnreadMessageCount;
                _tmpUnreadMessageCount = _cursor.getString(_cursorIndexOfUnreadMessageCount);
                _result.setUnreadMessageCount(_tmpUnreadMessageCount);
                final boolean _tmpIsTyping;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTyping);
                _tmpIsTyping = _tmp_2 != 0;
                _result.setTyping(_tmpIsTyping);
            } else {
                // Null signals no match; callers must check for it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a LiveData of the contact with this ejabberd id, whatever its has_account or
    // is_blocked flags. The value is recomputed on Room's query executor whenever the contacts
    // table changes.
    @Override
    public LiveData<Contact> getContactLive(final String id) {
        // == is SQLite equality; a null id matches no row, so the LiveData holds null.
        final String _sql = "SELECT * FROM contacts WHERE ejabberd_id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // ComputableLiveData runs compute() on the given executor when its LiveData becomes
        // active, and again after invalidate(); getLiveData() at the end hands that LiveData to
        // the caller.
        return new ComputableLiveData<Contact>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected Contact compute() {
                // The observer is created on the first compute and kept in the field, so it is
                // registered once per LiveData rather than on every recompute.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("contacts") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to contacts, even to another row, marks the value stale
                            // and leads ComputableLiveData to run compute() again.
                            invalidate();
                        }
                    };
                    // Registered as a weak observer, so the tracker does not keep this object
                    // alive; the _observer field holds the strong reference.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is queried on every recompute, so only the cursor is
                // closed here and the statement stays open for the next run.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
                    final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
                    final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfHasAccount = _cursor.getColumnIndexOrThrow("has_account");
                    final int _cursorIndexOfIsBlocked = _cursor.getColumnIndexOrThrow("is_blocked");
                    final int _cursorIndexOfEjabberdName = _cursor.getColumnIndexOrThrow("ejabberd_name");
                    final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
                    final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final Contact _result;
                    // Only the first row is mapped; with no row the emitted value becomes null.
                    if(_cursor.moveToFirst()) {
                        _result = new Contact();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        _result.setFirstName(_tmpFirstName);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _result.setUserName(_tmpUserName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        _result.setLastName(_tmpLastName);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _result.setMobile(_tmpMobile);
                        final String _tmpEjabberdId;
                        _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                        _result.setEjabberdId(_tmpEjabberdId);
                        final String _tmpAvatarURL;
                        _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                        _result.setAvatarURL(_tmpAvatarURL);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        _result.setEmail(_tmpEmail);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final boolean _tmpHasAccount;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAccount);
                        _tmpHasAccount = _tmp != 0;
                        _result.setHasAccount(_tmpHasAccount);
                        final boolean _tmpIsBlocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_1 != 0;
                        _result.setBlocked(_tmpIsBlocked);
                        final String _tmpEjabberdName;
                        _tmpEjabberdName = _cursor.getString(_cursorIndexOfEjabberdName);
                        _result.setEjabberdName(_tmpEjabberdName);
                        final String _tmpLastMessage;
                        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                        _result.setLastMessage(_tmpLastMessage);
                        final String _tmpUnreadMessageCount;
                        _tmpUnreadMessageCount = _cursor.getString(_cursorIndexOfUnreadMessageCount);
                        _result.setUnreadMessageCount(_tmpUnreadMessageCount);
                        final boolean _tmpIsTyping;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTyping);
                        _tmpIsTyping = _tmp_2 != 0;
                        _result.setTyping(_tmpIsTyping);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this object is garbage-collected, since every
            // recompute needs it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    // Pages every blocked contact except myId; the sources invalidate when the contacts table
    // changes.
    @Override
    public DataSource.Factory<Integer, Contact> getBlockedContactLive(final String myId) {
        // Only rows with is_blocked exactly 1 match and has_account is not checked, so any contact
        // whose stored flag is 1 is listed. A null myId, or a row with a NULL ejabberd_id, fails
        // the != test and gives no row.
        final String _sql = "SELECT * FROM contacts WHERE is_blocked == 1 AND ejabberd_id != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (myId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, myId);
        }
        return new DataSource.Factory<Integer, Contact>() {
            @Override
            public LimitOffsetDataSource<Contact> create() {
                // Every source from this factory shares the one bound statement and reloads its
                // pages when contacts changes.
                return new LimitOffsetDataSource<Contact>(__db, _statement, false, "contacts") {
                    @Override
                    protected List<Contact> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfFirstName = cursor.getColumnIndexOrThrow("first_name");
                        final int _cursorIndexOfUserName = cursor.getColumnIndexOrThrow("user_name");
                        final int _cursorIndexOfLastName = cursor.getColumnIndexOrThrow("last_name");
                        final int _cursorIndexOfMobile = cursor.getColumnIndexOrThrow("mobile");
                        final int _cursorIndexOfEjabberdId = cursor.getColumnIndexOrThrow("ejabberd_id");
                        final int _cursorIndexOfAvatarURL = cursor.getColumnIndexOrThrow("avatar_url");
                        final int _cursorIndexOfEmail = cursor.getColumnIndexOrThrow("email");
                        final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
                        final int _cursorIndexOfHasAccount = cursor.getColumnIndexOrThrow("has_account");
                        final int _cursorIndexOfIsBlocked = cursor.getColumnIndexOrThrow("is_blocked");
                        final int _cursorIndexOfEjabberdName = cursor.getColumnIndexOrThrow("ejabberd_name");
                        final int _cursorIndexOfLastMessage = cursor.getColumnIndexOrThrow("lastMessage");
                        final int _cursorIndexOfUnreadMessageCount = cursor.getColumnIndexOrThrow("unreadMessageCount");
                        final int _cursorIndexOfIsTyping = cursor.getColumnIndexOrThrow("isTyping");
                        final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final Contact _item;
                            _item = new Contact();
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpFirstName;
                            _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                            _item.setFirstName(_tmpFirstName);
                            final String _tmpUserName;
                            _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                            _item.setUserName(_tmpUserName);
                            final String _tmpLastName;
                            _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                            _item.setLastName(_tmpLastName);
                            final String _tmpMobile;
                            _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                            _item.setMobile(_tmpMobile);
                            final String _tmpEjabberdId;
                            _tmpEjabberdId = cursor.getString(_cursorIndexOfEjabberdId);
                            _item.setEjabberdId(_tmpEjabberdId);
                            final String _tmpAvatarURL;
                            _tmpAvatarURL = cursor.getString(_cursorIndexOfAvatarURL);
                            _item.setAvatarURL(_tmpAvatarURL);
                            final String _tmpEmail;
                            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            _item.setEmail(_tmpEmail);
                            final String _tmpStatus;
                            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final boolean _tmpHasAccount;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfHasAccount);
                            _tmpHasAccount = _tmp != 0;
                            // has_account is mapped even though the query does not filter on it,
                            // so callers can tell account holders apart in this list.
                            _item.setHasAccount(_tmpHasAccount);
                            final boolean _tmpIsBlocked;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpIsBlocked = _tmp_1 != 0;
                            _item.setBlocked(_tmpIsBlocked);
                            final String _tmpEjabberdName;
                            _tmpEjabberdName = cursor.getString(_cursorIndexOfEjabberdName);
                            _item.setEjabberdName(_tmpEjabberdName);
                            final String _tmpLastMessage;
                            _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
                            _item.setLastMessage(_tmpLastMessage);
                            final String _tmpUnreadMessageCount;
                            _tmpUnreadMessageCount = cursor.getString(_cursorIndexOfUnreadMessageCount);
                            _item.setUnreadMessageCount(_tmpUnreadMessageCount);
                            final boolean _tmpIsTyping;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfIsTyping);
                            _tmpIsTyping = _tmp_2 != 0;
                            _item.setTyping(_tmpIsTyping);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Returns a group's rows whose isMember flag is 1. Rows with isMember 0 stay in the table but
    // are left out, while loadAllMembersPaged still includes them.
    @Override
    public List<GroupMember> getGroupMembers(final String groupId) {
        // A null groupId binds NULL, which matches no row, so the result is an empty list.
        final String _sql = "SELECT * FROM member WHERE groupId=? AND isMember=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
            final int _cursorIndexOfIsMember = _cursor.getColumnIndexOrThrow("isMember");
            // Sized to the row count; a group with no current members gives an empty list, never
            // null.
            final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GroupMember _item;
                _item = new GroupMember();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpGroupId;
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp != 0;
                // isAdmin and isMember are read back as nonzero-is-true, matching the 1/0 written
                // by the member adapter and changeMembershipStatus.
                _item.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsMember;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMember);
                _tmpIsMember = _tmp_1 != 0;
                _item.setMember(_tmpIsMember);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query is released, even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
