/*
 * Stores ProductImage objects in the product_images table using insert, update, delete-by-url and
 * delete-all statements prepared once in the constructor. Each write runs in its own transaction
 * on one RoomDatabase. Fields map by position: url to product_images_url, thumbnailUrl to
 * product_images_link, caption to product_images_alt_text, position to product_images_image_order,
 * the image type through ProductImageTypeConverter to product_images_type, and fileSize to
 * product_images_product_id.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.taltaria.photoprinting.data.local.converter.ProductImageTypeConverter;
import com.taltaria.photoprinting.data.local.entity.ProductImage;

import java.util.List;

public class ProductImageDaoImpl extends ProductDao2 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductImage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductImage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductImage;

  private final SharedSQLiteStatement __deleteAllAdapter;

  public ProductImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductImage = new EntityInsertionAdapter<ProductImage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnailUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        // position and fileSize are bound as longs with no null branch, so every row gets a number
        // in those two columns.
        stmt.bindLong(4, value.getPosition());
        String _tmp;
        // The image type is stored as the converter's string, and a null string from the converter
        // is written as NULL.
        _tmp = ProductImageTypeConverter.productImageTypeToString(value.getImageType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getFileSize());
      }

      @Override
      public String createQuery() {
        // OR REPLACE means an image whose product_images_url matches an existing row overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `product_images`(`product_images_url`,`product_images_link`,`product_images_alt_text`,`product_images_image_order`,`product_images_type`,`product_images_product_id`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfProductImage = new EntityDeletionOrUpdateAdapter<ProductImage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        // The delete matches on url alone.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `product_images` WHERE `product_images_url` = ?";
      }
    };
    this.__updateAdapterOfProductImage = new EntityDeletionOrUpdateAdapter<ProductImage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImage value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnailUrl());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaption());
        }
        stmt.bindLong(4, value.getPosition());
        String _tmp;
        _tmp = ProductImageTypeConverter.productImageTypeToString(value.getImageType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getFileSize());
        // Placeholder 7 is the WHERE key, so the row found by the object's url is rewritten. A
        // null url binds NULL, matches nothing and yields 0.
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `product_images` SET `product_images_url` = ?,`product_images_link` = ?,`product_images_alt_text` = ?,`product_images_image_order` = ?,`product_images_type` = ?,`product_images_product_id` = ? WHERE `product_images_url` = ?";
      }
    };
    // This one statement is shared across deleteAll calls, so each acquire must be paired with a
    // release.
    this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_images";
        return _query;
      }
    };
  }

  /**
   * All images are inserted in one transaction with row ids returned in list order, so a throw
   * part way through keeps none of them.
   */
  @Override
  public List<Long> insertAll(final List<ProductImage> images) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProductImage.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the single inserted image.
   */
  public long insert(final ProductImage image) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductImage.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, or 0 when no row has this url. OR ABORT throws on a
   * constraint conflict, and endTransaction then rolls back.
   */
  public int update(final ProductImage entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfProductImage.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even if the delete throws.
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
}
