package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.a.f;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.b.a_2;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.c;
import android.arch.persistence.room.h;
import android.arch.persistence.room.j;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Offer;

import io.reactivex.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the shipping_coasts table; every write runs inside its own transaction so a failed
 * statement leaves no partial rows.
 */
public class ShippingCoastDaoImpl extends ShippingCoastDao {
  private final RoomDatabase database;

  private final c insertionAdapter;

  private final b_2 deletionAdapter;

  private final b_2 updateAdapter;

  private final j deleteAllStatement;

  public ShippingCoastDaoImpl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Bind positions 1 to 11 follow the column list of the INSERT text; reordering either one
    // without the other stores values in the wrong columns.
    this.insertionAdapter = new c<Offer>(roomDatabase) {
      @Override
      public String a() {
        // OR REPLACE makes an insert with an existing key overwrite the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `shipping_coasts`(`shipping_coasts_key`,`shipping_coasts_id`,`shipping_coasts_name`,`shipping_coasts_description`,`shipping_coasts_price`,`shipping_coasts_currency_code`,`shipping_coasts_region_id`,`shipping_coasts_region_name`,`shipping_coasts_order`,`shipping_coasts_size_id`,`shipping_coasts_additional_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(f stmt, Offer value) {
        // A null key is bound as SQL NULL rather than passed to the string binder.
        if (value.i() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.i());
        }
        // Primitive fields are bound directly since they can never be null.
        stmt.a(2, value.a());
        if (value.b() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.b());
        }
        if (value.c() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.c());
        }
        stmt.a(5, value.d());
        if (value.e() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.e());
        }
        stmt.a(7, value.f());
        if (value.g() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.g());
        }
        stmt.a(9, value.h());
        stmt.a(10, value.j());
        if (value.k() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.k());
        }
      }
    };
    // Deletes by key alone; other fields of the passed offer are ignored.
    this.deletionAdapter = new b_2<Offer>(roomDatabase) {
      @Override
      public String a() {
        return "DELETE FROM `shipping_coasts` WHERE `shipping_coasts_key` = ?";
      }

      @Override
      public void a(f stmt, Offer value) {
        if (value.i() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.i());
        }
      }
    };
    // OR ABORT makes a constraint failure roll back this statement; the twelfth bind supplies the
    // WHERE key.
    this.updateAdapter = new b_2<Offer>(roomDatabase) {
      @Override
      public String a() {
        return "UPDATE OR ABORT `shipping_coasts` SET `shipping_coasts_key` = ?,`shipping_coasts_id` = ?,`shipping_coasts_name` = ?,`shipping_coasts_description` = ?,`shipping_coasts_price` = ?,`shipping_coasts_currency_code` = ?,`shipping_coasts_region_id` = ?,`shipping_coasts_region_name` = ?,`shipping_coasts_order` = ?,`shipping_coasts_size_id` = ?,`shipping_coasts_additional_price` = ? WHERE `shipping_coasts_key` = ?";
      }

      @Override
      public void a(f stmt, Offer value) {
        if (value.i() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.i());
        }
        stmt.a(2, value.a());
        if (value.b() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.b());
        }
        if (value.c() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.c());
        }
        stmt.a(5, value.d());
        if (value.e() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.e());
        }
        stmt.a(7, value.f());
        if (value.g() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.g());
        }
        stmt.a(9, value.h());
        stmt.a(10, value.j());
        if (value.k() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.k());
        }
        // Key bound again for the WHERE clause
        if (value.i() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.i());
        }
      }
    };
    this.deleteAllStatement = new j(roomDatabase) {
      @Override
      public String a() {
        return "DELETE FROM shipping_coasts";
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per offer, in input order.
   */
  @Override
  public List<Long> insertAll(List<Offer> offers) {
    // Begin, mark successful, then end: if the adapter throws, the success mark is skipped and the
    // finally block rolls everything back.
    this.database.f();
    try {
      List<Long> _result = this.insertionAdapter.a(offers);
      this.database.h();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public long insert(Offer offer) {
    this.database.f();
    try {
      long _result = this.insertionAdapter.b(offer);
      this.database.h();
      return _result;
    } finally {
      this.database.g();
    }
  }

  /**
   * Returns the number of rows changed, 0 when no stored row has the offer's key.
   */
  @Override
  public int update(Offer offer) {
    this.database.f();
    try {
      int _total = 0;
      _total += this.updateAdapter.a(offer);
      this.database.h();
      return _total;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled statement is taken before the transaction and always handed back in finally so
    // it can be reused.
    f _stmt = this.deleteAllStatement.c();
    this.database.f();
    try {
      _stmt.a();
      this.database.h();
    } finally {
      this.database.g();
      this.deleteAllStatement.a(_stmt);
    }
  }

  @Override
  public i<List<Offer>> loadBySizes(List<String> keys, long country) {
    StringBuilder _stringBuilder = a_2.a();
    _stringBuilder.append("SELECT * FROM shipping_coasts WHERE shipping_coasts_key IN (");
    final int _inputSize = keys.size();
    // Appends one placeholder per key, so three keys give "IN (?,?,?)"; an empty list yields "IN
    // ()".
    a_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shipping_coasts_region_id =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Keys take positions 1..n and the region id takes n+1; for three keys the id sits at 4.
    final int _argCount = 1 + _inputSize;
    final h _statement = h.a(_sql, _argCount);
    int _argPosition = 1;
    for (String _item : keys) {
      // A null key binds NULL, which IN never matches, so it selects nothing.
      if (_item == null) {
        _statement.a(_argPosition);
      } else {
        _statement.a(_argPosition, _item);
      }
      _argPosition++;
    }
    _argPosition = 1 + _inputSize;
    _statement.a(_argPosition, country);
    // The query runs only when the returned source is subscribed, on each subscription, not at
    // call time.
    return i.a(new Callable<List<Offer>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.b();
      }

      @Override
      public List<Offer> call() {
        // Column indexes are looked up by name so the mapping holds whatever column order SELECT *
        // returns.
        final Cursor _cursor = database.a(_statement);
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
            // Additional price is the only nullable numeric column; checking isNull keeps NULL
            // from becoming 0.0.
            _item.a(_cursor.isNull(_cursorIndexOfShippingCoastsAdditionalPrice) ? null : _cursor.getDouble(_cursorIndexOfShippingCoastsAdditionalPrice));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping throws.
          _cursor.close();
        }
      }
    });

  }

  /**
   * Same as loadBySizes but filters on shipping_coasts_id instead of the region id.
   */
  @Override
  public i<List<Offer>> loadSizes(List<String> keys, long id) {
    StringBuilder _stringBuilder = a_2.a();
    _stringBuilder.append("SELECT * FROM shipping_coasts WHERE shipping_coasts_key IN (");
    final int _inputSize = keys.size();
    a_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shipping_coasts_id =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Keys fill positions 1..n and id is bound last at n+1.
    final int _argCount = 1 + _inputSize;
    final h _statement = h.a(_sql, _argCount);
    int _argPosition = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.a(_argPosition);
      } else {
        _statement.a(_argPosition, _item);
      }
      _argPosition++;
    }
    _argPosition = 1 + _inputSize;
    _statement.a(_argPosition, id);
    return i.a(new Callable<List<Offer>>() {
      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.b();
      }

      @Override
      public List<Offer> call() {
        final Cursor _cursor = database.a(_statement);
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
