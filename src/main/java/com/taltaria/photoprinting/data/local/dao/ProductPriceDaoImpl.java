/*
 * Reads Price values into the product_prices table of a RoomDatabase. The constructor compiles
 * four statements: an upsert, a delete by id, an update by id and a delete of all rows. Each
 * public method runs one of them in its own transaction. In every statement getCode fills the id
 * column, and the update binds it twice, once in SET and once in WHERE, so that value identifies
 * the row. A failure before setTransactionSuccessful makes endTransaction roll the change back.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.taltaria.photoprinting.data.local.entity.Price;

import java.util.List;

@SuppressWarnings("unchecked")
public class ProductPriceDaoImpl extends ProductPriceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPrice;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPrice;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPrice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductPriceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrice = new EntityInsertionAdapter<Price>(__db) {
      @Override
      public String createQuery() {
        // bind below fills the six placeholders in this column order. OR REPLACE swaps out an
        // existing row with the same key instead of failing.
        return "INSERT OR REPLACE INTO `product_prices`(`product_prices_id`,`product_prices_currency_code`,`product_prices_currency_glyph`,`product_prices_price`,`product_prices_extra_print_price`,`product_prices_size_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Price value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrency());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getUnitPrice().doubleValue());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscountPrice().doubleValue());
        }
        // getUpdatedAt is bound as a long with no null check.
        stmt.bindLong(6, value.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfPrice = new EntityDeletionOrUpdateAdapter<Price>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, so bind supplies just that one value.
        return "DELETE FROM `product_prices` WHERE `product_prices_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Price value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__updateAdapterOfPrice = new EntityDeletionOrUpdateAdapter<Price>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing a row. Placeholder 7 is the WHERE key.
        return "UPDATE OR ABORT `product_prices` SET `product_prices_id` = ?,`product_prices_currency_code` = ?,`product_prices_currency_glyph` = ?,`product_prices_price` = ?,`product_prices_extra_print_price` = ?,`product_prices_size_id` = ? WHERE `product_prices_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Price value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrency());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getUnitPrice().doubleValue());
        }
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscountPrice().doubleValue());
        }
        stmt.bindLong(6, value.getUpdatedAt());
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_prices";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<Price> rows) {
    this.__db.beginTransaction();
    try {
      final List<Long> _result = this.__insertionAdapterOfPrice.insertAndReturnIdsList(rows);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(Price row) {
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfPrice.insertAndReturnId(row);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(Price row) {
    this.__db.beginTransaction();
    try {
      int total = 0;
      // Runs the row through the UPDATE OR ABORT statement
      total += this.__updateAdapterOfPrice.handle(row);
      this.__db.setTransactionSuccessful();
      return total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
