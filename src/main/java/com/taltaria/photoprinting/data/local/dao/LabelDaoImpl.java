/*
 * Stores Address objects in the labels table through SQLite statements prepared once in the
 * constructor on one RoomDatabase. Each write method opens a transaction, runs its statement,
 * marks success and ends the transaction, so a thrown exception rolls the write back. Fields map
 * by position: line1 to labels_id, line2 to labels_key, city to labels_value and postcode to
 * labels_language. getLabelsByLanguage binds its argument at once but touches the database only
 * when the returned Maybe is subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Address;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LabelDaoImpl extends LabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAddress;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAddress;

  private final SharedSQLiteStatement __deleteAllAdapter;

  public LabelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four Address fields to the four placeholders in column order, and writes a null
    // field as SQL NULL instead of throwing.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostcode());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row whose labels_id already exists is deleted and the new one
        // written, so inserting the same line1 twice overwrites instead of failing.
        return "INSERT OR REPLACE INTO `labels`(`labels_id`,`labels_key`,`labels_value`,`labels_language`) VALUES (?,?,?,?)";
      }
    };
    // Only line1 is bound, because the delete matches on labels_id alone.
    this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `labels` WHERE `labels_id` = ?";
      }
    };
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostcode());
        }
        // Placeholder 5 is the WHERE key and reuses line1, so the update rewrites the row whose
        // labels_id equals the object's line1.
        if (value.getLine1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLine1());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the caller's finally then ends the
        // transaction unmarked, which rolls it back.
        return "UPDATE OR ABORT `labels` SET `labels_id` = ?,`labels_key` = ?,`labels_value` = ?,`labels_language` = ? WHERE `labels_id` = ?";
      }
    };
    // One statement is shared across deleteAll calls, so every acquire must be paired with a
    // release.
    this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM labels";
        return _query;
      }
    };
  }

  /**
   * All entities go in under one transaction and their row ids come back in list order, so a throw
   * part way through keeps none of them.
   */
  @Override
  public List<Long> insertAll(final List<Address> entities) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAddress.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public long insert(final Address entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAddress.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows changed: 0 when no row has labels_id equal to the entity's line1, and
   * also 0 for a null line1, since = NULL never matches.
   */
  public int update(final Address entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAddress.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The outer transaction makes the inherited delete-then-insert one unit. The transactions opened
   * by deleteAll and insertAll nest inside it, so if the insert throws, the delete is undone too
   * and the table keeps its old rows.
   */
  @Override
  public List<Address> insertAll2(List<Address> entities) {
    __db.beginTransaction();
    try {
      List<Address> _result = super.insertAll2(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even when the delete throws.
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
  public Maybe<List<Address>> getLabelsByLanguage(String language) {
    final String _sql = "SELECT * FROM labels WHERE labels_language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL, and labels_language = NULL is never true in SQL, so the result
    // is an empty list.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Maybe.fromCallable defers the query until subscription and reruns call on every subscription
    // with the same bound statement.
    return Maybe.fromCallable(new Callable<List<Address>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Address> call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the mapping does not depend on the column order that
          // SELECT * returns; a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("labels_id");
          final int _cursorIndexOfLine1 = _cursor.getColumnIndexOrThrow("labels_key");
          final int _cursorIndexOfLine2 = _cursor.getColumnIndexOrThrow("labels_value");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("labels_language");
          // The list is presized to the row count, and with no matching rows the Maybe emits an
          // empty list instead of completing empty.
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Address _item;
            _item = new Address();
            final String _tmpLine1;
            _tmpLine1 = _cursor.getString(_cursorIndexOfId);
            _item.setLine1(_tmpLine1);
            final String _tmpLine2;
            _tmpLine2 = _cursor.getString(_cursorIndexOfLine1);
            _item.setLine2(_tmpLine2);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfLine2);
            _item.setCity(_tmpCity);
            final String _tmpPostcode;
            _tmpPostcode = _cursor.getString(_cursorIndexOfCity);
            _item.setPostcode(_tmpPostcode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
