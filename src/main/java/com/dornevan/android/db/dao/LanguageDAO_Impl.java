/*
 * Writes and reads rows of the language table through Room. insert stores a whole list in one
 * transaction with INSERT OR REPLACE, getLanguage looks up one row by id, and getLanguageList
 * returns all rows sorted by name. Both reads run on the calling thread and return plain objects
 * rather than LiveData.
 */
package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.Language;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation","NullableProblems"})
public final class LanguageDAO_Impl implements LanguageDAO {
  private final RoomDatabase __db;

  // Compiled once per database and reused; each insert call binds the Language objects into it one
  // after another.
  private final EntityInsertionAdapter __insertionAdapterOfLanguage;

  public LanguageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        // Rows are keyed by id exactly as given: an id of 0 is stored as 0, and a Language whose
        // id already exists replaces that row.
        return "INSERT OR REPLACE INTO `language`(`id`,`languageCode`,`languageName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        stmt.bindLong(1, value.getId());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        if (value.getLanguageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageName());
        }
      }
    };
  }

  @Override
  public void insert(final List<? extends Language> languages) {
    __db.beginTransaction();
    try {
      // Every element is bound and executed inside this one transaction, so either the whole list
      // commits or, if any row throws, none of it does; an empty list writes nothing.
      __insertionAdapterOfLanguage.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Language getLanguage(final long id) {
    final String _sql = "select * from language where id=?";
    // The query is taken from Room's pool and released in finally together with the cursor, since
    // nothing needs it once the row is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("languageCode");
      final int _cursorIndexOfLanguageName = _cursor.getColumnIndexOrThrow("languageName");
      final Language _result;
      // Only the first matching row is used; when no row has this id, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new Language();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        _result.setLanguageCode(_tmpLanguageCode);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        _result.setLanguageName(_tmpLanguageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Language> getLanguageList() {
    // Sorted by languageName ascending; in SQLite, rows whose name is NULL come before all others.
    final String _sql = "select * from language order by languageName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("languageCode");
      final int _cursorIndexOfLanguageName = _cursor.getColumnIndexOrThrow("languageName");
      // An empty table gives an empty list, not null.
      final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Language _item;
        _item = new Language();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguageCode(_tmpLanguageCode);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        _item.setLanguageName(_tmpLanguageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
