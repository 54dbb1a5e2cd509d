/*
 * Stores and reads call history rows in SQLite through Room, and also updates roster rows. The
 * constructor builds three reusable statements on the given database: an insert for call rows, a
 * keyed update for roster rows and a delete of all call history. insert, update and clear each run
 * one of these inside its own transaction. getHistories joins call rows to contacts for a paged,
 * newest-first list, while getHistory exposes a single call row as LiveData that recomputes
 * whenever call_history changes. All work goes through the one RoomDatabase passed in, which also
 * supplies the query executor and invalidation tracker the two reads rely on.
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

import com.dornevan.android.db.model.CallHistories;
import com.dornevan.android.db.model.CallHistory;
import com.dornevan.android.db.model.DornevanRoster;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation","NullableProblems"})
public final class HitoryDAO_Impl implements HitoryDAO {
  // Shared by every method: it opens the transactions, runs the queries and carries the
  // invalidation tracker, so the readers here see writes made through the same database.
  private final RoomDatabase __db;

  // Built once here and reused; on each insert the adapter acquires its compiled statement from
  // the database and binds one CallHistory into it.
  private final EntityInsertionAdapter __insertionAdapterOfCallHistory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDornevanRoster;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HitoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallHistory = new EntityInsertionAdapter<CallHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that the new one collides with on a constraint.
        // nullif turns an id of 0 into NULL, so a new call row leaves its key to the column's
        // default rather than storing 0.
        return "INSERT OR REPLACE INTO `call_history`(`id`,`callId`,`user`,`isVideo`,`isMissedCall`,`isOutGoing`,`duration`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallHistory value) {
        // Position 1 feeds nullif(?, 0): for example, id 0 becomes NULL, while id 42 is written as
        // 42 and replaces any existing row 42.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCallId());
        // A null user is bound as SQL NULL; such a row matches no contact in getHistories' join,
        // so its contact columns come back null.
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMissedCall() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOutGoing() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getTime());
      }
    };
    // Although the rest of this class handles call history, this adapter writes to the roster
    // table, matching rows by id.
    this.__updateAdapterOfDornevanRoster = new EntityDeletionOrUpdateAdapter<DornevanRoster>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so the key never moves; OR REPLACE deletes
        // any other row that would clash on a unique constraint during the update. A
        // DornevanRoster whose id has no row changes nothing.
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
        // Position 7 is the WHERE key; binding the same getId() here as at position 1 is what
        // keeps SET id from changing the key.
        stmt.bindLong(7, value.getId());
      }
    };
    // Takes no arguments, so one compiled statement can be shared across calls; clear hands it out
    // with acquire and back with release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM call_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CallHistory callHistory) {
    // The transaction makes the insert all-or-nothing: if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallHistory.insert(callHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DornevanRoster dornevanRoster) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; the count of changed rows it returns is
      // dropped here, so callers cannot tell whether the id existed.
      __updateAdapterOfDornevanRoster.handle(dornevanRoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is taken before the transaction and given back in finally, after
    // endTransaction, so it is returned even when the delete throws.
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
  public DataSource.Factory<Integer, CallHistories> getHistories() {
    // LEFT JOIN keeps each call even without a matching contact, and then profilePic, contactName
    // and contactFirstName are null; time DESC puts the newest call first. A user that matches two
    // contacts rows makes that call appear twice.
    final String _sql = "SELECT call_history.*, contacts.avatar_url AS profilePic, contacts.user_name AS contactName, contacts.first_name as contactFirstName  FROM call_history LEFT JOIN contacts ON call_history.user = contacts.ejabberd_id order by time DESC";
    // Acquired once per getHistories call and shared by every data source the factory creates,
    // since the query has no arguments that could differ between them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CallHistories>() {
      @Override
      public LimitOffsetDataSource<CallHistories> create() {
        // LimitOffsetDataSource runs the query in LIMIT/OFFSET pages. Because call_history and
        // contacts are listed, it invalidates itself when either table changes, and the paging
        // layer then calls create() again.
        return new LimitOffsetDataSource<CallHistories>(__db, _statement, false, "call_history","contacts") {
          @Override
          protected List<CallHistories> convertRows(Cursor cursor) {
            // Columns are looked up by the names and aliases in the SELECT; if any alias is
            // renamed, getColumnIndexOrThrow throws and the whole page fails.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCallId = cursor.getColumnIndexOrThrow("callId");
            final int _cursorIndexOfUser = cursor.getColumnIndexOrThrow("user");
            final int _cursorIndexOfIsVideo = cursor.getColumnIndexOrThrow("isVideo");
            final int _cursorIndexOfIsMissedCall = cursor.getColumnIndexOrThrow("isMissedCall");
            final int _cursorIndexOfIsOutGoing = cursor.getColumnIndexOrThrow("isOutGoing");
            final int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfProfilePic = cursor.getColumnIndexOrThrow("profilePic");
            final int _cursorIndexOfContactName = cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactFirstName = cursor.getColumnIndexOrThrow("contactFirstName");
            // Sized from the row count of the current page, so each page becomes a list of exactly
            // the rows the cursor holds.
            final List<CallHistories> _result = new ArrayList<CallHistories>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CallHistories _item;
              _item = new CallHistories();
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpCallId;
              _tmpCallId = cursor.getLong(_cursorIndexOfCallId);
              _item.setCallId(_tmpCallId);
              final String _tmpUser;
              _tmpUser = cursor.getString(_cursorIndexOfUser);
              _item.setUser(_tmpUser);
              final boolean _tmpIsVideo;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsVideo);
              // Any non-zero stored value reads as true and 0 as false, matching the 1/0 written
              // by the insert adapter.
              _tmpIsVideo = _tmp != 0;
              _item.setVideo(_tmpIsVideo);
              final boolean _tmpIsMissedCall;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMissedCall);
              _tmpIsMissedCall = _tmp_1 != 0;
              _item.setMissedCall(_tmpIsMissedCall);
              final boolean _tmpIsOutGoing;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsOutGoing);
              _tmpIsOutGoing = _tmp_2 != 0;
              _item.setOutGoing(_tmpIsOutGoing);
              final int _tmpDuration;
              _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
              _item.setDuration(_tmpDuration);
              final long _tmpTime;
              _tmpTime = cursor.getLong(_cursorIndexOfTime);
              _item.setTime(_tmpTime);
              final String _tmpProfilePic;
              _tmpProfilePic = cursor.getString(_cursorIndexOfProfilePic);
              _item.setProfilePic(_tmpProfilePic);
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

  @Override
  public LiveData<CallHistory> getHistory() {
    // There is no WHERE and no ORDER BY, and compute keeps only the first row SQLite returns, so
    // the query does not fix which call that is.
    final String _sql = "SELECT * FROM call_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on Room's query executor rather than the caller's thread and
    // posts each result to the returned LiveData.
    return new ComputableLiveData<CallHistory>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CallHistory compute() {
        // The observer is created on the first computation only and stored in this field. The
        // tracker holds it weakly, so this field is what keeps it registered for as long as this
        // LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("call_history") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to call_history marks the value stale, which runs compute again and
              // posts a fresh row or null.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is reused on every recompute, so it is not released here; only the
        // cursor is closed after each run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCallId = _cursor.getColumnIndexOrThrow("callId");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("isVideo");
          final int _cursorIndexOfIsMissedCall = _cursor.getColumnIndexOrThrow("isMissedCall");
          final int _cursorIndexOfIsOutGoing = _cursor.getColumnIndexOrThrow("isOutGoing");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final CallHistory _result;
          if (_cursor.moveToFirst()) {
            _result = new CallHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCallId;
            _tmpCallId = _cursor.getLong(_cursorIndexOfCallId);
            _result.setCallId(_tmpCallId);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            _result.setUser(_tmpUser);
            final boolean _tmpIsVideo;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp != 0;
            _result.setVideo(_tmpIsVideo);
            final boolean _tmpIsMissedCall;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMissedCall);
            _tmpIsMissedCall = _tmp_1 != 0;
            _result.setMissedCall(_tmpIsMissedCall);
            final boolean _tmpIsOutGoing;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutGoing);
            _tmpIsOutGoing = _tmp_2 != 0;
            _result.setOutGoing(_tmpIsOutGoing);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
          } else {
            // An empty table yields null, so observers of this LiveData have to handle a null
            // value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only when this object is garbage-collected, because every
        // recompute still needs it until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
