/*
 * Stores and reads Country records in the `occasions` table through Room-style statement adapters
 * built once in the constructor and reused. Each write runs in its own transaction on the shared
 * database: it marks success only after the statement returns, so a thrown exception ends the
 * transaction without that mark and rolls it back. Reads bind the language value when `getByCode`
 * is called but touch the database only when the returned Maybe runs. Cursor rows are turned back
 * into Country objects by a static helper.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Country;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the occasions table, storing Country objects.
 */
@SuppressWarnings("unchecked")
public class OccasionDao extends ItemDao {
  /**
   * The database passed in; every transaction and query in this class goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCountry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OccasionDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a 0 in the first slot into NULL. OR REPLACE swaps out any row whose unique
        // key clashes, so re-inserting an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `occasions`(`occasions_table_id`,`occasions_id`,`occasions_text`,`occasions_language`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.a());
        stmt.bindLong(2, value.b());
        if (value.c() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.c()); }
        if (value.d() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.d()); }
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `occasions` SET `occasions_table_id` = ?,`occasions_id` = ?,`occasions_text` = ?,`occasions_language` = ? WHERE `occasions_table_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Slot 5 binds `a()` again as the WHERE key, so the row that is updated is the one whose
        // `occasions_table_id` equals the value just written to that column.
        stmt.bindLong(1, value.a());
        stmt.bindLong(2, value.b());
        if (value.c() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.c()); }
        if (value.d() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.d()); }
        stmt.bindLong(5, value.a());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM occasions";
      }
    };
  }

  @Override
  public long insert(final Country entity) {
    __db.beginTransaction();
    try {
      // Returns the new row id; for a replaced row that is the id of the inserted replacement.
      long _result = __insertionAdapterOfCountry.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Country> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCountry.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Country entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, so 0 means no row had this
      // `occasions_table_id`.
      _total += __updateAdapterOfCountry.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the base delete-then-insert in one transaction.
   */
  @Override
  public List<Country> insertAll4(List<Country> model) {
    __db.beginTransaction();
    try {
      // If the base method throws, `setTransactionSuccessful` is skipped and all of its changes
      // roll back together.
      List<Country> _result = super.insertAll4(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, after
    // `endTransaction`, so it is returned to the holder even when the delete throws.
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

  @Override
  public Maybe<List<Country>> getByCode(String code) {
    final String _sql = "SELECT * FROM occasions WHERE occasions_language = ?";
    // The placeholder is bound now, and the query runs later on each subscription to the Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    return Maybe.fromCallable(new Callable<List<Country>>() {
      @Override
      public List<Country> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // A match with no rows still emits an empty list. The Maybe does not complete empty
          // here, because the callable never returns null.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readCountry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, so the bound
        // statement stays usable for repeated subscriptions.
        _statement.release();
      }
    });
  }

  /**
   * Columns are looked up by name, so SELECT * column order does not matter. A column that is
   * missing throws.
   */
  private static Country __readCountry(Cursor _cursor) {
    final Country _item = new Country();
    _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("occasions_table_id")));
    _item.b(_cursor.getLong(_cursor.getColumnIndexOrThrow("occasions_id")));
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("occasions_text")));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("occasions_language")));
    return _item;
  }
}
