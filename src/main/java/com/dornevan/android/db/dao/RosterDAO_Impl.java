/*
 * Keeps the roster table in SQLite through Room. insert and update write whole DornevanRoster
 * rows, two small UPDATE statements change the status or clear the block flag of the row for one
 * ejabberdId, clear empties the table, and getRoster exposes one row as LiveData. Every write runs
 * in its own transaction. The UPDATE and DELETE statements are compiled once in the constructor
 * and then acquired and released around each call. getRoster registers with the database's
 * invalidation tracker, so any write to roster through this database makes it recompute.
 */
package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.DornevanRoster;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation","NullableProblems"})
public final class RosterDAO_Impl implements RosterDAO {
  private final RoomDatabase __db;

  // Writes all six roster columns; one instance serves every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfDornevanRoster;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDornevanRoster;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTypingStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRoster;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RosterDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDornevanRoster = new EntityInsertionAdapter<DornevanRoster>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites an existing roster entry with the same key, so changed
        // fields are written. Unlike call history, an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `roster`(`id`,`ejabberdId`,`isOnline`,`status`,`lastSeen`,`isBlocked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DornevanRoster value) {
        stmt.bindLong(1, value.getId());
        if (value.getEjabberdId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEjabberdId());
        }
        final int _tmp;
        // Flags are stored as 1 or 0, and getRoster reads back any non-zero value as true.
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        stmt.bindLong(5, value.getLastSeen());
        final int _tmp_1;
        _tmp_1 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfDornevanRoster = new EntityDeletionOrUpdateAdapter<DornevanRoster>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound to SET id and WHERE id, so the key stays put and the other five
        // columns are overwritten; OR REPLACE deletes any other row that would clash on a unique
        // constraint.
        return "UPDATE OR REPLACE `roster` SET `id` = ?,`ejabberdId` = ?,`isOnline` = ?,`status` = ?,`lastSeen` = ?,`isBlocked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DornevanRoster value) {
        stmt.bindLong(1, value.getId());
        if (value.getEjabberdId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEjabberdId());
        }
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        stmt.bindLong(5, value.getLastSeen());
        final int _tmp_1;
        _tmp_1 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Position 7 repeats the id from position 1 and feeds the WHERE clause.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateTypingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by ejabberdId rather than id and changes only the status column; == is SQLite's
        // synonym for =.
        final String _query = "UPDATE roster SET status= ? WHERE ejabberdId ==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only clears the block flag. lastSeen and status are left as they are.
        final String _query = "UPDATE roster SET isBlocked=0 WHERE ejabberdId ==?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every roster entry.
        final String _query = "DELETE FROM roster";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DornevanRoster dornevanRoster) {
    __db.beginTransaction();
    try {
      // Runs inside a transaction, so a failure rolls the insert back instead of committing it.
      __insertionAdapterOfDornevanRoster.insert(dornevanRoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DornevanRoster dornevanRoster) {
    __db.beginTransaction();
    try {
      // The changed-row count from handle is ignored; an entity whose id has no row changes
      // nothing and raises no error.
      __updateAdapterOfDornevanRoster.handle(dornevanRoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTypingStatus(final String status, final String ejabberdId) {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTypingStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      // A null ejabberdId is bound as NULL, and because a comparison with NULL is never true in
      // SQL, no row is updated.
      if (ejabberdId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ejabberdId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTypingStatus.release(_stmt);
    }
  }

  @Override
  public int updateRoster(final String ejabberdId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoster.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (ejabberdId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ejabberdId);
      }
      // The number of rows whose block flag was cleared: 0 means no roster row has this
      // ejabberdId, and more than 1 is possible if several rows share it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoster.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<DornevanRoster> getRoster(final String ejabberdId) {
    // A null ejabberdId matches nothing here, so the LiveData then holds null.
    final String _sql = "SELECT * FROM roster WHERE ejabberdId == ?";
    // Bound once up front and reused for every recompute, so watching a different ejabberdId takes
    // a new call to getRoster.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ejabberdId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ejabberdId);
    }
    return new ComputableLiveData<DornevanRoster>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected DornevanRoster compute() {
        // Created on the first compute only. The tracker keeps it weakly, so holding it in this
        // field keeps the registration alive as long as this LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("roster") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the roster table through this database, including updateTypingStatus,
              // updateRoster and clear, triggers a recompute with the same bound ejabberdId.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEjabberdId = _cursor.getColumnIndexOrThrow("ejabberdId");
          final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("isOnline");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
          final int _cursorIndexOfBlocked = _cursor.getColumnIndexOrThrow("isBlocked");
          final DornevanRoster _result;
          // Only the first matching row is read; if there is none, the value is null.
          if (_cursor.moveToFirst()) {
            _result = new DornevanRoster();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpEjabberdId;
            _tmpEjabberdId = _cursor.getString(_cursorIndexOfEjabberdId);
            _result.setEjabberdId(_tmpEjabberdId);
            final boolean _tmpOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp != 0;
            _result.setOnline(_tmpOnline);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final long _tmpLastSeen;
            _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
            _result.setLastSeen(_tmpLastSeen);
            final boolean _tmpBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_1 != 0;
            _result.setBlocked(_tmpBlocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when this object is garbage-collected, because every
        // recompute still needs its bound argument.
        _statement.release();
      }
    }.getLiveData();
  }
}
