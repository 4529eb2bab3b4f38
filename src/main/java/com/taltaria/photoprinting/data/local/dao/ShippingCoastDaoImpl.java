/*
 * Room data access for the shipping_coasts table, mapping Offer objects to and from its eleven
 * columns. The constructor builds reusable statements, each holding one SQL string and a binder
 * that fills its placeholders from an Offer. The write methods run those statements inside a
 * database transaction, so a failure rolls the change back. The two loaders build an IN (...)
 * query sized to the key list and bind it at once. They return a Maybe that runs the query and
 * maps each cursor row into a new Offer only when subscribed.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Offer;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ShippingCoastDaoImpl extends SizeDao {
  /**
   * Every adapter and query runs against this database, and its begin and end transaction calls
   * bracket each write method.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so an Offer that conflicts with an existing row's unique constraint
   * replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ShippingCoastDaoImpl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<Offer>(roomDatabase) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping_coasts`(`shipping_coasts_key`,`shipping_coasts_id`,`shipping_coasts_name`,`shipping_coasts_description`,`shipping_coasts_price`,`shipping_coasts_currency_code`,`shipping_coasts_region_id`,`shipping_coasts_region_name`,`shipping_coasts_order`,`shipping_coasts_size_id`,`shipping_coasts_additional_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 11 follow the column list in createQuery, so a column and its
      // binding must be moved together. Values that can be null are tested and bound as SQL NULL;
      // values passed to bindLong or bindDouble without a test are bound as they come.
      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        if (value.i() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.i());
        }
        stmt.bindLong(2, value.a());
        if (value.b() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.b());
        }
        if (value.c() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.c());
        }
        stmt.bindDouble(5, value.d());
        if (value.e() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.e());
        }
        stmt.bindLong(7, value.f());
        if (value.g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.g());
        }
        stmt.bindLong(9, value.h());
        stmt.bindLong(10, value.j());
        // Column 11 is the only numeric column with a null branch, so a null from k() is stored as
        // SQL NULL rather than as a number.
        if (value.k() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.k());
        }
      }
    };
    // Deletes by matching shipping_coasts_key alone, so only the value from i() is bound.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Offer>(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shipping_coasts` WHERE `shipping_coasts_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        if (value.i() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.i());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint violation stops the statement and throws, and the
    // transaction in update then rolls back.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Offer>(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `shipping_coasts` SET `shipping_coasts_key` = ?,`shipping_coasts_id` = ?,`shipping_coasts_name` = ?,`shipping_coasts_description` = ?,`shipping_coasts_price` = ?,`shipping_coasts_currency_code` = ?,`shipping_coasts_region_id` = ?,`shipping_coasts_region_name` = ?,`shipping_coasts_order` = ?,`shipping_coasts_size_id` = ?,`shipping_coasts_additional_price` = ? WHERE `shipping_coasts_key` = ?";
      }

      // Positions 1 to 11 repeat the insert binder's order and must stay aligned with the SET
      // list, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        if (value.i() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.i());
        }
        stmt.bindLong(2, value.a());
        if (value.b() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.b());
        }
        if (value.c() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.c());
        }
        stmt.bindDouble(5, value.d());
        if (value.e() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.e());
        }
        stmt.bindLong(7, value.f());
        if (value.g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.g());
        }
        stmt.bindLong(9, value.h());
        stmt.bindLong(10, value.j());
        if (value.k() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.k());
        }
        // Key bound again for the WHERE clause
        if (value.i() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.i());
        }
      }
    };
    // Compiled once and reused; each use must acquire it first and release it afterwards, as
    // deleteAll does.
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM shipping_coasts";
      }
    };
  }

  @Override
  public List<Long> insertAll(List<Offer> offers) {
    // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call. On success, the ids come
    // back in input order, one per Offer.
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(offers);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(Offer offer) {
    // Uses the same transaction pattern for one row and returns the row id that the insertion
    // adapter reports.
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(offer);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(Offer offer) {
    // handle returns the number of rows the UPDATE changed, so the result is 0 when no row has the
    // Offer's key.
    this.database.beginTransaction();
    try {
      int _total = 0;
      _total += this.updateAdapter.handle(offer);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction.
    // This returns it to the pool even when the delete throws.
    SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<List<Offer>> loadBySizes(List<String> keys, long country) {
    // Builds "SELECT ... IN (?,?,...) AND shipping_coasts_region_id =?" with one placeholder per
    // key. For keys ["a","b"] and country 7, the SQL gets two key placeholders and _argCount is 3.
    // "a" and "b" bind to positions 1 and 2, and 7 binds to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM shipping_coasts WHERE shipping_coasts_key IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shipping_coasts_region_id =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argPosition = 1;
    for (String _item : keys) {
      // A null key is bound as SQL NULL. NULL is never equal to a value in an IN test, so that
      // slot matches no row.
      if (_item == null) {
        _statement.bindNull(_argPosition);
      } else {
        _statement.bindString(_argPosition, _item);
      }
      _argPosition++;
    }
    // Points to the slot after the last key, 1 + keys.size(), which is where the trailing
    // placeholder sits.
    _argPosition = 1 + _inputSize;
    _statement.bindLong(_argPosition, country);
    // Binding happens now, but the query runs only when the Maybe is subscribed, on whatever
    // thread subscribes. The callable always returns a list, so the Maybe emits a list, possibly
    // empty, rather than completing empty.
    return Maybe.fromCallable(new Callable<List<Offer>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Offer> call() {
        final Cursor _cursor = database.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result set lacks a column, so a renamed column
          // fails here instead of yielding wrong data.
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("shipping_coasts_key");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("shipping_coasts_id");
          final int _cursorIndexOfShippingCoastsName = _cursor.getColumnIndexOrThrow("shipping_coasts_name");
          final int _cursorIndexOfShippingCoastsDescription = _cursor.getColumnIndexOrThrow("shipping_coasts_description");
          final int _cursorIndexOfShippingCoastsPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_price");
          final int _cursorIndexOfShippingCoastsCurrency = _cursor.getColumnIndexOrThrow("shipping_coasts_currency_code");
          final int _cursorIndexOfShippingCoastsCountryId = _cursor.getColumnIndexOrThrow("shipping_coasts_region_id");
          final int _cursorIndexOfShippingCoastsCountryName = _cursor.getColumnIndexOrThrow("shipping_coasts_region_name");
          final int _cursorIndexOfShippingCoastsOrder = _cursor.getColumnIndexOrThrow("shipping_coasts_order");
          final int _cursorIndexOfShippingCoastsSizeId = _cursor.getColumnIndexOrThrow("shipping_coasts_size_id");
          final int _cursorIndexOfShippingCoastsAdditionalPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_additional_price");
          final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Offer _item;
            _item = new Offer();
            // Several setters share a name such as a, b or c, and Java picks each overload by the
            // argument type. The cursor getter used (getLong, getInt, getDouble or getString)
            // therefore decides which setter receives each value, and changing a getter would send
            // the value to a different setter.
            _item.e(_cursor.getString(_cursorIndexOfKey));
            _item.a(_cursor.getLong(_cursorIndexOfId));
            _item.a(_cursor.getString(_cursorIndexOfShippingCoastsName));
            _item.b(_cursor.getString(_cursorIndexOfShippingCoastsDescription));
            _item.a(_cursor.getDouble(_cursorIndexOfShippingCoastsPrice));
            _item.c(_cursor.getString(_cursorIndexOfShippingCoastsCurrency));
            _item.b(_cursor.getLong(_cursorIndexOfShippingCoastsCountryId));
            _item.d(_cursor.getString(_cursorIndexOfShippingCoastsCountryName));
            _item.a(_cursor.getInt(_cursorIndexOfShippingCoastsOrder));
            _item.c(_cursor.getLong(_cursorIndexOfShippingCoastsSizeId));
            // isNull is checked first because getDouble reads SQL NULL as 0.0. This keeps a NULL
            // additional price as null.
            _item.a(_cursor.isNull(_cursorIndexOfShippingCoastsAdditionalPrice) ? null : _cursor.getDouble(_cursorIndexOfShippingCoastsAdditionalPrice));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the mapping throws.
          _cursor.close();
        }
      }
    });

  }

  @Override
  public Maybe<List<Offer>> loadSizes(List<String> keys, long id) {
    // Built the same way as loadBySizes, except the trailing placeholder is compared with
    // shipping_coasts_id. For keys ["k"] and id 4, the SQL has one key placeholder and 4 binds to
    // position 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM shipping_coasts WHERE shipping_coasts_key IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shipping_coasts_id =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argPosition = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argPosition);
      } else {
        _statement.bindString(_argPosition, _item);
      }
      _argPosition++;
    }
    _argPosition = 1 + _inputSize;
    _statement.bindLong(_argPosition, id);
    return Maybe.fromCallable(new Callable<List<Offer>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Offer> call() {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("shipping_coasts_key");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("shipping_coasts_id");
          final int _cursorIndexOfShippingCoastsName = _cursor.getColumnIndexOrThrow("shipping_coasts_name");
          final int _cursorIndexOfShippingCoastsDescription = _cursor.getColumnIndexOrThrow("shipping_coasts_description");
          final int _cursorIndexOfShippingCoastsPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_price");
          final int _cursorIndexOfShippingCoastsCurrency = _cursor.getColumnIndexOrThrow("shipping_coasts_currency_code");
          final int _cursorIndexOfShippingCoastsCountryId = _cursor.getColumnIndexOrThrow("shipping_coasts_region_id");
          final int _cursorIndexOfShippingCoastsCountryName = _cursor.getColumnIndexOrThrow("shipping_coasts_region_name");
          final int _cursorIndexOfShippingCoastsOrder = _cursor.getColumnIndexOrThrow("shipping_coasts_order");
          final int _cursorIndexOfShippingCoastsSizeId = _cursor.getColumnIndexOrThrow("shipping_coasts_size_id");
          final int _cursorIndexOfShippingCoastsAdditionalPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_additional_price");
          final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Offer _item;
            _item = new Offer();
            _item.e(_cursor.getString(_cursorIndexOfKey));
            _item.a(_cursor.getLong(_cursorIndexOfId));
            _item.a(_cursor.getString(_cursorIndexOfShippingCoastsName));
            _item.b(_cursor.getString(_cursorIndexOfShippingCoastsDescription));
            _item.a(_cursor.getDouble(_cursorIndexOfShippingCoastsPrice));
            _item.c(_cursor.getString(_cursorIndexOfShippingCoastsCurrency));
            _item.b(_cursor.getLong(_cursorIndexOfShippingCoastsCountryId));
            _item.d(_cursor.getString(_cursorIndexOfShippingCoastsCountryName));
            _item.a(_cursor.getInt(_cursorIndexOfShippingCoastsOrder));
            _item.c(_cursor.getLong(_cursorIndexOfShippingCoastsSizeId));
            _item.a(_cursor.isNull(_cursorIndexOfShippingCoastsAdditionalPrice) ? null : _cursor.getDouble(_cursorIndexOfShippingCoastsAdditionalPrice));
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
