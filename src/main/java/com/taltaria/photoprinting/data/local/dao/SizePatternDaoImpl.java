/*
 * Writes ProductSize values into the size_patterns table of a RoomDatabase, using the same
 * adapter-plus-transaction layout as the other implementations here. The insert and update bind
 * methods share one column mapping. getSizeId fills the id column, and the orientation is
 * converted to text by ProductSizeOrientationConverter before binding. The update and delete
 * locate a row by that same size id. Each public method begins, marks and ends its own
 * transaction, so an exception leaves the table unchanged.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.taltaria.photoprinting.data.local.converter.ProductSizeOrientationConverter;
import com.taltaria.photoprinting.data.local.entity.ProductSize;

import java.util.List;

@SuppressWarnings("unchecked")
public class SizePatternDaoImpl extends SettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductSize;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductSize;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductSize;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SizePatternDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductSize = new EntityInsertionAdapter<ProductSize>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind indices 1 to 6. OR REPLACE overwrites any row that already
        // has the same id.
        return "INSERT OR REPLACE INTO `size_patterns`(`size_patterns_id`,`size_patterns_image_filename`,`size_patterns_thumb_filename`,`size_patterns_order`,`size_patterns_orientation`,`size_patterns_size_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSize value) {
        // The id is bound as a long without a null check, and the same value keys the delete and
        // the update's WHERE.
        stmt.bindLong(1, value.getSizeId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSizeCode());
        }
        stmt.bindLong(4, value.getSortOrder());
        final String _tmp;
        // The converter turns the orientation into a string. If it returns null, the column gets
        // SQL NULL instead of a call to bindString.
        _tmp = ProductSizeOrientationConverter.productSizeOrientationToString(value.getOrientation());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfProductSize = new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `size_patterns` WHERE `size_patterns_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSize value) {
        // Only the id is needed to find the row to delete.
        stmt.bindLong(1, value.getSizeId());
      }
    };
    this.__updateAdapterOfProductSize = new EntityDeletionOrUpdateAdapter<ProductSize>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint error undo this statement and throw. Placeholder 7 is the
        // WHERE id.
        return "UPDATE OR ABORT `size_patterns` SET `size_patterns_id` = ?,`size_patterns_image_filename` = ?,`size_patterns_thumb_filename` = ?,`size_patterns_order` = ?,`size_patterns_orientation` = ?,`size_patterns_size_id` = ? WHERE `size_patterns_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductSize value) {
        stmt.bindLong(1, value.getSizeId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSizeCode());
        }
        stmt.bindLong(4, value.getSortOrder());
        final String _tmp;
        _tmp = ProductSizeOrientationConverter.productSizeOrientationToString(value.getOrientation());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getCreatedAt());
        // Rebinding getSizeId at index 7 means the row is found by the same id written in SET, so
        // update never moves a row to a different id.
        stmt.bindLong(7, value.getSizeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM size_patterns";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<ProductSize> rows) {
    this.__db.beginTransaction();
    try {
      final List<Long> _result = this.__insertionAdapterOfProductSize.insertAndReturnIdsList(rows);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(ProductSize row) {
    this.__db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfProductSize.insertAndReturnId(row);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int update(ProductSize row) {
    this.__db.beginTransaction();
    try {
      int total = 0;
      // Runs the row through the UPDATE OR ABORT statement
      total += this.__updateAdapterOfProductSize.handle(row);
      this.__db.setTransactionSuccessful();
      return total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction and released in finally after it ends, so it
    // can be reused even when the delete fails.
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
