/*
 * Stores and reads chat message rows in the SQLite table messages through Room. Each row maps to
 * Message, or to Messages when contact names come from a LEFT JOIN on contacts. The constructor
 * prepares one insertion adapter and thirteen reusable update or delete statements on the shared
 * RoomDatabase. Each write method that uses one of them acquires it, binds arguments in the
 * placeholder order of its SQL, runs it inside a transaction and releases it in a finally block.
 * Reads either run at once on a pooled RoomSQLiteQuery and close the cursor before returning, or
 * hand a bound query to a LimitOffsetDataSource factory or a ComputableLiveData that re-runs it
 * when Room reports a watched table changed. Every mapper reads integer flags back as booleans by
 * testing for nonzero and keeps NULL latitude and longitude as null Double values.
 */
package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.Message;
import com.dornevan.android.db.model.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements MessageDAO by writing the SQL text and every bind and cursor read out by hand. All
 * fields are final and set in the constructor, so one instance per RoomDatabase serves every
 * caller. Two callers of the same write method at once each get a usable statement, because
 * SharedSQLiteStatement hands out a fresh compiled statement when its shared one is still locked
 * by another caller.
 */
@SuppressWarnings("unchecked")
public final class MessageDAO_Impl implements MessageDAO {
  /**
   * Database that every statement, cursor and transaction here goes through. Ending a transaction
   * on it is also where Room refreshes its invalidation tracker, which the paged and LiveData
   * reads below depend on to notice changes to messages.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Message objects with the INSERT OR REPLACE built in the constructor; both insert
   * and insertAll share it, so the statement is compiled once and bound again for each object.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Holds the statement that flips isReadByMe from 0 to 1 for one conversation; only
   * clearUnreadMessages uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUnreadMessages;

  /**
   * Holds the upload-state update keyed by messageID that writes status, retryCount, progress and
   * url; used by updateFileStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileStatus;

  /**
   * Holds the download-state update with the same first three columns as the upload one but
   * localFileName in fourth place, so a download never overwrites the remote url.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileDownloadStatus;

  /**
   * Holds the statement that marks a message sent and clears its failure flag; used by
   * updateSentStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSentStatus;

  /**
   * Holds the statement that marks a message read, delivered and not failed in one step; used by
   * updateReadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  /**
   * Holds the statement that sets only the failure flag; used by messageFailed.
   */
  private final SharedSQLiteStatement __preparedStmtOfMessageFailed;

  /**
   * Holds the statement that sets only isDelivered; used by updateDeliveryStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliveryStatus;

  /**
   * Holds the statement that stores translated text and language and switches the translation on;
   * used by updateTranslation.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslation;

  /**
   * Holds the statement that writes the translation visibility flag alone; used by
   * updateTranslationVisibility.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationVisibility;

  /**
   * Holds the statement that records that a read acknowledgement was handled; used by
   * setReadAcknowledged.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetReadAcknowledged;

  /**
   * Holds the rename of a messageID; used by updateMessageID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageID;

  /**
   * Holds the unconditional delete of every row; used by the no-argument deleteAll. The array form
   * of deleteAll compiles its own statement instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the delete of rows matching a uniqueID; used by deleteMessage.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Only builds the statement holders and keeps the database; no SQL is compiled here, because
   * each holder compiles its createQuery text the first time it is acquired. Constructing the DAO
   * is therefore cheap and does not touch the database file.
   */
  public MessageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery with bind. The column order in the INSERT and the index given
    // to each bind call must stay in step, or values land in the wrong columns without any error,
    // since most columns are text or integer. There are 41 columns and bind indices run from 1 to
    // 41.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign a new id when the message id is 0
        return "INSERT OR REPLACE INTO `messages`(`encryptionKey`,`isEncrypted`,`id`,`messageID`,`uniqueID`,`time`,`type`,`message`,`fromJID`,`userId`,`to`,`isGroup`,`isFailed`,`isFavorite`,`url`,`fileName`,`localFileName`,`duration`,`fileSize`,`metadata`,`status`,`retryCount`,`progress`,`thumbnail`,`translatedMessage`,`translatedFrom`,`translatedTo`,`translationLanguage`,`needToShwTranslatedText`,`isReadByMe`,`isRead`,`isSent`,`isDelivered`,`isReadAcknowledged`,`imageWidth`,`imageHeight`,`latitude`,`longitude`,`advancedType`,`originalMessageID`,`isprivate`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per Message before each execution. Nullable text fields take an
      // explicit null branch so they are stored as SQL NULL. Booleans become 1 or 0, because
      // SQLite has no boolean type and stores them as integers.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Column 1 is encryptionKey. Every reference-typed field below follows this same null
        // check, because bindString does not take null and a NULL column has to be bound with
        // bindNull.
        if (value.getEncryptionKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEncryptionKey());
        }
        // isEncrypted goes to column 2 as 1 or 0. Every boolean below uses the same conversion,
        // and every mapper reverses it by testing the stored integer for nonzero.
        final int _tmp;
        _tmp = value.isEncrypted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A nonzero id is written as given, so an id of 17 makes OR REPLACE collide with the
        // existing row 17 and overwrite it rather than take a new key. Reading a Message, changing
        // it and inserting it again therefore updates it in place.
        stmt.bindLong(3, value.getId());
        // messageID and uniqueID are separate keys. The updates below find rows by messageID,
        // while deleteMessage and the uniqueID lookups use uniqueID, so a row needs both set to be
        // reachable by every method.
        if (value.getMessageID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageID());
        }
        if (value.getUniqueID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueID());
        }
        stmt.bindLong(6, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        if (value.getFromJID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromJID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        // Column 11 is named to, which is an SQL keyword; this is why the INSERT column list wraps
        // every name in backticks. Removing the quoting would make the statement fail to compile.
        if (value.getTo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTo());
        }
        final int _tmp_1;
        _tmp_1 = value.isGroup() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFailed() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileName());
        }
        if (value.getLocalFileName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocalFileName());
        }
        // duration and fileSize are bound with no null branch, unlike the text columns, and are
        // read back with getLong, so both keep their full 64-bit width.
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getFileSize());
        if (value.getMetadata() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMetadata());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        // retryCount is stored as given. getNextFile only returns rows whose count is below 3, so
        // inserting a message with 3 or more keeps it out of that queue from the start.
        stmt.bindLong(22, value.getRetryCount());
        stmt.bindLong(23, value.getProgress());
        if (value.getThumbnail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbnail());
        }
        if (value.getTranslatedMessage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTranslatedMessage());
        }
        if (value.getTranslatedFrom() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTranslatedFrom());
        }
        if (value.getTranslatedTo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTranslatedTo());
        }
        if (value.getTranslationLanguage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTranslationLanguage());
        }
        // needToShwTranslatedText is column 29. The SQL of updateTranslation and
        // updateTranslationVisibility later rewrites the same column by name.
        final int _tmp_4;
        _tmp_4 = value.getNeedToShwTranslatedText() ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isReadByMe() ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRead() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSent() ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isDelivered() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isReadAcknowledged() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        // Image width and height take columns 35 and 36 as plain integers with no null case; a
        // message without an image simply stores whatever numbers the object holds.
        stmt.bindLong(35, value.getImageWidth());
        stmt.bindLong(36, value.getImageHeight());
        // latitude and longitude are nullable Double values. A message without a location stores
        // NULL rather than a number, and the mappers keep that NULL apart from a real coordinate
        // such as 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getLongitude());
        }
        // advancedType is column 39, an integer with no null branch; the mappers read it back with
        // getInt.
        stmt.bindLong(39, value.getAdvancedType());
        if (value.getOriginalMessageID() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOriginalMessageID());
        }
        // isprivate is the last column, 41. The INSERT must keep exactly 41 placeholders, with the
        // third one wrapped in nullif, for these indices to stay correct.
        final int _tmp_10;
        _tmp_10 = value.getIsprivate() ? 1 : 0;
        stmt.bindLong(41, _tmp_10);
      }
    };
    // The filter isReadByMe = 0 means only rows that actually change are counted. With 5 unread
    // and 3 read rows for a user, clearUnreadMessages returns 5, and an immediate second call
    // returns 0.
    this.__preparedStmtOfClearUnreadMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update messages set isReadByMe =1 where userId = ? and isReadByMe = 0";
        return _query;
      }
    };
    // Placeholders run status, retryCount, progress, url, then messageID in the WHERE clause.
    // updateFileStatus binds indices 1 to 5 in exactly this order.
    this.__preparedStmtOfUpdateFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET status=?, retryCount=?, progress=?,url=? WHERE messageID=? ";
        return _query;
      }
    };
    // Matches the upload statement column for column except the fourth placeholder, which writes
    // localFileName; url keeps the value it had.
    this.__preparedStmtOfUpdateFileDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET status=?, retryCount=?, progress=?,localFileName=? WHERE messageID=? ";
        return _query;
      }
    };
    // The literals 1 and 0 need no binding, so messageID is the only placeholder. The column is
    // spelled isfailed here, and SQLite matches column names without regard to case, so this
    // writes the same isFailed column as the other statements.
    this.__preparedStmtOfUpdateSentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isSent= 1, isfailed = 0 WHERE messageID=?";
        return _query;
      }
    };
    // Sets three flags at once. A read message is also treated as delivered and not failed, so a
    // read receipt that arrives before the delivery receipt still leaves isDelivered at 1.
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isRead= 1, isFailed = 0, isDelivered=1 WHERE messageID=?";
        return _query;
      }
    };
    // Touches only the failure flag; isSent and the other flags keep their values. If this runs
    // after updateSentStatus on the same row, that row ends with both isSent and isFailed at 1.
    this.__preparedStmtOfMessageFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isfailed = 1 WHERE messageID=?";
        return _query;
      }
    };
    // Sets isDelivered only. Unlike the read and sent statements it leaves the failure flag as it
    // was.
    this.__preparedStmtOfUpdateDeliveryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isDelivered= 1 WHERE messageID=?";
        return _query;
      }
    };
    // Placeholder order is translatedMessage, translationLanguage, messageID, which differs from
    // the parameter order of updateTranslation. Visibility is forced to 1, so a freshly stored
    // translation is shown at once. translatedFrom and translatedTo are not written here.
    this.__preparedStmtOfUpdateTranslation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET translatedMessage=?,translationLanguage=?, needToShwTranslatedText=1 WHERE messageID=?";
        return _query;
      }
    };
    // The flag comes first and messageID second; updateTranslationVisibility turns its boolean
    // into 1 or 0 before binding.
    this.__preparedStmtOfUpdateTranslationVisibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET needToShwTranslatedText=? WHERE messageID=?";
        return _query;
      }
    };
    // Once a row is set to 1 here it drops out of getMessagesToAcknowledgeRead, which only selects
    // rows where isReadAcknowledged is 0.
    this.__preparedStmtOfSetReadAcknowledged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isReadAcknowledged=1 WHERE messageID=?";
        return _query;
      }
    };
    // The new value fills the first placeholder, in SET, and the old one the second, in WHERE.
    // Every row carrying the old ID is renamed, so if two rows share it, both change.
    this.__preparedStmtOfUpdateMessageID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages set messageID =? WHERE messageID=?";
        return _query;
      }
    };
    // Has no WHERE clause, so it clears every row of messages for every user. The String[]
    // overload of deleteAll limits the delete to chosen users.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
    // Keyed by uniqueID rather than messageID, unlike the updates above. A NULL argument matches
    // no row, because a comparison with NULL is never true in SQL.
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE uniqueID =?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction, so either every message is stored or, if one
   * insert throws, none of them are. An empty list opens and commits a transaction that changes
   * nothing.
   */
  @Override
  public void insertAll(final List<? extends Message> messages) {
    // The transaction is opened before the first row is written so that all rows commit together;
    // it also means Room refreshes its invalidation tracking once for the whole batch, not once
    // per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      // Marking success is the last step inside try. An exception thrown by insert skips this
      // line, and endTransaction then rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction opened above is always closed and the
      // connection is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapping as insertAll for a single row. Because the SQL uses OR REPLACE, a
   * Message that conflicts with an existing row replaces that row instead of failing with a
   * constraint error.
   */
  @Override
  public void insert(final Message message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      // Reached only when the insert returned normally; without it endTransaction would roll the
      // row back even though no error occurred.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows changed, as reported by executeUpdateDelete. A null userId binds NULL,
   * which no row matches, so the result is then 0.
   */
  @Override
  public int clearUnreadMessages(final String userId) {
    // The statement is acquired before the transaction begins and released after it ends. Every
    // write method below keeps this order, so the shared statement stays reserved for the whole
    // transaction and is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadMessages.acquire();
    __db.beginTransaction();
    try {
      // userId is the only placeholder, at index 1; the constant values in the SQL need no
      // binding.
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // For an UPDATE, executeUpdateDelete returns the number of rows the WHERE clause matched and
      // changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return value is computed inside try, but the finally block still runs before the
      // caller receives it, so the transaction is already closed when the count arrives.
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction; releasing first would let another caller acquire and
      // rebind the same statement while this transaction is still open.
      __preparedStmtOfClearUnreadMessages.release(_stmt);
    }
  }

  /**
   * Returns the number of rows whose messageID matched, normally 0 or 1. For example, messageID
   * "m1" with status "uploading", retryCount 2, progress 40 and url "u" leaves row m1 holding
   * those four values.
   */
  @Override
  public int updateFileStatus(final String status, final int retryCount, final int progress,
      final String url, final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileStatus.acquire();
    __db.beginTransaction();
    try {
      // _argIndex is set to a fixed number before each bind, so every index matches its
      // placeholder position whichever null branch ran before it.
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      // retryCount and progress are ints with no null case and are written as integers;
      // getNextFile later compares retryCount against 3.
      _stmt.bindLong(_argIndex, retryCount);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, progress);
      // url fills placeholder 4; updateFileDownloadStatus puts localFileName in the same position
      // instead.
      _argIndex = 4;
      if (url == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, url);
      }
      // messageID is the WHERE key and binds last, as placeholder 5.
      _argIndex = 5;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      // The count is taken before success is marked, so a caller that receives 0 knows the
      // transaction committed but no row had that messageID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileStatus.release(_stmt);
    }
  }

  /**
   * Works step for step like updateFileStatus and returns the rows changed; only the fourth value
   * differs and goes to localFileName. Download progress is recorded here so that the url stored
   * at insert or upload time survives.
   */
  @Override
  public int updateFileDownloadStatus(final String status, final int retryCount,
      final int progress, final String localFileName, final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileDownloadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, retryCount);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, progress);
      // Placeholder 4 is localFileName here. Swapping it with url would overwrite the wrong column
      // without any error, since both columns hold text.
      _argIndex = 4;
      if (localFileName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localFileName);
      }
      // messageID is the WHERE key; a null argument binds NULL and so updates nothing.
      _argIndex = 5;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileDownloadStatus.release(_stmt);
    }
  }

  /**
   * Returns rows changed. A result of 0 means no stored message had that messageID, for example
   * because updateMessageID had already renamed it.
   */
  @Override
  public int updateSentStatus(final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null messageID binds NULL, which matches no row, so the method returns 0 without
      // touching the table.
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSentStatus.release(_stmt);
    }
  }

  /**
   * Returns rows changed. Because the SQL also sets isDelivered and clears the failure flag,
   * callers need not call updateDeliveryStatus before it.
   */
  @Override
  public int updateReadStatus(final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      // The count covers every row sharing the messageID, so a duplicate ID gives 2 and marks both
      // rows read.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  /**
   * Returns rows changed. Only the failure flag is written; the sent, delivered and read flags
   * keep their current values.
   */
  @Override
  public int messageFailed(final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMessageFailed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      // Setting isfailed to 1 on a row that already holds 1 still counts that row, so a repeated
      // call returns 1 rather than 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMessageFailed.release(_stmt);
    }
  }

  /**
   * Returns rows changed. SQLite counts every row the WHERE clause matched even when the value was
   * already 1, so calling this after updateReadStatus still returns 1.
   */
  @Override
  public int updateDeliveryStatus(final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveryStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeliveryStatus.release(_stmt);
    }
  }

  /**
   * Declared void: the row count from executeUpdateDelete is discarded, so a caller cannot tell
   * from this method whether any row matched.
   */
  @Override
  public void updateTranslation(final String messageID, final String translatedMessage,
      final String translationLanguage) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslation.acquire();
    __db.beginTransaction();
    try {
      // Argument 1 is translatedMessage even though messageID is the first parameter; the binding
      // order follows the SQL placeholders, not the method signature.
      int _argIndex = 1;
      if (translatedMessage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, translatedMessage);
      }
      // translationLanguage fills placeholder 2; translatedFrom and translatedTo are not touched
      // by this method.
      _argIndex = 2;
      if (translationLanguage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, translationLanguage);
      }
      // messageID binds last because it sits in the WHERE clause.
      _argIndex = 3;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      // Return value is ignored; the statement still runs inside the transaction, so a failure
      // rolls it back through the finally block.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTranslation.release(_stmt);
    }
  }

  /**
   * Switches whether the stored translation is shown without touching translatedMessage, so hiding
   * it and showing it again needs no new translation.
   */
  @Override
  public void updateTranslationVisibility(final String messageID,
      final boolean needToShwTranslatedText) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationVisibility.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true binds 1 and false binds 0; the mappers read any nonzero value back as true.
      _tmp = needToShwTranslatedText ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // messageID fills placeholder 2, the WHERE key; a null ID updates nothing.
      _argIndex = 2;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTranslationVisibility.release(_stmt);
    }
  }

  /**
   * Sets the acknowledged flag on every row with this messageID and discards the row count.
   * Afterward those rows no longer appear in getMessagesToAcknowledgeRead.
   */
  @Override
  public void setReadAcknowledged(final String messageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReadAcknowledged.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (messageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageID);
      }
      // Setting a flag that is already 1 is harmless, so calling this twice for the same message
      // leaves the table as after the first call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetReadAcknowledged.release(_stmt);
    }
  }

  /**
   * Parameters arrive old then new, but the binding order is new first; swapping them would rename
   * rows that carry the new ID instead. For example, updateMessageID("tmp-1", "srv-9") runs SET
   * messageID = "srv-9" WHERE messageID = "tmp-1".
   */
  @Override
  public void updateMessageID(final String oldMessageID, final String newMessageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // newMessageID fills placeholder 1, the SET value. A null new ID would store NULL in
      // messageID, after which the messageID-keyed updates and lookups can no longer reach that
      // row.
      if (newMessageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newMessageID);
      }
      _argIndex = 2;
      // oldMessageID fills placeholder 2, the WHERE key; a null old ID matches no row.
      if (oldMessageID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, oldMessageID);
      }
      // The count is discarded, so renaming an ID that no row holds completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageID.release(_stmt);
    }
  }

  /**
   * Empties the whole table in one transaction; nothing is bound because the SQL has no
   * placeholders.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deleting every row returns the number removed, but this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row with this uniqueID and discards the count. A null uniqueID binds NULL and
   * deletes nothing.
   */
  @Override
  public void deleteMessage(final String uniqueID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // uniqueID is the single placeholder; passing a messageID here would match only if some row
      // happened to hold the same text in uniqueID.
      if (uniqueID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uniqueID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  /**
   * Builds a paged source of one conversation's messages, newest first, with a LIKE filter on the
   * text. The caller supplies the wildcards: "%" matches every non-null text and "%hi%" matches
   * texts containing hi. A null pattern binds NULL, and LIKE NULL is never true, so the list is
   * then empty.
   */
  @Override
  public DataSource.Factory<Integer, Messages> loadChatMessages(
      final String userId, final String message) {
    // The LEFT JOIN keeps messages from senders with no contact row, giving them NULL contactName
    // and contactFirstName. A sender matching two contact rows would make the message appear
    // twice. Only the two aliased contact columns are selected, so none of them can clash with a
    // messages column name.
    final String _sql = "SELECT  messages.*, contacts.user_name AS contactName,contacts.first_name as contactFirstName FROM messages LEFT JOIN contacts ON messages.fromJID = contacts.ejabberd_id WHERE messages.userId = ? AND message LIKE ? ORDER BY time DESC";
    // Takes a pooled query sized for two arguments. The factory below keeps it with its bindings
    // for every data source it creates, so the arguments are fixed at this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // message fills placeholder 2, the LIKE pattern; wildcards are not added here, so a pattern
    // without % or _ matches only texts exactly equal to it, letter case aside for ASCII under
    // SQLite's default LIKE.
    if (message == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, message);
    }
    // create() may run many times, once each time a source is invalidated, and every new source
    // reuses the same bound query.
    return new DataSource.Factory<Integer, Messages>() {
      @Override
      public LimitOffsetDataSource<Messages> create() {
        // false means pages are not loaded inside a transaction. messages and contacts are the
        // tables Room watches, so a change to either, including a contact rename, invalidates the
        // current source, and the pager builds a new one from this factory.
        return new LimitOffsetDataSource<Messages>(__db, _statement, false, "messages","contacts") {
          // Called with a cursor over one page. LimitOffsetDataSource counts the rows of the
          // wrapped query and loads pages with LIMIT and OFFSET, so a load of 20 rows at offset 40
          // converts rows 41 to 60 in newest-first order.
          @Override
          protected List<Messages> convertRows(final Cursor cursor) {
            // Column positions are looked up by name once per cursor, not per row.
            // getColumnIndexOrThrow throws if a column is missing, so any change to the SQL must
            // still return every name requested here.
            final int _cursorIndexOfEncryptionKey = cursor.getColumnIndexOrThrow("encryptionKey");
            final int _cursorIndexOfIsEncrypted = cursor.getColumnIndexOrThrow("isEncrypted");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMessageID = cursor.getColumnIndexOrThrow("messageID");
            final int _cursorIndexOfUniqueID = cursor.getColumnIndexOrThrow("uniqueID");
            final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfFromJID = cursor.getColumnIndexOrThrow("fromJID");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfTo = cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfIsGroup = cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfIsFailed = cursor.getColumnIndexOrThrow("isFailed");
            final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            final int _cursorIndexOfLocalFileName = cursor.getColumnIndexOrThrow("localFileName");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfFileSize = cursor.getColumnIndexOrThrow("fileSize");
            final int _cursorIndexOfMetadata = cursor.getColumnIndexOrThrow("metadata");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfRetryCount = cursor.getColumnIndexOrThrow("retryCount");
            final int _cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfTranslatedMessage = cursor.getColumnIndexOrThrow("translatedMessage");
            final int _cursorIndexOfTranslatedFrom = cursor.getColumnIndexOrThrow("translatedFrom");
            final int _cursorIndexOfTranslatedTo = cursor.getColumnIndexOrThrow("translatedTo");
            final int _cursorIndexOfTranslationLanguage = cursor.getColumnIndexOrThrow("translationLanguage");
            final int _cursorIndexOfNeedToShwTranslatedText = cursor.getColumnIndexOrThrow("needToShwTranslatedText");
            final int _cursorIndexOfIsReadByMe = cursor.getColumnIndexOrThrow("isReadByMe");
            final int _cursorIndexOfIsRead = cursor.getColumnIndexOrThrow("isRead");
            final int _cursorIndexOfIsSent = cursor.getColumnIndexOrThrow("isSent");
            final int _cursorIndexOfIsDelivered = cursor.getColumnIndexOrThrow("isDelivered");
            final int _cursorIndexOfIsReadAcknowledged = cursor.getColumnIndexOrThrow("isReadAcknowledged");
            final int _cursorIndexOfImageWidth = cursor.getColumnIndexOrThrow("imageWidth");
            final int _cursorIndexOfImageHeight = cursor.getColumnIndexOrThrow("imageHeight");
            final int _cursorIndexOfLatitude = cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAdvancedType = cursor.getColumnIndexOrThrow("advancedType");
            final int _cursorIndexOfOriginalMessageID = cursor.getColumnIndexOrThrow("originalMessageID");
            final int _cursorIndexOfIsprivate = cursor.getColumnIndexOrThrow("isprivate");
            // These two names exist only as aliases in the SELECT; removing or renaming an alias
            // would make this lookup throw.
            final int _cursorIndexOfContactName = cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactFirstName = cursor.getColumnIndexOrThrow("contactFirstName");
            // Capacity is the row count of this page, so the list does not need to grow while it
            // fills.
            final List<Messages> _result = new ArrayList<Messages>(cursor.getCount());
            // moveToNext on a fresh cursor moves to the first row, so the loop visits each row
            // once; an empty page gives an empty list.
            while(cursor.moveToNext()) {
              final Messages _item;

              final String contactName;
              contactName = cursor.getString(_cursorIndexOfContactName);
              final String contactFirstName;
              contactFirstName = cursor.getString(_cursorIndexOfContactFirstName);
              // Messages receives the joined names through its constructor and every stored column
              // through setters afterward.
              _item = new Messages(contactName,contactFirstName);
              _item.setEncryptionKey(cursor.getString(_cursorIndexOfEncryptionKey));
              final boolean _tmpIsEncrypted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsEncrypted);
              // Any nonzero value reads as true, so a stored 2 becomes true just like 1; only 0
              // gives false.
              _tmpIsEncrypted = _tmp != 0;
              _item.setEncrypted(_tmpIsEncrypted);
              // id is read with getInt and handed to setId; the insert side bound it with
              // bindLong.
              _item.setId(cursor.getInt(_cursorIndexOfId));
              _item.setMessageID(cursor.getString(_cursorIndexOfMessageID));
              _item.setUniqueID(cursor.getString(_cursorIndexOfUniqueID));
              // time is read with getLong, the same width it was bound with, so the full value
              // survives.
              _item.setTime(cursor.getLong(_cursorIndexOfTime));
              _item.setType(cursor.getString(_cursorIndexOfType));
              _item.setMessage(cursor.getString(_cursorIndexOfMessage));
              _item.setFromJID(cursor.getString(_cursorIndexOfFromJID));
              _item.setUserId(cursor.getString(_cursorIndexOfUserId));
              _item.setTo(cursor.getString(_cursorIndexOfTo));
              final boolean _tmpIsGroup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp_1 != 0;
              _item.setGroup(_tmpIsGroup);
              final boolean _tmpIsFailed;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsFailed);
              _tmpIsFailed = _tmp_2 != 0;
              _item.setFailed(_tmpIsFailed);
              final boolean _tmpIsFavorite;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_3 != 0;
              _item.setFavorite(_tmpIsFavorite);
              _item.setUrl(cursor.getString(_cursorIndexOfUrl));
              _item.setFileName(cursor.getString(_cursorIndexOfFileName));
              _item.setLocalFileName(cursor.getString(_cursorIndexOfLocalFileName));
              _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
              _item.setFileSize(cursor.getLong(_cursorIndexOfFileSize));
              _item.setMetadata(cursor.getString(_cursorIndexOfMetadata));
              _item.setStatus(cursor.getString(_cursorIndexOfStatus));
              _item.setRetryCount(cursor.getInt(_cursorIndexOfRetryCount));
              _item.setProgress(cursor.getInt(_cursorIndexOfProgress));
              _item.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
              _item.setTranslatedMessage(cursor.getString(_cursorIndexOfTranslatedMessage));
              _item.setTranslatedFrom(cursor.getString(_cursorIndexOfTranslatedFrom));
              _item.setTranslatedTo(cursor.getString(_cursorIndexOfTranslatedTo));
              _item.setTranslationLanguage(cursor.getString(_cursorIndexOfTranslationLanguage));
              final boolean _tmpNeedToShwTranslatedText;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
              _tmpNeedToShwTranslatedText = _tmp_4 != 0;
              _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
              final boolean _tmpIsReadByMe;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsReadByMe);
              _tmpIsReadByMe = _tmp_5 != 0;
              _item.setReadByMe(_tmpIsReadByMe);
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_6 != 0;
              _item.setRead(_tmpIsRead);
              final boolean _tmpIsSent;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSent);
              _tmpIsSent = _tmp_7 != 0;
              _item.setSent(_tmpIsSent);
              final boolean _tmpIsDelivered;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDelivered);
              _tmpIsDelivered = _tmp_8 != 0;
              _item.setDelivered(_tmpIsDelivered);
              final boolean _tmpIsReadAcknowledged;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsReadAcknowledged);
              _tmpIsReadAcknowledged = _tmp_9 != 0;
              _item.setReadAcknowledged(_tmpIsReadAcknowledged);
              _item.setImageWidth(cursor.getInt(_cursorIndexOfImageWidth));
              _item.setImageHeight(cursor.getInt(_cursorIndexOfImageHeight));
              final Double _tmpLatitude;
              // Checking isNull first keeps a missing coordinate as null, so it cannot be confused
              // with a real position at 0.0.
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              _item.setLongitude(_tmpLongitude);
              _item.setAdvancedType(cursor.getInt(_cursorIndexOfAdvancedType));
              _item.setOriginalMessageID(cursor.getString(_cursorIndexOfOriginalMessageID));
              final boolean _tmpIsprivate;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsprivate);
              _tmpIsprivate = _tmp_10 != 0;
              _item.setIsprivate(_tmpIsprivate);
              // Rows are added in cursor order, which here is the ORDER BY time DESC of the SQL.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Unfiltered paged source over every row in messages. The SQL has no ORDER BY, so row order is
   * whatever SQLite returns. Rows map to Message, without contact names.
   */
  @Override
  public DataSource.Factory<Integer, Message> loadChatMessages() {
    final String _sql = "SELECT * FROM messages";
    // No arguments, so the pooled query is taken with size 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The factory captures this single query object for every source it creates; it is never
    // released by this method.
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // Only messages is watched here, so changes in contacts do not invalidate this source.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, "messages") {
          // Maps each page like the joined variant minus the two contact columns; Message is built
          // with its no-argument constructor.
          @Override
          protected List<Message> convertRows(final Cursor cursor) {
            // Lookups by name make the column order of SELECT * irrelevant; a new table column
            // needs a change here only if it is to be read.
            final int _cursorIndexOfEncryptionKey = cursor.getColumnIndexOrThrow("encryptionKey");
            final int _cursorIndexOfIsEncrypted = cursor.getColumnIndexOrThrow("isEncrypted");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMessageID = cursor.getColumnIndexOrThrow("messageID");
            final int _cursorIndexOfUniqueID = cursor.getColumnIndexOrThrow("uniqueID");
            final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfFromJID = cursor.getColumnIndexOrThrow("fromJID");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfTo = cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfIsGroup = cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfIsFailed = cursor.getColumnIndexOrThrow("isFailed");
            final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            final int _cursorIndexOfLocalFileName = cursor.getColumnIndexOrThrow("localFileName");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfFileSize = cursor.getColumnIndexOrThrow("fileSize");
            final int _cursorIndexOfMetadata = cursor.getColumnIndexOrThrow("metadata");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfRetryCount = cursor.getColumnIndexOrThrow("retryCount");
            final int _cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfTranslatedMessage = cursor.getColumnIndexOrThrow("translatedMessage");
            final int _cursorIndexOfTranslatedFrom = cursor.getColumnIndexOrThrow("translatedFrom");
            final int _cursorIndexOfTranslatedTo = cursor.getColumnIndexOrThrow("translatedTo");
            final int _cursorIndexOfTranslationLanguage = cursor.getColumnIndexOrThrow("translationLanguage");
            final int _cursorIndexOfNeedToShwTranslatedText = cursor.getColumnIndexOrThrow("needToShwTranslatedText");
            final int _cursorIndexOfIsReadByMe = cursor.getColumnIndexOrThrow("isReadByMe");
            final int _cursorIndexOfIsRead = cursor.getColumnIndexOrThrow("isRead");
            final int _cursorIndexOfIsSent = cursor.getColumnIndexOrThrow("isSent");
            final int _cursorIndexOfIsDelivered = cursor.getColumnIndexOrThrow("isDelivered");
            final int _cursorIndexOfIsReadAcknowledged = cursor.getColumnIndexOrThrow("isReadAcknowledged");
            final int _cursorIndexOfImageWidth = cursor.getColumnIndexOrThrow("imageWidth");
            final int _cursorIndexOfImageHeight = cursor.getColumnIndexOrThrow("imageHeight");
            final int _cursorIndexOfLatitude = cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAdvancedType = cursor.getColumnIndexOrThrow("advancedType");
            final int _cursorIndexOfOriginalMessageID = cursor.getColumnIndexOrThrow("originalMessageID");
            final int _cursorIndexOfIsprivate = cursor.getColumnIndexOrThrow("isprivate");
            // Capacity equals the page's row count, so filling the list never reallocates it.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            // Each pass converts the current row; the cursor itself is owned and closed by the
            // paging source, not by this method.
            while(cursor.moveToNext()) {
              final Message _item;
              // A plain Message carries no contact name fields, unlike the Messages built in the
              // joined queries.
              _item = new Message();
              _item.setEncryptionKey(cursor.getString(_cursorIndexOfEncryptionKey));
              final boolean _tmpIsEncrypted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsEncrypted);
              _tmpIsEncrypted = _tmp != 0;
              _item.setEncrypted(_tmpIsEncrypted);
              // Reads id back as an int, matching the id the insert adapter wrote or SQLite
              // assigned.
              _item.setId(cursor.getInt(_cursorIndexOfId));
              _item.setMessageID(cursor.getString(_cursorIndexOfMessageID));
              _item.setUniqueID(cursor.getString(_cursorIndexOfUniqueID));
              // time is read as a long; since the SQL sets no order, callers that need time order
              // must sort the list themselves.
              _item.setTime(cursor.getLong(_cursorIndexOfTime));
              _item.setType(cursor.getString(_cursorIndexOfType));
              _item.setMessage(cursor.getString(_cursorIndexOfMessage));
              _item.setFromJID(cursor.getString(_cursorIndexOfFromJID));
              _item.setUserId(cursor.getString(_cursorIndexOfUserId));
              _item.setTo(cursor.getString(_cursorIndexOfTo));
              final boolean _tmpIsGroup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp_1 != 0;
              _item.setGroup(_tmpIsGroup);
              final boolean _tmpIsFailed;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsFailed);
              _tmpIsFailed = _tmp_2 != 0;
              _item.setFailed(_tmpIsFailed);
              final boolean _tmpIsFavorite;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_3 != 0;
              _item.setFavorite(_tmpIsFavorite);
              _item.setUrl(cursor.getString(_cursorIndexOfUrl));
              _item.setFileName(cursor.getString(_cursorIndexOfFileName));
              _item.setLocalFileName(cursor.getString(_cursorIndexOfLocalFileName));
              _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
              _item.setFileSize(cursor.getLong(_cursorIndexOfFileSize));
              _item.setMetadata(cursor.getString(_cursorIndexOfMetadata));
              _item.setStatus(cursor.getString(_cursorIndexOfStatus));
              _item.setRetryCount(cursor.getInt(_cursorIndexOfRetryCount));
              _item.setProgress(cursor.getInt(_cursorIndexOfProgress));
              _item.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
              _item.setTranslatedMessage(cursor.getString(_cursorIndexOfTranslatedMessage));
              _item.setTranslatedFrom(cursor.getString(_cursorIndexOfTranslatedFrom));
              _item.setTranslatedTo(cursor.getString(_cursorIndexOfTranslatedTo));
              _item.setTranslationLanguage(cursor.getString(_cursorIndexOfTranslationLanguage));
              final boolean _tmpNeedToShwTranslatedText;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
              _tmpNeedToShwTranslatedText = _tmp_4 != 0;
              _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
              final boolean _tmpIsReadByMe;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsReadByMe);
              _tmpIsReadByMe = _tmp_5 != 0;
              _item.setReadByMe(_tmpIsReadByMe);
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_6 != 0;
              _item.setRead(_tmpIsRead);
              final boolean _tmpIsSent;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSent);
              _tmpIsSent = _tmp_7 != 0;
              _item.setSent(_tmpIsSent);
              final boolean _tmpIsDelivered;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDelivered);
              _tmpIsDelivered = _tmp_8 != 0;
              _item.setDelivered(_tmpIsDelivered);
              final boolean _tmpIsReadAcknowledged;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsReadAcknowledged);
              _tmpIsReadAcknowledged = _tmp_9 != 0;
              _item.setReadAcknowledged(_tmpIsReadAcknowledged);
              _item.setImageWidth(cursor.getInt(_cursorIndexOfImageWidth));
              _item.setImageHeight(cursor.getInt(_cursorIndexOfImageHeight));
              // A missing latitude stays null instead of turning into a number.
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              _item.setLongitude(_tmpLongitude);
              _item.setAdvancedType(cursor.getInt(_cursorIndexOfAdvancedType));
              _item.setOriginalMessageID(cursor.getString(_cursorIndexOfOriginalMessageID));
              final boolean _tmpIsprivate;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsprivate);
              _tmpIsprivate = _tmp_10 != 0;
              _item.setIsprivate(_tmpIsprivate);
              // Each converted row is appended, so the list has exactly as many entries as the
              // page has rows.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Reads every message into memory at once, each with contact names. This join matches contacts
   * on messages.userId, not fromJID as the other joined queries do, so contactName here is the
   * conversation user's name rather than each sender's.
   */
  @Override
  public List<Messages> loadAllMessages() {
    // A LEFT JOIN keeps messages whose userId has no contact row; their two name columns come back
    // NULL.
    final String _sql = "SELECT  messages.*, contacts.user_name AS contactName,contacts.first_name as contactFirstName FROM messages LEFT JOIN contacts ON messages.userId = contacts.ejabberd_id";
    // Pooled query with no arguments; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query on the calling thread. The returned cursor must be closed, which the
    // try/finally below does even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // All column indices are resolved before the loop, so each row costs only value reads.
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // contactName and contactFirstName are aliases from the join; the lookup throws if either
      // alias is dropped from the SQL.
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactFirstName = _cursor.getColumnIndexOrThrow("contactFirstName");
      // Capacity is set from the full result count, because this query has no paging.
      final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
      // Visits every row once; an empty table returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Messages _item;
        final String contactName;
        // The name comes from the contact whose ejabberd_id equals the message's userId, per the
        // join above.
        contactName = _cursor.getString(_cursorIndexOfContactName);
        final String contactFirstName;
        contactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
        // Contact names are fixed at construction; the setters that follow fill only the stored
        // message columns.
        _item = new Messages(contactName,contactFirstName);
        _item.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setEncrypted(_tmpIsEncrypted);
        // id is read as an int for setId, the same for every mapper in this class.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _item.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _item.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _item.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _item.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _item.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _item.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _item.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _item.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _item.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _item.setReadAcknowledged(_tmpIsReadAcknowledged);
        _item.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _item.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        // Latitude stays null when the column is NULL, keeping the nullable Double of the insert
        // side intact.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _item.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _item.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _item.setIsprivate(_tmpIsprivate);
        // Appended in cursor order; the SQL has no ORDER BY, so that order is not guaranteed.
        _result.add(_item);
      }
      // The list is returned from inside try, and finally closes the cursor and releases the query
      // before the caller receives it.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the query object to Room's pool
      // only after nothing reads from it.
      _cursor.close();
      // Release returns the pooled query so a later acquire can reuse it; the query must not be
      // touched after this.
      _statement.release();
    }
  }

  /**
   * Paged source over every row as Message, watching only messages. Its SQL, watched table and
   * mapping are the same as those of the no-argument loadChatMessages, and each factory holds its
   * own pooled query.
   */
  @Override
  public DataSource.Factory<Integer, Message> loadAllMessagesPaged() {
    // No ORDER BY, so page contents follow whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM messages";
    // Size 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every source this factory creates reuses the one query acquired above.
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // false keeps page loads outside a transaction; the single watched table means only writes
        // to messages invalidate the source.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, "messages") {
          // Converts the rows of one page only; the paging source handles the LIMIT and OFFSET.
          @Override
          protected List<Message> convertRows(final Cursor cursor) {
            // Looks up columns by name once per page cursor; a missing column throws here before
            // any row is read.
            final int _cursorIndexOfEncryptionKey = cursor.getColumnIndexOrThrow("encryptionKey");
            final int _cursorIndexOfIsEncrypted = cursor.getColumnIndexOrThrow("isEncrypted");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMessageID = cursor.getColumnIndexOrThrow("messageID");
            final int _cursorIndexOfUniqueID = cursor.getColumnIndexOrThrow("uniqueID");
            final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfFromJID = cursor.getColumnIndexOrThrow("fromJID");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfTo = cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfIsGroup = cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfIsFailed = cursor.getColumnIndexOrThrow("isFailed");
            final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            final int _cursorIndexOfLocalFileName = cursor.getColumnIndexOrThrow("localFileName");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfFileSize = cursor.getColumnIndexOrThrow("fileSize");
            final int _cursorIndexOfMetadata = cursor.getColumnIndexOrThrow("metadata");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfRetryCount = cursor.getColumnIndexOrThrow("retryCount");
            final int _cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfTranslatedMessage = cursor.getColumnIndexOrThrow("translatedMessage");
            final int _cursorIndexOfTranslatedFrom = cursor.getColumnIndexOrThrow("translatedFrom");
            final int _cursorIndexOfTranslatedTo = cursor.getColumnIndexOrThrow("translatedTo");
            final int _cursorIndexOfTranslationLanguage = cursor.getColumnIndexOrThrow("translationLanguage");
            final int _cursorIndexOfNeedToShwTranslatedText = cursor.getColumnIndexOrThrow("needToShwTranslatedText");
            final int _cursorIndexOfIsReadByMe = cursor.getColumnIndexOrThrow("isReadByMe");
            final int _cursorIndexOfIsRead = cursor.getColumnIndexOrThrow("isRead");
            final int _cursorIndexOfIsSent = cursor.getColumnIndexOrThrow("isSent");
            final int _cursorIndexOfIsDelivered = cursor.getColumnIndexOrThrow("isDelivered");
            final int _cursorIndexOfIsReadAcknowledged = cursor.getColumnIndexOrThrow("isReadAcknowledged");
            final int _cursorIndexOfImageWidth = cursor.getColumnIndexOrThrow("imageWidth");
            final int _cursorIndexOfImageHeight = cursor.getColumnIndexOrThrow("imageHeight");
            final int _cursorIndexOfLatitude = cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAdvancedType = cursor.getColumnIndexOrThrow("advancedType");
            final int _cursorIndexOfOriginalMessageID = cursor.getColumnIndexOrThrow("originalMessageID");
            final int _cursorIndexOfIsprivate = cursor.getColumnIndexOrThrow("isprivate");
            // Capacity matches the page size that the cursor reports.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Message _item;
              // Message is built empty and then filled field by field from the row.
              _item = new Message();
              _item.setEncryptionKey(cursor.getString(_cursorIndexOfEncryptionKey));
              final boolean _tmpIsEncrypted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsEncrypted);
              _tmpIsEncrypted = _tmp != 0;
              _item.setEncrypted(_tmpIsEncrypted);
              _item.setId(cursor.getInt(_cursorIndexOfId));
              _item.setMessageID(cursor.getString(_cursorIndexOfMessageID));
              _item.setUniqueID(cursor.getString(_cursorIndexOfUniqueID));
              _item.setTime(cursor.getLong(_cursorIndexOfTime));
              _item.setType(cursor.getString(_cursorIndexOfType));
              _item.setMessage(cursor.getString(_cursorIndexOfMessage));
              _item.setFromJID(cursor.getString(_cursorIndexOfFromJID));
              _item.setUserId(cursor.getString(_cursorIndexOfUserId));
              _item.setTo(cursor.getString(_cursorIndexOfTo));
              final boolean _tmpIsGroup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp_1 != 0;
              _item.setGroup(_tmpIsGroup);
              final boolean _tmpIsFailed;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsFailed);
              _tmpIsFailed = _tmp_2 != 0;
              _item.setFailed(_tmpIsFailed);
              final boolean _tmpIsFavorite;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_3 != 0;
              _item.setFavorite(_tmpIsFavorite);
              _item.setUrl(cursor.getString(_cursorIndexOfUrl));
              _item.setFileName(cursor.getString(_cursorIndexOfFileName));
              _item.setLocalFileName(cursor.getString(_cursorIndexOfLocalFileName));
              // duration is read as a long, the width it was bound with.
              _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
              _item.setFileSize(cursor.getLong(_cursorIndexOfFileSize));
              _item.setMetadata(cursor.getString(_cursorIndexOfMetadata));
              _item.setStatus(cursor.getString(_cursorIndexOfStatus));
              _item.setRetryCount(cursor.getInt(_cursorIndexOfRetryCount));
              _item.setProgress(cursor.getInt(_cursorIndexOfProgress));
              _item.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
              _item.setTranslatedMessage(cursor.getString(_cursorIndexOfTranslatedMessage));
              _item.setTranslatedFrom(cursor.getString(_cursorIndexOfTranslatedFrom));
              _item.setTranslatedTo(cursor.getString(_cursorIndexOfTranslatedTo));
              _item.setTranslationLanguage(cursor.getString(_cursorIndexOfTranslationLanguage));
              final boolean _tmpNeedToShwTranslatedText;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
              _tmpNeedToShwTranslatedText = _tmp_4 != 0;
              // The translation flag is stored as 1 or 0; updateTranslation sets it to 1 and
              // updateTranslationVisibility to either value.
              _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
              final boolean _tmpIsReadByMe;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsReadByMe);
              _tmpIsReadByMe = _tmp_5 != 0;
              _item.setReadByMe(_tmpIsReadByMe);
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_6 != 0;
              _item.setRead(_tmpIsRead);
              final boolean _tmpIsSent;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSent);
              _tmpIsSent = _tmp_7 != 0;
              _item.setSent(_tmpIsSent);
              final boolean _tmpIsDelivered;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDelivered);
              _tmpIsDelivered = _tmp_8 != 0;
              _item.setDelivered(_tmpIsDelivered);
              final boolean _tmpIsReadAcknowledged;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsReadAcknowledged);
              _tmpIsReadAcknowledged = _tmp_9 != 0;
              _item.setReadAcknowledged(_tmpIsReadAcknowledged);
              _item.setImageWidth(cursor.getInt(_cursorIndexOfImageWidth));
              _item.setImageHeight(cursor.getInt(_cursorIndexOfImageHeight));
              // Latitude and longitude each keep NULL as null through the isNull checks.
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              _item.setLongitude(_tmpLongitude);
              _item.setAdvancedType(cursor.getInt(_cursorIndexOfAdvancedType));
              _item.setOriginalMessageID(cursor.getString(_cursorIndexOfOriginalMessageID));
              final boolean _tmpIsprivate;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsprivate);
              _tmpIsprivate = _tmp_10 != 0;
              _item.setIsprivate(_tmpIsprivate);
              // Added in cursor order, one entry per row of the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paged source over rows with one messageID, normally a single row, though every row sharing the
   * ID is listed. The SQL has no join, so each Messages gets null contact names.
   */
  @Override
  public DataSource.Factory<Integer, Messages> loadMessage(
      final String messageID) {
    // Plain select with no join; the contact name columns are not available to the mapper below.
    final String _sql = "select * from messages where messageID = ?";
    // One argument, the messageID bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageID binds NULL, which matches no row, so every page is empty.
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    // Every source from this factory reuses the same bound messageID.
    return new DataSource.Factory<Integer, Messages>() {
      @Override
      public LimitOffsetDataSource<Messages> create() {
        // Only messages is watched, so any write to that table, not just to this row, invalidates
        // the source.
        return new LimitOffsetDataSource<Messages>(__db, _statement, false, "messages") {
          // Maps each row to Messages without reading contact columns.
          @Override
          protected List<Messages> convertRows(final Cursor cursor) {
            final int _cursorIndexOfEncryptionKey = cursor.getColumnIndexOrThrow("encryptionKey");
            final int _cursorIndexOfIsEncrypted = cursor.getColumnIndexOrThrow("isEncrypted");
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMessageID = cursor.getColumnIndexOrThrow("messageID");
            final int _cursorIndexOfUniqueID = cursor.getColumnIndexOrThrow("uniqueID");
            final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfFromJID = cursor.getColumnIndexOrThrow("fromJID");
            final int _cursorIndexOfUserId = cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfTo = cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfIsGroup = cursor.getColumnIndexOrThrow("isGroup");
            final int _cursorIndexOfIsFailed = cursor.getColumnIndexOrThrow("isFailed");
            final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final int _cursorIndexOfUrl = cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfFileName = cursor.getColumnIndexOrThrow("fileName");
            final int _cursorIndexOfLocalFileName = cursor.getColumnIndexOrThrow("localFileName");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfFileSize = cursor.getColumnIndexOrThrow("fileSize");
            final int _cursorIndexOfMetadata = cursor.getColumnIndexOrThrow("metadata");
            final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfRetryCount = cursor.getColumnIndexOrThrow("retryCount");
            final int _cursorIndexOfProgress = cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfThumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final int _cursorIndexOfTranslatedMessage = cursor.getColumnIndexOrThrow("translatedMessage");
            final int _cursorIndexOfTranslatedFrom = cursor.getColumnIndexOrThrow("translatedFrom");
            final int _cursorIndexOfTranslatedTo = cursor.getColumnIndexOrThrow("translatedTo");
            final int _cursorIndexOfTranslationLanguage = cursor.getColumnIndexOrThrow("translationLanguage");
            final int _cursorIndexOfNeedToShwTranslatedText = cursor.getColumnIndexOrThrow("needToShwTranslatedText");
            final int _cursorIndexOfIsReadByMe = cursor.getColumnIndexOrThrow("isReadByMe");
            final int _cursorIndexOfIsRead = cursor.getColumnIndexOrThrow("isRead");
            final int _cursorIndexOfIsSent = cursor.getColumnIndexOrThrow("isSent");
            final int _cursorIndexOfIsDelivered = cursor.getColumnIndexOrThrow("isDelivered");
            final int _cursorIndexOfIsReadAcknowledged = cursor.getColumnIndexOrThrow("isReadAcknowledged");
            final int _cursorIndexOfImageWidth = cursor.getColumnIndexOrThrow("imageWidth");
            final int _cursorIndexOfImageHeight = cursor.getColumnIndexOrThrow("imageHeight");
            final int _cursorIndexOfLatitude = cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAdvancedType = cursor.getColumnIndexOrThrow("advancedType");
            final int _cursorIndexOfOriginalMessageID = cursor.getColumnIndexOrThrow("originalMessageID");
            final int _cursorIndexOfIsprivate = cursor.getColumnIndexOrThrow("isprivate");
            // Capacity equals the number of rows in the page.
            final List<Messages> _result = new ArrayList<Messages>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Messages _item;
              // No contact columns are selected here, so both names are set to null instead of
              // being read from the cursor.
              final String contactName = null;
              final String contactFirstName = null;
              // The Messages constructor still takes the two names; null values here mean "no
              // contact".
              _item = new Messages(contactName,contactFirstName);
              _item.setEncryptionKey(cursor.getString(_cursorIndexOfEncryptionKey));
              final boolean _tmpIsEncrypted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsEncrypted);
              _tmpIsEncrypted = _tmp != 0;
              _item.setEncrypted(_tmpIsEncrypted);
              _item.setId(cursor.getInt(_cursorIndexOfId));
              _item.setMessageID(cursor.getString(_cursorIndexOfMessageID));
              _item.setUniqueID(cursor.getString(_cursorIndexOfUniqueID));
              _item.setTime(cursor.getLong(_cursorIndexOfTime));
              _item.setType(cursor.getString(_cursorIndexOfType));
              _item.setMessage(cursor.getString(_cursorIndexOfMessage));
              _item.setFromJID(cursor.getString(_cursorIndexOfFromJID));
              _item.setUserId(cursor.getString(_cursorIndexOfUserId));
              _item.setTo(cursor.getString(_cursorIndexOfTo));
              final boolean _tmpIsGroup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsGroup);
              _tmpIsGroup = _tmp_1 != 0;
              _item.setGroup(_tmpIsGroup);
              final boolean _tmpIsFailed;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsFailed);
              _tmpIsFailed = _tmp_2 != 0;
              _item.setFailed(_tmpIsFailed);
              final boolean _tmpIsFavorite;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_3 != 0;
              _item.setFavorite(_tmpIsFavorite);
              _item.setUrl(cursor.getString(_cursorIndexOfUrl));
              _item.setFileName(cursor.getString(_cursorIndexOfFileName));
              _item.setLocalFileName(cursor.getString(_cursorIndexOfLocalFileName));
              _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
              _item.setFileSize(cursor.getLong(_cursorIndexOfFileSize));
              _item.setMetadata(cursor.getString(_cursorIndexOfMetadata));
              _item.setStatus(cursor.getString(_cursorIndexOfStatus));
              _item.setRetryCount(cursor.getInt(_cursorIndexOfRetryCount));
              _item.setProgress(cursor.getInt(_cursorIndexOfProgress));
              _item.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
              _item.setTranslatedMessage(cursor.getString(_cursorIndexOfTranslatedMessage));
              _item.setTranslatedFrom(cursor.getString(_cursorIndexOfTranslatedFrom));
              _item.setTranslatedTo(cursor.getString(_cursorIndexOfTranslatedTo));
              _item.setTranslationLanguage(cursor.getString(_cursorIndexOfTranslationLanguage));
              final boolean _tmpNeedToShwTranslatedText;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
              _tmpNeedToShwTranslatedText = _tmp_4 != 0;
              _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
              final boolean _tmpIsReadByMe;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsReadByMe);
              _tmpIsReadByMe = _tmp_5 != 0;
              _item.setReadByMe(_tmpIsReadByMe);
              final boolean _tmpIsRead;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_6 != 0;
              _item.setRead(_tmpIsRead);
              final boolean _tmpIsSent;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSent);
              _tmpIsSent = _tmp_7 != 0;
              _item.setSent(_tmpIsSent);
              final boolean _tmpIsDelivered;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDelivered);
              _tmpIsDelivered = _tmp_8 != 0;
              _item.setDelivered(_tmpIsDelivered);
              final boolean _tmpIsReadAcknowledged;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsReadAcknowledged);
              _tmpIsReadAcknowledged = _tmp_9 != 0;
              _item.setReadAcknowledged(_tmpIsReadAcknowledged);
              _item.setImageWidth(cursor.getInt(_cursorIndexOfImageWidth));
              _item.setImageHeight(cursor.getInt(_cursorIndexOfImageHeight));
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              _item.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              _item.setLongitude(_tmpLongitude);
              _item.setAdvancedType(cursor.getInt(_cursorIndexOfAdvancedType));
              _item.setOriginalMessageID(cursor.getString(_cursorIndexOfOriginalMessageID));
              final boolean _tmpIsprivate;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsprivate);
              // isprivate reads true for any nonzero stored value.
              _tmpIsprivate = _tmp_10 != 0;
              _item.setIsprivate(_tmpIsprivate);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns LiveData that recomputes one message whenever Room reports that messages changed. It
   * emits null when no row matches, for example after deleteMessage removed the row.
   */
  @Override
  public LiveData<Messages> loadMessageLive(final String messageID) {
    // Plain select with no join; the emitted Messages has null contact names.
    final String _sql = "select * from messages where messageID = ?";
    // One argument, bound once here; every recompute reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageID binds NULL, so the LiveData always emits null.
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    // ComputableLiveData runs compute on Room's query executor, off the caller's thread, when the
    // LiveData becomes active and again after each invalidate.
    return new ComputableLiveData<Messages>(__db.getQueryExecutor()) {
      // Created on the first compute and kept, so later recomputes do not register a second
      // observer.
      private InvalidationTracker.Observer _observer;

      // Runs on the query executor; registers the observer on first use, then reads the current
      // row.
      @Override
      protected Messages compute() {
        // The null check makes registration happen once, on the first compute rather than when
        // this method returns.
        if (_observer == null) {
          // Watches only the messages table; a change to any message row triggers a recompute, not
          // only changes to this messageID.
          _observer = new InvalidationTracker.Observer("messages") {
            @Override
            public void onInvalidated(final Set<String> tables) {
              // invalidate marks the value stale and schedules compute again on the executor,
              // which emits the new row.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop it once this LiveData is no longer referenced,
          // so the database does not keep an abandoned LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute runs the same bound statement again; it is not released here because the
        // next invalidation needs it.
        final Cursor _cursor = __db.query(_statement);
        // Only the cursor is closed in this method's finally; the statement stays for later
        // recomputes.
        try {
          // Column indices are resolved on every compute, because each compute opens a new cursor.
          final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
          final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
          final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
          final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
          final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
          final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
          final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
          final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
          final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
          final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
          final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
          final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
          final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
          final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
          final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
          final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
          final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
          final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
          // Holds either the mapped row or null, and is assigned exactly once on each path.
          final Messages _result;
          // moveToFirst reads only the first row; further rows with the same messageID are
          // ignored.
          if(_cursor.moveToFirst()) {
            // No contact columns are selected, so the names are null rather than read.
            final String contactName = null;
            final String contactFirstName = null;
            // A new Messages object is built on every compute, so observers receive a fresh
            // instance each time.
            _result = new Messages(contactName,contactFirstName);
            _result.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setEncrypted(_tmpIsEncrypted);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
            _result.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
            _result.setTime(_cursor.getLong(_cursorIndexOfTime));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _result.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setTo(_cursor.getString(_cursorIndexOfTo));
            final boolean _tmpIsGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
            _tmpIsGroup = _tmp_1 != 0;
            _result.setGroup(_tmpIsGroup);
            final boolean _tmpIsFailed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
            _tmpIsFailed = _tmp_2 != 0;
            _result.setFailed(_tmpIsFailed);
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            _result.setFavorite(_tmpIsFavorite);
            _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
            _result.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
            _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
            _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            _result.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
            _result.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
            _result.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
            _result.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
            final boolean _tmpNeedToShwTranslatedText;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
            _tmpNeedToShwTranslatedText = _tmp_4 != 0;
            _result.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
            final boolean _tmpIsReadByMe;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
            _tmpIsReadByMe = _tmp_5 != 0;
            _result.setReadByMe(_tmpIsReadByMe);
            final boolean _tmpIsRead;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_6 != 0;
            _result.setRead(_tmpIsRead);
            final boolean _tmpIsSent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_7 != 0;
            _result.setSent(_tmpIsSent);
            final boolean _tmpIsDelivered;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
            _tmpIsDelivered = _tmp_8 != 0;
            _result.setDelivered(_tmpIsDelivered);
            final boolean _tmpIsReadAcknowledged;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
            _tmpIsReadAcknowledged = _tmp_9 != 0;
            _result.setReadAcknowledged(_tmpIsReadAcknowledged);
            _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
            _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
            // Latitude keeps NULL as null, the same as in every other mapper.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            _result.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
            _result.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
            final boolean _tmpIsprivate;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
            _tmpIsprivate = _tmp_10 != 0;
            _result.setIsprivate(_tmpIsprivate);
          } else {
            // No matching row makes the LiveData emit null.
            _result = null;
          }
          // Returned to ComputableLiveData, which posts it to observers.
          return _result;
        } finally {
          // Closing the cursor after every compute keeps one open cursor at most per recompute.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the garbage collector finalizes this object, since
      // compute may need it until then.
      @Override
      protected void finalize() {
        // After this release the statement belongs to Room's pool again and no compute can run.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Blocking lookup of one message with the sender's contact names, or null when no row matches.
   * With several matching rows only the first returned is used.
   */
  @Override
  public Messages loadMessageSync(final String messageID) {
    // Joins on fromJID like the filtered loadChatMessages, so contactName belongs to whoever sent
    // the message.
    final String _sql = "SELECT  messages.*, contacts.user_name AS contactName,contacts.first_name as contactFirstName FROM messages LEFT JOIN contacts ON messages.fromJID = contacts.ejabberd_id WHERE messages.messageID = ?";
    // One argument, the messageID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageID binds NULL, so the method returns null.
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    // Runs on the calling thread; the finally block closes the cursor and releases the query.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // These aliases come from the join; dropping one makes the lookup throw.
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactFirstName = _cursor.getColumnIndexOrThrow("contactFirstName");
      // Assigned exactly once on either branch below.
      final Messages _result;
      // A false moveToFirst means no row matched; the result is then null and callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final String contactName;
        // NULL when the sender has no contact row, because of the LEFT JOIN.
        contactName = _cursor.getString(_cursorIndexOfContactName);
        final String contactFirstName;
        contactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
        // Built with the joined names; the setters fill the stored columns.
        _result = new Messages(contactName,contactFirstName);
        _result.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setEncrypted(_tmpIsEncrypted);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Equal to the argument, since the WHERE clause matched on it.
        _result.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _result.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _result.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _result.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _result.setFavorite(_tmpIsFavorite);
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _result.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _result.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _result.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _result.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _result.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _result.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _result.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _result.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _result.setReadAcknowledged(_tmpIsReadAcknowledged);
        _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        // A missing latitude stays null.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        _result.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _result.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _result.setIsprivate(_tmpIsprivate);
      } else {
        // Null result when no row matches, as described above.
        _result = null;
      }
      // Returned after finally has run, so the cursor is already closed for the caller.
      return _result;
    } finally {
      // Cursor closed before the pooled query is released.
      _cursor.close();
      // The query returns to Room's pool and must not be used again.
      _statement.release();
    }
  }

  /**
   * Same as loadMessageSync but keyed by uniqueID: returns the first matching message with its
   * sender's contact names, or null.
   */
  @Override
  public Messages loadMessageByUniqueIDSync(final String uniqueID) {
    // The LEFT JOIN on fromJID keeps the message even when its sender has no contact row.
    final String _sql = "SELECT  messages.*, contacts.user_name AS contactName,contacts.first_name as contactFirstName FROM messages LEFT JOIN contacts ON messages.fromJID = contacts.ejabberd_id WHERE messages.uniqueID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueID);
    }
    // Runs at once on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // The two alias lookups throw if the join columns are removed from the SQL.
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactFirstName = _cursor.getColumnIndexOrThrow("contactFirstName");
      final Messages _result;
      // Only the first row is read; with no row the result is null.
      if(_cursor.moveToFirst()) {
        final String contactName;
        // contactName is NULL when no contact matches the sender.
        contactName = _cursor.getString(_cursorIndexOfContactName);
        final String contactFirstName;
        contactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
        _result = new Messages(contactName,contactFirstName);
        _result.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setEncrypted(_tmpIsEncrypted);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        // Equal to the argument, because the WHERE clause matched on uniqueID.
        _result.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _result.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _result.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _result.setFavorite(_tmpIsFavorite);
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _result.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _result.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _result.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _result.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _result.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _result.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _result.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _result.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _result.setReadAcknowledged(_tmpIsReadAcknowledged);
        _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        _result.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _result.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _result.setIsprivate(_tmpIsprivate);
      } else {
        // Null when no row has this uniqueID, for example after deleteMessage removed it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed, then the pooled query released, in the same order as the other immediate
      // reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * count(id) counts rows with a non-null id, so a user with 3 unread rows gives 3. An aggregate
   * always yields one row, so the else branch returning 0 is only a fallback. A null userId
   * matches nothing and gives 0.
   */
  @Override
  public int getUnreadMessageCount(final String userId) {
    // Only rows still marked 0 in isReadByMe count; clearUnreadMessages sets them to 1, after
    // which this returns 0 for that user.
    final String _sql = "select count(id) from messages where userId = ? AND isReadByMe = 0 ";
    // One argument, the userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL and matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs immediately; the single result column is read by position.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Moves to the one aggregate row.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the count.
        _result = _cursor.getInt(0);
      } else {
        // Fallback value when the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor closed, then the query released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks one message from a sender whose file still needs transfer: fewer than 3 retries and a
   * status other than the three listed. A row whose status is NULL is skipped, because NULL !=
   * 'completed' is not true in SQL, so a row needs some status text to be picked. A row with
   * retryCount 3 is never returned again.
   */
  @Override
  public com.dornevan.android.db.model.Message getNextFile(final String fromJID) {
    // limit 1 without ORDER BY leaves the choice among several candidates to SQLite, so the
    // returned row can differ from one call to the next after the table changes.
    final String _sql = "select * from messages where retryCount <3 AND fromJID = ? AND status!='completed' AND status!='uploading' AND status!='downloading'  limit 1";
    // One argument, the sender's fromJID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fromJID binds NULL, which matches no row, so the result is null.
    if (fromJID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromJID);
    }
    // Runs immediately; at most one row comes back because of limit 1.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // Assigned once on either branch below.
      final com.dornevan.android.db.model.Message _result;
      // No candidate left means null; the caller then has nothing to transfer for this sender.
      if(_cursor.moveToFirst()) {
        _result = new com.dornevan.android.db.model.Message();
        _result.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setEncrypted(_tmpIsEncrypted);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _result.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _result.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _result.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _result.setFavorite(_tmpIsFavorite);
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        // Never 'completed', 'uploading', 'downloading' or NULL, because of the WHERE clause.
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        // Always below 3 here, given the filter in the SQL.
        _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _result.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _result.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _result.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _result.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _result.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _result.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _result.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _result.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _result.setReadAcknowledged(_tmpIsReadAcknowledged);
        _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        _result.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _result.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _result.setIsprivate(_tmpIsprivate);
      } else {
        // Null when every file of this sender is finished, in progress or out of retries.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed before the query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the raw isGroup integer of the first matching row, 1 or 0 as the insert adapter stored
   * it. It returns 0 when no row has that messageID, so a missing message looks the same as a
   * non-group one.
   */
  @Override
  public int isGroupMessage(final String messageID) {
    // Selects a single column, so the result is read by position rather than by name.
    final String _sql = "SELECT isGroup FROM messages WHERE messageID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageID matches no row and leads to the 0 fallback.
    if (messageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        // Column 0 is isGroup, the only selected column.
        _result = _cursor.getInt(0);
      } else {
        // Fallback for no matching row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message of one conversation whose type equals the given string, oldest first,
   * with sender contact names. Any type value works; the method does not restrict it to images.
   */
  @Override
  public List<Messages> getImageMessagesInthread(final String userId, final String type) {
    // Sorted by time ascending, the reverse of the paged chat query; the join on fromJID supplies
    // each sender's names.
    final String _sql = "SELECT  messages.*, contacts.user_name AS contactName,contacts.first_name as contactFirstName FROM messages LEFT JOIN contacts ON messages.fromJID = contacts.ejabberd_id WHERE messages.userId = ? and messages.type=? ORDER BY time ASC";
    // Two arguments: userId then type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // A null type binds NULL, which no row equals, so the list is empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Runs immediately and loads every matching row into memory.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
      final int _cursorIndexOfContactFirstName = _cursor.getColumnIndexOrThrow("contactFirstName");
      // Capacity equals the full number of matching rows.
      final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
      // One pass per row; no match gives an empty list.
      while(_cursor.moveToNext()) {
        final Messages _item;
        final String contactName;
        // NULL when the sender has no contact row.
        contactName = _cursor.getString(_cursorIndexOfContactName);
        final String contactFirstName;
        contactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
        _item = new Messages(contactName,contactFirstName);
        _item.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setEncrypted(_tmpIsEncrypted);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _item.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        // The time that the SQL sorted on, read as a long.
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        // Always equals the type argument, because of the WHERE clause.
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _item.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _item.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _item.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _item.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _item.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _item.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _item.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _item.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _item.setReadAcknowledged(_tmpIsReadAcknowledged);
        _item.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _item.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _item.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _item.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _item.setIsprivate(_tmpIsprivate);
        // Appended in ascending time order.
        _result.add(_item);
      }
      // The list is returned after finally closes the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns messages in one conversation sent by someone other than myJid that have not yet had a
   * read acknowledgement recorded. After handling each, setReadAcknowledged removes it from later
   * results. Rows with a NULL fromJID are excluded, because NULL != x is not true, and a null
   * myJid likewise returns an empty list.
   */
  @Override
  public List<com.dornevan.android.db.model.Message> getMessagesToAcknowledgeRead(
      final String userId, final String myJid) {
    // Three conditions: the conversation, a sender other than myJid, and isReadAcknowledged still
    // 0.
    final String _sql = "SELECT * FROM messages  WHERE userId = ? AND fromJID !=? AND isReadAcknowledged = 0";
    // Two arguments: userId then myJid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // myJid fills placeholder 2; binding NULL here makes the != comparison unknown for every row,
    // so nothing is returned.
    if (myJid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myJid);
    }
    // Runs immediately on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // Capacity equals the number of pending messages.
      final List<com.dornevan.android.db.model.Message> _result = new ArrayList<com.dornevan.android.db.model.Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final com.dornevan.android.db.model.Message _item;
        // Plain Message without contact names, since the SQL has no join.
        _item = new com.dornevan.android.db.model.Message();
        _item.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setEncrypted(_tmpIsEncrypted);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _item.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _item.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _item.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _item.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _item.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _item.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _item.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _item.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _item.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        // Always false here, because the SQL selects only rows where the flag is 0.
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _item.setReadAcknowledged(_tmpIsReadAcknowledged);
        _item.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _item.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _item.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _item.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _item.setIsprivate(_tmpIsprivate);
        // Appended in cursor order; the SQL has no ORDER BY.
        _result.add(_item);
      }
      // Returned after the cursor is closed and the query released.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like loadMessageByUniqueIDSync without the join: returns a plain Message for the first row
   * with this uniqueID, or null. The FROM clause gives messages an alias equal to its own name,
   * which changes nothing in the result.
   */
  @Override
  public com.dornevan.android.db.model.Message getMessageByUniqueId(final String uniqueId) {
    // No join, so no contact names are available.
    final String _sql = "SELECT * FROM messages messages WHERE uniqueID =?";
    // One argument, the uniqueID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    // Runs immediately; only the first row is read below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      final com.dornevan.android.db.model.Message _result;
      // No row means a null result.
      if(_cursor.moveToFirst()) {
        // Built empty and filled from the row.
        _result = new com.dornevan.android.db.model.Message();
        _result.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setEncrypted(_tmpIsEncrypted);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        // Equal to the argument, because the WHERE clause matched on it.
        _result.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _result.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _result.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _result.setFavorite(_tmpIsFavorite);
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _result.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _result.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _result.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _result.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _result.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _result.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _result.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _result.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _result.setReadAcknowledged(_tmpIsReadAcknowledged);
        _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        _result.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _result.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _result.setIsprivate(_tmpIsprivate);
      } else {
        // Null when no message has this uniqueID.
        _result = null;
      }
      // Returned after the cursor is closed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all unread rows across every conversation, loaded into memory at once, unlike
   * getUnreadMessageCount, which counts one user's rows.
   */
  @Override
  public List<com.dornevan.android.db.model.Message> getUnreadMessages() {
    // No userId filter, so one call reads unread rows of every conversation.
    final String _sql = "select * from messages where isReadByMe=0";
    // No placeholders, so the pooled query is taken with size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs immediately on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // Capacity equals the total number of unread rows.
      final List<com.dornevan.android.db.model.Message> _result = new ArrayList<com.dornevan.android.db.model.Message>(_cursor.getCount());
      // One entry per unread row; none gives an empty list.
      while(_cursor.moveToNext()) {
        final com.dornevan.android.db.model.Message _item;
        _item = new com.dornevan.android.db.model.Message();
        _item.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setEncrypted(_tmpIsEncrypted);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _item.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _item.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _item.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _item.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _item.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        // Always 0 here, so setReadByMe receives false for every row, given the WHERE clause.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _item.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _item.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _item.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _item.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _item.setReadAcknowledged(_tmpIsReadAcknowledged);
        _item.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _item.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _item.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _item.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _item.setIsprivate(_tmpIsprivate);
        _result.add(_item);
      }
      // Returned after the cursor is closed and the query released.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as Messages with null contact names, since the SQL has no join;
   * loadAllMessages is the variant that fills them.
   */
  @Override
  public List<Messages> getAllMessages() {
    // Selects the whole table without order or filter.
    final String _sql = "SELECT * FROM messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs immediately and reads every row into memory.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEncryptionKey = _cursor.getColumnIndexOrThrow("encryptionKey");
      final int _cursorIndexOfIsEncrypted = _cursor.getColumnIndexOrThrow("isEncrypted");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessageID = _cursor.getColumnIndexOrThrow("messageID");
      final int _cursorIndexOfUniqueID = _cursor.getColumnIndexOrThrow("uniqueID");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFromJID = _cursor.getColumnIndexOrThrow("fromJID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfIsGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfIsFailed = _cursor.getColumnIndexOrThrow("isFailed");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfLocalFileName = _cursor.getColumnIndexOrThrow("localFileName");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfRetryCount = _cursor.getColumnIndexOrThrow("retryCount");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfTranslatedMessage = _cursor.getColumnIndexOrThrow("translatedMessage");
      final int _cursorIndexOfTranslatedFrom = _cursor.getColumnIndexOrThrow("translatedFrom");
      final int _cursorIndexOfTranslatedTo = _cursor.getColumnIndexOrThrow("translatedTo");
      final int _cursorIndexOfTranslationLanguage = _cursor.getColumnIndexOrThrow("translationLanguage");
      final int _cursorIndexOfNeedToShwTranslatedText = _cursor.getColumnIndexOrThrow("needToShwTranslatedText");
      final int _cursorIndexOfIsReadByMe = _cursor.getColumnIndexOrThrow("isReadByMe");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      final int _cursorIndexOfIsDelivered = _cursor.getColumnIndexOrThrow("isDelivered");
      final int _cursorIndexOfIsReadAcknowledged = _cursor.getColumnIndexOrThrow("isReadAcknowledged");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAdvancedType = _cursor.getColumnIndexOrThrow("advancedType");
      final int _cursorIndexOfOriginalMessageID = _cursor.getColumnIndexOrThrow("originalMessageID");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      // Capacity equals the table's row count.
      final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Messages _item;
        // No contact columns are selected, so both names are null.
        final String contactName = null;
        final String contactFirstName = null;
        // Messages still needs the two names in its constructor; null marks them as absent.
        _item = new Messages(contactName,contactFirstName);
        _item.setEncryptionKey(_cursor.getString(_cursorIndexOfEncryptionKey));
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item.setEncrypted(_tmpIsEncrypted);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageID(_cursor.getString(_cursorIndexOfMessageID));
        _item.setUniqueID(_cursor.getString(_cursorIndexOfUniqueID));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFromJID(_cursor.getString(_cursorIndexOfFromJID));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final boolean _tmpIsFailed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFailed);
        _tmpIsFailed = _tmp_2 != 0;
        _item.setFailed(_tmpIsFailed);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setLocalFileName(_cursor.getString(_cursorIndexOfLocalFileName));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setTranslatedMessage(_cursor.getString(_cursorIndexOfTranslatedMessage));
        _item.setTranslatedFrom(_cursor.getString(_cursorIndexOfTranslatedFrom));
        _item.setTranslatedTo(_cursor.getString(_cursorIndexOfTranslatedTo));
        _item.setTranslationLanguage(_cursor.getString(_cursorIndexOfTranslationLanguage));
        final boolean _tmpNeedToShwTranslatedText;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedToShwTranslatedText);
        _tmpNeedToShwTranslatedText = _tmp_4 != 0;
        _item.setNeedToShwTranslatedText(_tmpNeedToShwTranslatedText);
        final boolean _tmpIsReadByMe;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReadByMe);
        _tmpIsReadByMe = _tmp_5 != 0;
        _item.setReadByMe(_tmpIsReadByMe);
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        _item.setRead(_tmpIsRead);
        final boolean _tmpIsSent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
        _tmpIsSent = _tmp_7 != 0;
        _item.setSent(_tmpIsSent);
        final boolean _tmpIsDelivered;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDelivered);
        _tmpIsDelivered = _tmp_8 != 0;
        _item.setDelivered(_tmpIsDelivered);
        final boolean _tmpIsReadAcknowledged;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadAcknowledged);
        _tmpIsReadAcknowledged = _tmp_9 != 0;
        _item.setReadAcknowledged(_tmpIsReadAcknowledged);
        _item.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
        _item.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _item.setAdvancedType(_cursor.getInt(_cursorIndexOfAdvancedType));
        _item.setOriginalMessageID(_cursor.getString(_cursorIndexOfOriginalMessageID));
        final boolean _tmpIsprivate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_10 != 0;
        _item.setIsprivate(_tmpIsprivate);
        // Appended in cursor order, which the SQL does not fix.
        _result.add(_item);
      }
      // Returned after the cursor is closed and the query released.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the messages of every listed user in one statement. The SQL is built on each call
   * because the number of placeholders depends on the array length: three IDs give DELETE FROM
   * messages WHERE userId IN(?,?,?).
   */
  @Override
  public void deleteAll(final String[] userIds) {
    // Room's builder gives a StringBuilder to which the SQL text and placeholders are appended.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The opening parenthesis of the IN list; the matching closing one is appended after the
    // placeholders.
    _stringBuilder.append("DELETE FROM messages WHERE userId IN(");
    // A null array throws NullPointerException here, before anything is compiled. With an empty
    // array the IN list has no placeholders, and the statement deletes no rows.
    final int _inputSize = userIds.length;
    // Appends one ? per element, separated by commas, so the placeholder count always equals the
    // array length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the IN list opened above.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a SharedSQLiteStatement, because the SQL text changes
    // with the array length and cannot be shared between calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Indices start at 1 and advance once per element, so element i binds placeholder i plus 1.
    for (String _item : userIds) {
      // A null element binds NULL, which no userId equals, so it removes nothing while the other
      // IDs still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advances after each element, so the last of n elements binds placeholder n.
      _argIndex ++;
    }
    // The transaction begins only after binding; the delete runs inside it, and ending the
    // transaction lets Room's invalidation tracking see the change to messages.
    __db.beginTransaction();
    try {
      // The row count is discarded, so a caller cannot tell how many messages were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction; without a prior success mark it rolls the delete back.
      __db.endTransaction();
    }
  }
}
