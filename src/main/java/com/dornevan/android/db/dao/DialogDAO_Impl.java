/*
 * Stores and reads chat dialog rows in the SQLite `dialogs` table through Room, implementing
 * DialogDAO over the one RoomDatabase given to the constructor. Writes go through three entity
 * adapters (insert-or-replace, insert-or-abort and update-or-replace), five reusable single
 * statements and one per-call DELETE. Each write runs between beginTransaction and endTransaction,
 * and only a run that reaches setTransactionSuccessful is committed. Reads acquire a
 * RoomSQLiteQuery, run it, copy every cursor column into a new MessageDialog, then close the
 * cursor and release the query in finally. The paged chat list instead hands back a factory whose
 * data sources join `contacts` and load one page at a time. Booleans are written as 1/0 and read
 * back as non-zero/zero, and boxed numbers map to SQL NULL in both directions.
 */
package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.MessageDialog;
import com.dornevan.android.db.model.MessageDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works through __db and the members set up once in the constructor. Nothing else is
 * held between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogDAO_Impl implements DialogDAO {
    // Database that owns every transaction, query and compiled statement used below. Each write
    // pairs beginTransaction with endTransaction on it.
    private final RoomDatabase __db;

    // Insert adapter used by insert(). On a key or unique conflict it replaces the existing row.
    private final EntityInsertionAdapter __insertionAdapterOfMessageDialog;

    // Binds the same 13 values as the adapter above but aborts on conflict instead of replacing.
    // Used by insertFromWeb().
    private final EntityInsertionAdapter __insertionAdapterOfMessageDialogFromWeb;

    // Used by update(MessageDialog). It rewrites every column of the row whose id equals the
    // object's id.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageDialog;

    // Shared statement for update(eJID, name, userProfile). It is compiled once and reused between
    // acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Shared statement that zeroes one dialog's unread counter by ejabberd_id.
    private final SharedSQLiteStatement __preparedStmtOfClearUnreadMessages;

    // Shared statement with no WHERE clause. Running it empties the table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Shared statement that writes `subject` for one ejabberd_id.
    private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

    // Shared statement that clears `isMember` for one ejabberd_id.
    private final SharedSQLiteStatement __preparedStmtOfLeaveGroup;

    // Only builds the adapters and statements. Their SQL is returned from createQuery when the
    // library first compiles them, so the constructor issues no query itself.
    public DialogDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageDialog = new EntityInsertionAdapter<MessageDialog>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so id 0 is never stored literally
                // and the table's own key rule applies. An id of 7 stays 7, and if row 7 exists,
                // REPLACE deletes it and writes this object in full, including any null fields.
                return "INSERT OR REPLACE INTO `dialogs`(`id`,`name`,`mobile`,`ejabberd_id`,`avatar_url`,`lastMessage`,`unreadMessageCount`,`lastMessageTime`,`isTyping`,`isGroup`,`isMember`,`subject`,`isprivate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, MessageDialog value) {
                // Parameter indexes 1 to 13 follow the column list in createQuery. Moving a column
                // on one side only shifts values into the wrong columns without an error.
                stmt.bindLong(1, (long) (value.getId()));
                // bindString cannot take null, so every nullable String is bound as SQL NULL
                // explicitly.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatarURL());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastMessage());
                }
                // The count is boxed, so a null count stays NULL in the column instead of becoming
                // 0.
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) (value.getUnreadMessageCount()));
                }
                if (value.getLastMessageTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLastMessageTime());
                }

                final int _tmp;
                // Primitive booleans cannot be null. isTyping, isGroup, isMember and isprivate are
                // always written as 1 for true or 0 for false.
                _tmp = value.isTyping() ? 1 : 0;
                stmt.bindLong(9, _tmp);

                final int _tmp_1;
                _tmp_1 = value.isGroup() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.isMember() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getSubject() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubject());
                }

                final int _tmp_3;
                // Bound at index 13, the last column in the list.
                _tmp_3 = value.getIsprivate() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
            }
        };
        // Same bind order as the REPLACE adapter; only the conflict clause differs. A column
        // change must be made to both.
        this.__insertionAdapterOfMessageDialogFromWeb = new EntityInsertionAdapter<MessageDialog>(__db) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `dialogs`(`id`,`name`,`mobile`,`ejabberd_id`,`avatar_url`,`lastMessage`,`unreadMessageCount`,`lastMessageTime`,`isTyping`,`isGroup`,`isMember`,`subject`,`isprivate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, MessageDialog value) {
                // On conflict this index-1 value makes the statement fail, rather than removing
                // the existing row.
                stmt.bindLong(1, (long) (value.getId()));
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatarURL());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastMessage());
                }
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) (value.getUnreadMessageCount()));
                }
                if (value.getLastMessageTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLastMessageTime());
                }

                final int _tmp;
                _tmp = value.isTyping() ? 1 : 0;
                stmt.bindLong(9, _tmp);

                final int _tmp_1;
                _tmp_1 = value.isGroup() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.isMember() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getSubject() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubject());
                }

                final int _tmp_3;
                _tmp_3 = value.getIsprivate() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
            }
        };
        // Update adapter whose createQuery has 14 placeholders: 13 SET values followed by the
        // WHERE id.
        this.__updateAdapterOfMessageDialog = new EntityDeletionOrUpdateAdapter<MessageDialog>(__db) {
            public String createQuery() {
                // `id` is set to the same value used in WHERE, so this update never changes a
                // row's key. OR REPLACE deletes any other row the new values would collide with on
                // a unique constraint.
                return "UPDATE OR REPLACE `dialogs` SET `id` = ?,`name` = ?,`mobile` = ?,`ejabberd_id` = ?,`avatar_url` = ?,`lastMessage` = ?,`unreadMessageCount` = ?,`lastMessageTime` = ?,`isTyping` = ?,`isGroup` = ?,`isMember` = ?,`subject` = ?,`isprivate` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, MessageDialog value) {
                // Indexes 1 to 13 mirror the insert adapters exactly.
                stmt.bindLong(1, (long) (value.getId()));
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobile());
                }
                if (value.getEjabberdId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEjabberdId());
                }
                if (value.getAvatarURL() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatarURL());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLastMessage());
                }
                if (value.getUnreadMessageCount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) (value.getUnreadMessageCount()));
                }
                if (value.getLastMessageTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLastMessageTime());
                }

                final int _tmp;
                _tmp = value.isTyping() ? 1 : 0;
                stmt.bindLong(9, _tmp);

                final int _tmp_1;
                _tmp_1 = value.isGroup() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.isMember() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getSubject() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSubject());
                }

                final int _tmp_3;
                _tmp_3 = value.getIsprivate() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
                // Index 14 feeds WHERE id = ?. If no row has this id, nothing changes and no error
                // is raised.
                stmt.bindLong(14, (long) (value.getId()));
            }
        };
        // Each shared statement's SQL below is compiled on first acquire and then reused.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Forces isGroup and isMember to 1 while overwriting name and avatar_url. Every
                // row sharing the given ejabberd_id is changed, not just one.
                final String _query = "UPDATE dialogs SET isGroup = 1, isMember = 1, name=?,avatar_url=? WHERE ejabberd_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfClearUnreadMessages = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Resets the counter to 0 rather than NULL, so readers see a non-null count
                // afterwards.
                final String _query = "update dialogs set unreadMessageCount =0 where ejabberd_id = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Removes every dialog row. Paged lists built by loadAllDornevanChats are
                // invalidated by this change like any other write.
                final String _query = "DELETE FROM dialogs";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Writes `subject`, leaving `name` as it was. update(eJID, name, userProfile) is
                // the statement that writes name.
                final String _query = "UPDATE dialogs SET subject =? WHERE ejabberd_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfLeaveGroup = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Keeps the row and its isGroup flag, so getGroupDialog still returns this dialog
                // afterwards.
                final String _query = "UPDATE dialogs SET isMember =0 WHERE ejabberd_id=?";
                return _query;
            }
        };
    }

    // The insert commits only if it returns normally. If it throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the insert back.
    public void insert(MessageDialog message) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageDialog.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // When the dialog collides with an existing row, the insert throws. The transaction is then
    // rolled back, the stored row is left untouched and the exception reaches the caller.
    public void insertFromWeb(MessageDialog message) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageDialogFromWeb.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // handle() binds this object and runs the UPDATE once. The affected-row count it returns is
    // discarded here, so a missing row looks the same to the caller as a successful update.
    public void update(MessageDialog message) {
        __db.beginTransaction();
        try {
            __updateAdapterOfMessageDialog.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Argument order differs from SQL order: name binds at 1, userProfile at 2 (stored in
    // avatar_url) and eJID at 3 (the WHERE key).
    public void update(String eJID, String name, String userProfile) {
        // Acquired before the transaction starts. The finally block ends the transaction first and
        // then releases the statement, even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex = 2;
            if (userProfile == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, userProfile);
            }
            _argIndex = 3;
            // A null eJID binds NULL, and ejabberd_id = NULL is never true in SQL, so no row is
            // updated.
            if (eJID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, eJID);
            }
            // The count of updated rows is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // Returns how many rows were reset. The result is 0 when no dialog has this ejabberd_id or
    // eJID is null, and it exceeds 1 if several rows share it.
    public int clearUnreadMessages(String eJID) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadMessages.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (eJID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, eJID);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The return is inside try, so finally still commits the transaction (it is already
            // marked successful) and releases the statement before the value reaches the caller.
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUnreadMessages.release(_stmt);
        }
    }

    // Takes no arguments and binds nothing, so the shared statement is executed as compiled.
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is not returned to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Binds in SQL order: name to subject at index 1, then eJID to the WHERE clause at index 2.
    public void updateGroupName(String name, String eJID) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex = 2;
            if (eJID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, eJID);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateGroupName.release(_stmt);
        }
    }

    // Only flips isMember to 0 for rows with this ejabberd_id. A null ejabberdId matches nothing.
    public void leaveGroup(String ejabberdId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfLeaveGroup.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (ejabberdId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ejabberdId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfLeaveGroup.release(_stmt);
        }
    }

    // The query is acquired once and shared by every data source this factory creates. Each
    // create() builds a LimitOffsetDataSource that reads the query in LIMIT/OFFSET pages and is
    // invalidated when `dialogs` or `contacts` changes, so a new source is created after the
    // writes above.
    public DataSource.Factory<Integer, MessageDialogs> loadAllDornevanChats() {
        // The LEFT JOIN keeps dialogs with no matching contact, leaving contactName and
        // contactFirstName null. Rows come newest lastMessageTime first, and SQLite sorts NULL
        // times last under DESC.
        final String _sql = "SELECT dialogs.*, contacts.user_name AS contactName, contacts.first_name as contactFirstName  FROM dialogs LEFT JOIN contacts ON dialogs.ejabberd_id = contacts.ejabberd_id order by lastMessageTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, MessageDialogs>() {
            public LimitOffsetDataSource<MessageDialogs> create() {
                return new LimitOffsetDataSource<MessageDialogs>(__db, _statement, false, "dialogs", "contacts") {
                    @Override
                    protected List<MessageDialogs> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
                        final int _cursorIndexOfMobile = cursor.getColumnIndexOrThrow("mobile");
                        final int _cursorIndexOfEjabberdId = cursor.getColumnIndexOrThrow("ejabberd_id");
                        final int _cursorIndexOfAvatarURL = cursor.getColumnIndexOrThrow("avatar_url");
                        final int _cursorIndexOfLastMessage = cursor.getColumnIndexOrThrow("lastMessage");
                        final int _cursorIndexOfUnreadMessageCount = cursor.getColumnIndexOrThrow("unreadMessageCount");
                        final int _cursorIndexOfLastMessageTime = cursor.getColumnIndexOrThrow("lastMessageTime");
                        final int _cursorIndexOfTyping = cursor.getColumnIndexOrThrow("isTyping");
                        final int _cursorIndexOfGroup = cursor.getColumnIndexOrThrow("isGroup");
                        final int _cursorIndexOfMember = cursor.getColumnIndexOrThrow("isMember");
                        final int _cursorIndexOfSubject = cursor.getColumnIndexOrThrow("subject");
                        final int _cursorIndexOfIsprivate = cursor.getColumnIndexOrThrow("isprivate");
                        // These two aliases exist only because of the SELECT's AS clauses.
                        // Renaming them in the SQL without renaming them here makes this lookup
                        // throw.
                        final int _cursorIndexOfContactName = cursor.getColumnIndexOrThrow("contactName");
                        final int _cursorIndexOfContactFirstName = cursor.getColumnIndexOrThrow("contactFirstName");
                        // Sized to the page's row count. moveToNext starts before the first row
                        // and stops after the last.
                        final List<MessageDialogs> _result = new ArrayList<MessageDialogs>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final MessageDialogs _item;
                            _item = new MessageDialogs();
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            _item.setName(_tmpName);
                            final String _tmpMobile;
                            _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                            _item.setMobile(_tmpMobile);
                            final String _tmpEjabberdId;
                            _tmpEjabberdId = cursor.getString(_cursorIndexOfEjabberdId);
                            _item.setEjabberdId(_tmpEjabberdId);
                            final String _tmpAvatarURL;
                            _tmpAvatarURL = cursor.getString(_cursorIndexOfAvatarURL);
                            _item.setAvatarURL(_tmpAvatarURL);
                            final String _tmpLastMessage;
                            _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
                            _item.setLastMessage(_tmpLastMessage);
                            final Integer _tmpUnreadMessageCount;
                            // getInt would read NULL as 0, so isNull is checked first to keep "no
                            // count" distinct from a real 0.
                            if (cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
                                _tmpUnreadMessageCount = null;
                            } else {
                                _tmpUnreadMessageCount = cursor.getInt(_cursorIndexOfUnreadMessageCount);
                            }
                            _item.setUnreadMessageCount(_tmpUnreadMessageCount);
                            final Long _tmpLastMessageTime;
                            // Same reasoning for the timestamp: a NULL time becomes a null Long
                            // rather than 0.
                            if (cursor.isNull(_cursorIndexOfLastMessageTime)) {
                                _tmpLastMessageTime = null;
                            } else {
                                _tmpLastMessageTime = cursor.getLong(_cursorIndexOfLastMessageTime);
                            }
                            _item.setLastMessageTime(_tmpLastMessageTime);
                            final boolean _tmpTyping;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfTyping);
                            // Any non-zero value reads as true, matching the 1/0 that the adapters
                            // write.
                            _tmpTyping = _tmp != 0;
                            _item.setTyping(_tmpTyping);
                            final boolean _tmpGroup;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfGroup);
                            _tmpGroup = _tmp_1 != 0;
                            _item.setGroup(_tmpGroup);
                            final boolean _tmpMember;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfMember);
                            _tmpMember = _tmp_2 != 0;
                            _item.setMember(_tmpMember);
                            final String _tmpSubject;
                            _tmpSubject = cursor.getString(_cursorIndexOfSubject);
                            _item.setSubject(_tmpSubject);
                            final boolean _tmpIsprivate;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsprivate);
                            _tmpIsprivate = _tmp_3 != 0;
                            _item.setIsprivate(_tmpIsprivate);
                            final String _tmpContactName;
                            // Null when the LEFT JOIN found no contact with the same ejabberd_id.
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

    // Maps at most one row. Extra rows sharing the ejabberd_id are ignored, and no match
    // (including a null eJID) returns null.
    public MessageDialog getDialog(String eJID) {
        final String _sql = "SELECT * FROM dialogs where ejabberd_id=?";
        // The second argument is the number of bind slots, and the single one is the ejabberd_id
        // filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eJID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eJID);
        }
        // Runs on the calling thread. The cursor and the pooled query are both freed in finally,
        // whether mapping succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Unlike the paged list, SELECT * returns no contact columns, so only the 13 table
            // columns are looked up.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
            final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
            final int _cursorIndexOfLastMessageTime = _cursor.getColumnIndexOrThrow("lastMessageTime");
            final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfMember = _cursor.getColumnIndexOrThrow("isMember");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
            final MessageDialog _result;
            // Only the first row is read. The null branch covers an empty result.
            if (_cursor.moveToFirst()) {
                _result = new MessageDialog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final String _tmpEjabberdId;
                _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                _result.setEjabberdId(_tmpEjabberdId);
                final String _tmpAvatarURL;
                _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                _result.setAvatarURL(_tmpAvatarURL);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _result.setLastMessage(_tmpLastMessage);
                final Integer _tmpUnreadMessageCount;
                // Null-checked for the same reason as in the paged mapper, so NULL stays distinct
                // from 0.
                if (_cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
                    _tmpUnreadMessageCount = null;
                } else {
                    _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
                }
                _result.setUnreadMessageCount(_tmpUnreadMessageCount);
                final Long _tmpLastMessageTime;
                if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
                    _tmpLastMessageTime = null;
                } else {
                    _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
                }
                _result.setLastMessageTime(_tmpLastMessageTime);
                final boolean _tmpTyping;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTyping);
                // Non-zero reads as true, matching the 1/0 written by the adapters.
                _tmpTyping = _tmp != 0;
                _result.setTyping(_tmpTyping);
                final boolean _tmpGroup;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGroup);
                _tmpGroup = _tmp_1 != 0;
                _result.setGroup(_tmpGroup);
                final boolean _tmpMember;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMember);
                _tmpMember = _tmp_2 != 0;
                _result.setMember(_tmpMember);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _result.setSubject(_tmpSubject);
                final boolean _tmpIsprivate;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsprivate);
                _tmpIsprivate = _tmp_3 != 0;
                _result.setIsprivate(_tmpIsprivate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // For ids {"4","9","12"} the SQL becomes SELECT * FROM dialogs where id IN(?,?,?) and the
    // three strings bind at 1, 2 and 3. A null array throws NullPointerException at ids.length,
    // and an empty array yields IN() and an empty list.
    public List<MessageDialog> getDialogs(String[] ids) {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT * FROM dialogs where id IN(");
        final int _inputSize = ids.length;
        // appendPlaceholders writes exactly _inputSize question marks, separated by commas.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // The bind-slot count must equal the placeholder count so that every index from 1 to n is
        // valid.
        int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element binds NULL, which equals no id, so it matches nothing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // The index advances even after a NULL bind, keeping element i at placeholder i+1.
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
            final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
            final int _cursorIndexOfLastMessageTime = _cursor.getColumnIndexOrThrow("lastMessageTime");
            final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfMember = _cursor.getColumnIndexOrThrow("isMember");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
            // There is no ORDER BY, so the list does not follow the order of ids. Ids with no row
            // are simply absent, and the list can be shorter than the array.
            final List<MessageDialog> _result = new ArrayList<MessageDialog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageDialog _item_1;
                _item_1 = new MessageDialog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item_1.setName(_tmpName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _item_1.setMobile(_tmpMobile);
                final String _tmpEjabberdId;
                _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                _item_1.setEjabberdId(_tmpEjabberdId);
                final String _tmpAvatarURL;
                _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                _item_1.setAvatarURL(_tmpAvatarURL);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _item_1.setLastMessage(_tmpLastMessage);
                final Integer _tmpUnreadMessageCount;
                if (_cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
                    _tmpUnreadMessageCount = null;
                } else {
                    _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
                }
                _item_1.setUnreadMessageCount(_tmpUnreadMessageCount);
                final Long _tmpLastMessageTime;
                if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
                    _tmpLastMessageTime = null;
                } else {
                    _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
                }
                _item_1.setLastMessageTime(_tmpLastMessageTime);
                final boolean _tmpTyping;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTyping);
                _tmpTyping = _tmp != 0;
                _item_1.setTyping(_tmpTyping);
                final boolean _tmpGroup;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGroup);
                _tmpGroup = _tmp_1 != 0;
                _item_1.setGroup(_tmpGroup);
                final boolean _tmpMember;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMember);
                _tmpMember = _tmp_2 != 0;
                _item_1.setMember(_tmpMember);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item_1.setSubject(_tmpSubject);
                final boolean _tmpIsprivate;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsprivate);
                _tmpIsprivate = _tmp_3 != 0;
                _item_1.setIsprivate(_tmpIsprivate);
                // Each row becomes its own MessageDialog; nothing is shared between list entries.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with isGroup = 1, including groups left via leaveGroup (isMember = 0). The
    // list is empty when there are none.
    public List<MessageDialog> getGroupDialog() {
        final String _sql = "SELECT * FROM dialogs where isGroup = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No bind arguments, so the query runs as acquired.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberd_id");
            final int _cursorIndexOfAvatarURL = _cursor.getColumnIndexOrThrow("avatar_url");
            final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
            final int _cursorIndexOfUnreadMessageCount = _cursor.getColumnIndexOrThrow("unreadMessageCount");
            final int _cursorIndexOfLastMessageTime = _cursor.getColumnIndexOrThrow("lastMessageTime");
            final int _cursorIndexOfTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfMember = _cursor.getColumnIndexOrThrow("isMember");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
            // Sized to the full result count, since this query is not paged.
            final List<MessageDialog> _result = new ArrayList<MessageDialog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageDialog _item;
                _item = new MessageDialog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _item.setMobile(_tmpMobile);
                final String _tmpEjabberdId;
                _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
                _item.setEjabberdId(_tmpEjabberdId);
                final String _tmpAvatarURL;
                _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
                _item.setAvatarURL(_tmpAvatarURL);
                final String _tmpLastMessage;
                _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                _item.setLastMessage(_tmpLastMessage);
                final Integer _tmpUnreadMessageCount;
                if (_cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
                    _tmpUnreadMessageCount = null;
                } else {
                    _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
                }
                _item.setUnreadMessageCount(_tmpUnreadMessageCount);
                final Long _tmpLastMessageTime;
                if (_cursor.isNull(_cursorIndexOfLastMessageTime)) {
                    _tmpLastMessageTime = null;
                } else {
                    _tmpLastMessageTime = _cursor.getLong(_cursorIndexOfLastMessageTime);
                }
                _item.setLastMessageTime(_tmpLastMessageTime);
                final boolean _tmpTyping;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTyping);
                _tmpTyping = _tmp != 0;
                _item.setTyping(_tmpTyping);
                final boolean _tmpGroup;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGroup);
                _tmpGroup = _tmp_1 != 0;
                _item.setGroup(_tmpGroup);
                final boolean _tmpMember;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMember);
                _tmpMember = _tmp_2 != 0;
                _item.setMember(_tmpMember);
                final String _tmpSubject;
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                _item.setSubject(_tmpSubject);
                final boolean _tmpIsprivate;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsprivate);
                _tmpIsprivate = _tmp_3 != 0;
                _item.setIsprivate(_tmpIsprivate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Builds IN(...) with one placeholder per id, like getDialogs. A fresh statement is compiled
    // each call because the placeholder count varies. For {"3","5"} the SQL is DELETE FROM dialogs
    // where id IN(?,?).
    public void delete(String[] ids) {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM dialogs where id IN(");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // Compiled directly on the database rather than through a shared statement, since the SQL
        // text changes with the array length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding happens before the transaction opens, and only execution runs inside it. A null
        // element binds NULL and deletes nothing.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // Rows matching none of the ids are untouched. The number of deleted rows is not
            // returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
