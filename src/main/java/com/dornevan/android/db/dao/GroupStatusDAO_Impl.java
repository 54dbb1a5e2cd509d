package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.GroupMessageStatus;
import com.dornevan.android.db.model.GroupStatus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation","NullableProblems"})
public final class GroupStatusDAO_Impl implements GroupStatusDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageRead;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageDelivered;

  public GroupStatusDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupStatus = new EntityInsertionAdapter<GroupStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `groupStatus`(`id`,`groupId`,`userId`,`messageId`,`isRead`,`isDelivered`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupStatus value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getGroupId());
        bindString(stmt, 3, value.getUserId());
        bindString(stmt, 4, value.getMessageId());
        stmt.bindLong(5, value.isRead() ? 1 : 0);
        stmt.bindLong(6, value.isDelivered() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM groupStatus WHERE messageId=?";
      }
    };
    this.__preparedStmtOfSetMessageRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE groupStatus set isRead = 1 WHERE userId=? AND messageId=?";
      }
    };
    this.__preparedStmtOfSetMessageDelivered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE groupStatus set isDelivered = 1 WHERE userId=? AND messageId=?";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final GroupStatus groupStatus) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupStatus.insert(groupStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends GroupStatus> groupStatus) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupStatus.insert(groupStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getUnreadCount(final String messageId, final String myId) {
    return count("SELECT COUNT(*) FROM groupStatus WHERE messageId = ? AND isRead = 0 AND userId !=?", messageId, myId);
  }

  @Override
  public int getUndeliveredCount(final String messageId, final String myId) {
    return count("SELECT COUNT(*) FROM groupStatus WHERE messageId = ? AND isDelivered = 0 AND userId !=?", messageId, myId);
  }

  private int count(final String _sql, final String messageId, final String myId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, messageId);
    _statement.bindString(2, myId);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, GroupMessageStatus> getMessageDetails(final String messageId,
      final String myId) {
    // The LEFT JOIN keeps members that have no contact row; their names and picture read as null.
    final String _sql = "SELECT DISTINCT groupStatus.*, contacts.user_name AS contactName, contacts.first_name AS contactFirstName, contacts.avatar_url AS profilePic FROM groupStatus LEFT JOIN contacts ON contacts.ejabberd_id = groupStatus.userId WHERE groupStatus.messageId = ? AND groupStatus.userId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, messageId);
    _statement.bindString(2, myId);
    return new DataSource.Factory<Integer, GroupMessageStatus>() {
      @Override
      public LimitOffsetDataSource<GroupMessageStatus> create() {
        return new LimitOffsetDataSource<GroupMessageStatus>(__db, _statement, false, "groupStatus", "contacts") {
          @Override
          protected List<GroupMessageStatus> convertRows(Cursor cursor) {
            final int _cursorIndexOfContactName = cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactFirstName = cursor.getColumnIndexOrThrow("contactFirstName");
            final int _cursorIndexOfProfilePic = cursor.getColumnIndexOrThrow("profilePic");
            final List<GroupMessageStatus> _result = new ArrayList<GroupMessageStatus>(cursor.getCount());
            while(cursor.moveToNext()) {
              final GroupMessageStatus _item = new GroupMessageStatus();
              readGroupStatus(cursor, _item);
              _item.setContactName(cursor.getString(_cursorIndexOfContactName));
              _item.setContactFirstName(cursor.getString(_cursorIndexOfContactFirstName));
              _item.setProfilePic(cursor.getString(_cursorIndexOfProfilePic));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<GroupStatus> getAll() {
    final String _sql = "SELECT * FROM groupStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<GroupStatus> _result = new ArrayList<GroupStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupStatus _item = new GroupStatus();
        readGroupStatus(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void readGroupStatus(Cursor cursor, GroupStatus item) {
    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
    item.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow("groupId")));
    item.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
    item.setMessageId(cursor.getString(cursor.getColumnIndexOrThrow("messageId")));
    item.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("isRead")) != 0);
    item.setDelivered(cursor.getInt(cursor.getColumnIndexOrThrow("isDelivered")) != 0);
  }

  @Override
  public void deleteMessage(final String messageId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindString(1, messageId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  @Override
  public void setMessageRead(final String messageId, final String userId) {
    update(__preparedStmtOfSetMessageRead, messageId, userId);
  }

  @Override
  public void setMessageDelivered(final String messageId, final String userId) {
    update(__preparedStmtOfSetMessageDelivered, messageId, userId);
  }

  private void update(final SharedSQLiteStatement statement, final String messageId,
      final String userId) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindString(1, userId);
      _stmt.bindString(2, messageId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }
}
