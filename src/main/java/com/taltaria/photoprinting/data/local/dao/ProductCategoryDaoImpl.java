/*
 * Implements the config DAO on Room's product_categories table. A Config's setting key, value and
 * detail fill the category name, order and strapline columns, and the name selects the row for
 * deletes and updates. Each write runs in a transaction committed only after
 * setTransactionSuccessful; deleteAll empties the table, and getAll reads the categories back in
 * ascending order.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ProductCategoryDaoImpl extends ConfigDao {
  /**
   * Room database that every statement and query below runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique or primary key instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `product_categories`(`product_categories_category_name`,`product_categories_category_order`,`product_categories_category_strapline`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.getSettingKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingKey());
        }
        // The order value is bound with no null check, unlike the two string columns around it.
        stmt.bindLong(2, value.getSettingValue());
        if (value.getSettingDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettingDetail());
        }
      }
    };
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_categories` WHERE `product_categories_category_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.getSettingKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingKey());
        }
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `product_categories` SET `product_categories_category_name` = ?,`product_categories_category_order` = ?,`product_categories_category_strapline` = ? WHERE `product_categories_category_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // The name is bound twice, as the new value at position 1 and as the WHERE key at position
        // 4. A null name binds NULL in the WHERE, which matches nothing, so update changes 0 rows.
        if (value.getSettingKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingKey());
        }
        stmt.bindLong(2, value.getSettingValue());
        if (value.getSettingDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettingDetail());
        }
        if (value.getSettingKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSettingKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every category row, with no condition.
        final String _query = "DELETE FROM product_categories";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<Config> items) {
    __db.beginTransaction();
    try {
      // Either every item is inserted or, if one fails, none is; the ids return in list order.
      List<Long> _result = __insertionAdapterOfConfig.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Config item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfConfig.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Config item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so 0 means no category had that name.
      _total += __updateAdapterOfConfig.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after endTransaction, so the shared statement is returned even if the
    // delete fails.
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
  public io.reactivex.Maybe<List<Config>> getAll() {
    // Ascending by the order column, so a category with order 1 comes before one with order 2; the
    // query runs again on each subscription.
    final String _sql = "SELECT * FROM product_categories ORDER BY product_categories_category_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<List<Config>>() {
      @Override
      public List<Config> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSettingKey = _cursor.getColumnIndexOrThrow("product_categories_category_name");
          final int _cursorIndexOfSettingValue = _cursor.getColumnIndexOrThrow("product_categories_category_order");
          final int _cursorIndexOfSettingDetail = _cursor.getColumnIndexOrThrow("product_categories_category_strapline");
          // Presized to the row count; an empty table yields an empty list, emitted as a success.
          final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Config _item;
            _item = new Config();
            // Hands each row's name, order (read with getInt) and strapline to a fresh Config, in
            // that column order.
            _item.a(_cursor.getString(_cursorIndexOfSettingKey));
            _item.a(_cursor.getInt(_cursorIndexOfSettingValue));
            _item.b(_cursor.getString(_cursorIndexOfSettingDetail));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred until the callable is garbage collected, since any later
        // subscription may still run the query.
        _statement.release();
      }
    });
  }
}
