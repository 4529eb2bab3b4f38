/*
 * Implements the voucher DAO on a Room database whose countries table stores a Voucher's id, code,
 * title, description and validUntil in countries_id, countries_name, countries_iso_code,
 * countries_region_code and countries_region_id. Every write runs in its own transaction,
 * committed only when marked successful before endTransaction. replaceAll wraps the inherited
 * delete-then-insert in one transaction, so a failed insert also undoes the delete. observeAll
 * reads the rows back into Vouchers sorted by the name column.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Voucher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CountryDaoImpl extends CountryDao {
  /**
   * Room database that every adapter, shared statement and query below runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVoucher;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVoucher;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVoucher;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique or primary key, so reinserting a
        // voucher under an existing key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `countries`(`countries_id`,`countries_name`,`countries_iso_code`,`countries_region_code`,`countries_region_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Every nullable field, the boxed id included, is bound as SQL NULL when it is null, since
        // unboxing a null Long for bindLong would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getValidUntil() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getValidUntil());
        }
      }
    };
    this.__deletionAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; the Voucher's other fields play no part.
        return "DELETE FROM `countries` WHERE `countries_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `countries` SET `countries_id` = ?,`countries_name` = ?,`countries_iso_code` = ?,`countries_region_code` = ?,`countries_region_id` = ? WHERE `countries_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getValidUntil() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getValidUntil());
        }
        // Positions 1 to 5 set every column and position 6 repeats the id for the WHERE. A null id
        // binds NULL there, which matches no row, so update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table with no condition; replaceAll relies on this before it inserts the new
        // list.
        final String _query = "DELETE FROM countries";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<Voucher> items) {
    // Either every voucher is inserted or, if one fails, none is; the ids come back in list order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfVoucher.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Voucher item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVoucher.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Voucher item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle yields the number of rows changed, so 0 means no row had this voucher's id.
      _total += __updateAdapterOfVoucher.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Voucher> replaceAll(final List<Voucher> vouchers) {
    // The deleteAll and insertAll transactions nest inside this one. If inserting throws, the
    // delete is rolled back too and the old rows stay. On success the same list object passed in
    // is returned.
    __db.beginTransaction();
    try {
      List<Voucher> _result = super.replaceAll(vouchers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it, so the shared statement
    // returns to Room even if the delete fails.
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
  public io.reactivex.Maybe<List<Voucher>> observeAll() {
    // Sorted by countries_name, the column that holds each Voucher's code; the query runs anew on
    // every subscription.
    final String _sql = "SELECT * FROM countries ORDER BY countries_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<Voucher>>() {
      @Override
      public List<Voucher> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("countries_id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("countries_name");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("countries_iso_code");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("countries_region_code");
          final int _cursorIndexOfValidUntil = _cursor.getColumnIndexOrThrow("countries_region_id");
          // Presized to the row count; an empty table gives an empty list, emitted as a success.
          final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Voucher _item;
            _item = new Voucher();
            final Long _tmpId;
            // The id and validUntil are boxed, so a NULL column is checked first and kept as null
            // instead of becoming getLong's 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Long _tmpValidUntil;
            if (_cursor.isNull(_cursorIndexOfValidUntil)) {
              _tmpValidUntil = null;
            } else {
              _tmpValidUntil = _cursor.getLong(_cursorIndexOfValidUntil);
            }
            _item.setValidUntil(_tmpValidUntil);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until the callable is garbage collected, because any later subscription
        // may still run the query.
        _statement.release();
      }
    });
  }
}
