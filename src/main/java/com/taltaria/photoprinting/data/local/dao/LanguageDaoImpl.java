/*
 * Stores Currency2 objects in the languages table using statements prepared once in the
 * constructor and run inside transactions on one RoomDatabase. Fields map by position: id to
 * languages_id, code to languages_name, symbol to languages_name_native and name to
 * languages_iso_code. insertAll3 wraps the inherited delete-then-insert in one outer transaction.
 * The lookup by ISO code runs lazily when its Maybe is subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Currency2;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LanguageDaoImpl extends LanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCurrency2;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrency2;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrency2;

  private final SharedSQLiteStatement __deleteAllAdapter;

  public LanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrency2 = new EntityInsertionAdapter<Currency2>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Currency2 value) {
        // id is a primitive long, so it is always bound and has no null branch, while each string
        // field becomes NULL when null.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose languages_id already exists deletes the old row and
        // writes the new one in its place.
        return "INSERT OR REPLACE INTO `languages`(`languages_id`,`languages_name`,`languages_name_native`,`languages_iso_code`) VALUES (?,?,?,?)";
      }
    };
    this.__deletionAdapterOfCurrency2 = new EntityDeletionOrUpdateAdapter<Currency2>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Currency2 value) {
        // The delete matches on languages_id only.
        stmt.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `languages` WHERE `languages_id` = ?";
      }
    };
    this.__updateAdapterOfCurrency2 = new EntityDeletionOrUpdateAdapter<Currency2>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Currency2 value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymbol());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Placeholder 5 is the WHERE key, so the row whose languages_id equals getId() is
        // rewritten. Placeholder 1 sets that same value, so the id stays unchanged.
        stmt.bindLong(5, value.getId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `languages` SET `languages_id` = ?,`languages_name` = ?,`languages_name_native` = ?,`languages_iso_code` = ? WHERE `languages_id` = ?";
      }
    };
    this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM languages";
        return _query;
      }
    };
  }

  /**
   * All entities go in under one transaction and their row ids come back in list order, so if one
   * insert throws, none are kept.
   */
  @Override
  public List<Long> insertAll(final List<Currency2> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCurrency2.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public long insert(final Currency2 entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCurrency2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, or 0 if no row has this id. UPDATE OR ABORT throws on a
   * constraint conflict, and the transaction then rolls back.
   */
  public int update(final Currency2 entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCurrency2.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The outer transaction makes deleteAll and insertAll one unit. Their own transactions nest
   * inside it, so a failing insert also brings back the deleted rows.
   */
  @Override
  public List<Currency2> insertAll3(List<Currency2> entities) {
    __db.beginTransaction();
    try {
      List<Currency2> _result = super.insertAll3(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends in finally, so
    // the shared statement is freed even on failure.
    final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public Maybe<Currency2> getLanguageByIsoCode(String isoCode) {
    // LIMIT 1 means at most one row is read, even when several rows share an ISO code.
    final String _sql = "SELECT * FROM languages WHERE languages_iso_code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null isoCode binds NULL, and languages_iso_code = NULL never matches, so the Maybe
    // completes empty.
    if (isoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isoCode);
    }
    return Maybe.fromCallable(new Callable<Currency2>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Currency2 call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("languages_id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("languages_name");
          final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("languages_name_native");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("languages_iso_code");
          final Currency2 _result;
          // When there is no row, _result is null. Maybe.fromCallable treats a null return as
          // completing with no value, so callers see an empty Maybe, not an error.
          if(_cursor.moveToFirst()) {
            _result = new Currency2();
            final long _tmpId;
            // Example: a row (3, 'French', 'Français', 'fr') gives id 3, code 'French', symbol
            // 'Français' and name 'fr'.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final String _tmpSymbol;
            _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            _result.setSymbol(_tmpSymbol);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
