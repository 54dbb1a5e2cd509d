package com.dornevan.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornevan.android.db.model.Country;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation","NullableProblems"})
public final class CountryDAO_Impl implements CountryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCountry;

  public CountryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `country`(`id`,`name`,`shortName`,`countryCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryCode());
        }
      }
    };
  }

  @Override
  public void insert(final List<Country> countries) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Country getCountry(final long id) {
    final String _sql = "select * from country where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Country _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Country(_cursor);
      } else {
        // No country with this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Country> getCountryList() {
    final String _sql = "select * from country order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Country(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Country __entityCursorConverter_Country(Cursor cursor) {
    final Country _entity = new Country();
    _entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
    _entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
    _entity.setShortName(cursor.getString(cursor.getColumnIndexOrThrow("shortName")));
    _entity.setCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("countryCode")));
    return _entity;
  }
}
