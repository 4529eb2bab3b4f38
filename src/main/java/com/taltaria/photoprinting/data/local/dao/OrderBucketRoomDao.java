/*
 * Stores Order objects in the order_buckets table and reads back one bucket joined with its
 * currency and discount. Insert, update and both delete methods each run their statement inside
 * their own transaction on the shared RoomDatabase. The two SharedSQLiteStatement fields are
 * acquired before use and released in finally blocks. observeAll returns a Maybe that re-runs a
 * LEFT JOIN query on each subscription. It builds a ProductDetails from the first row, and each
 * part is null when all of its columns are NULL. The binders and the reader use the same pairing
 * of column and property, so a written Order reads back into the same fields.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountAmountTypeConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountTypeConverter;
import com.taltaria.photoprinting.data.local.converter.OrderStatusConverter;
import com.taltaria.photoprinting.data.local.converter.UserTypeConverter;
import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Language;
import com.taltaria.photoprinting.data.local.entity.Order;
import com.taltaria.photoprinting.data.local.model.ProductDetails;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends OrderDao2 and implements its operations against the SQL tables order_buckets, currencies
 * and discounts, using the adapters built in the constructor.
 */
public class OrderBucketRoomDao extends OrderDao2 {
  /**
   * Every method opens its transactions, runs its queries and acquires its statements on this
   * database.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement and its binder. Both insert and insertAll use it.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Binds only the order id, to the single placeholder of a delete keyed on order_bucket_id.
   */
  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Holds the full-row UPDATE and its binder. The update method uses it.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Holds a parameterless statement that empties order_buckets. deleteAll acquires and releases
   * it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Holds a one-parameter delete keyed on order_bucket_order_id. deleteById fills that parameter.
   */
  private final SharedSQLiteStatement deleteByOrderStatement;

  /**
   * Only builds the adapters and shared statements here; no SQL is run. They are kept in the
   * fields above and reused by every later call.
   */
  public OrderBucketRoomDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Order>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Order entity) {
        // Position n fills the nth column listed in createQuery. For example, position 2 writes
        // getItemCount into order_bucket_order_id, and position 14 writes getCreatedAt into
        // order_bucket_currency_id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getItemCount());
        statement.bindDouble(3, entity.getSubtotal());
        statement.bindDouble(4, entity.getTotal());
        statement.bindLong(5, entity.getDiscountPercent());
        statement.bindDouble(6, entity.getTax());
        statement.bindDouble(7, entity.getShipping());
        // Each nullable string is checked first. A null becomes SQL NULL through bindNull, so
        // bindString only ever receives a non-null value.
        if (entity.getCustomerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCustomerName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhone());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStreet());
        }
        if (entity.getCity() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCity());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostcode());
        }
        statement.bindLong(14, entity.getCreatedAt());
        final String _tmp;
        // The status enum is stored as text by OrderStatusConverter. If the converter yields null,
        // the column is written as NULL.
        _tmp = OrderStatusConverter.orderStatusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        statement.bindLong(16, entity.getUpdatedAt());
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        final String _tmp_1;
        // The user type is stored as text by UserTypeConverter. A null result binds NULL to
        // position 18.
        _tmp_1 = UserTypeConverter.userTypeToString(entity.getUserType());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        final Long _tmp_2;
        // getPlacedAt is turned into a Long timestamp for order_bucket_discount_applied_time. A
        // null Long is bound as NULL, not as 0.
        _tmp_2 = DateConverter.dateToTimestamp(entity.getPlacedAt());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_2);
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means that when the insert conflicts with an existing row on a constraint,
        // that row is replaced instead of the insert failing. Re-inserting an Order with an
        // existing id therefore overwrites it.
        return "INSERT OR REPLACE INTO `order_buckets`(`order_bucket_id`,`order_bucket_order_id`,`order_bucket_total`,`order_bucket_shipping`,`order_bucket_vat`,`order_bucket_discount`,`order_bucket_subtotal`,`order_bucket_discount_code`,`order_bucket_card_last_4`,`order_bucket_phone`,`order_bucket_email`,`order_bucket_surname`,`order_bucket_name`,`order_bucket_currency_id`,`order_bucket_status`,`order_bucket_discount_id`,`order_bucket_user_id`,`order_bucket_user_type`,`order_bucket_discount_applied_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only getId to the single placeholder. The WHERE clause matches order_bucket_id, the
    // same column that position 1 of the insert fills.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Order>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Order entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `order_buckets` WHERE `order_bucket_id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Order>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Order entity) {
        // Positions 1 to 19 match the insert binder exactly. This keeps the column-to-property
        // pairing the same for inserts and updates.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getItemCount());
        statement.bindDouble(3, entity.getSubtotal());
        statement.bindDouble(4, entity.getTotal());
        statement.bindLong(5, entity.getDiscountPercent());
        statement.bindDouble(6, entity.getTax());
        statement.bindDouble(7, entity.getShipping());
        if (entity.getCustomerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCustomerName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhone());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStreet());
        }
        if (entity.getCity() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCity());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPostcode());
        }
        statement.bindLong(14, entity.getCreatedAt());
        final String _tmp;
        _tmp = OrderStatusConverter.orderStatusToString(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        statement.bindLong(16, entity.getUpdatedAt());
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        final String _tmp_1;
        _tmp_1 = UserTypeConverter.userTypeToString(entity.getUserType());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.dateToTimestamp(entity.getPlacedAt());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_2);
        }
        // Position 20 fills the WHERE clause with the same id as position 1. For an Order with id
        // 7, the SET writes order_bucket_id = 7 and the WHERE matches 7, so the row keeps its key.
        statement.bindLong(20, entity.getId());
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws. In update, that skips
        // setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `order_buckets` SET `order_bucket_id` = ?,`order_bucket_order_id` = ?,`order_bucket_total` = ?,`order_bucket_shipping` = ?,`order_bucket_vat` = ?,`order_bucket_discount` = ?,`order_bucket_subtotal` = ?,`order_bucket_discount_code` = ?,`order_bucket_card_last_4` = ?,`order_bucket_phone` = ?,`order_bucket_email` = ?,`order_bucket_surname` = ?,`order_bucket_name` = ?,`order_bucket_currency_id` = ?,`order_bucket_status` = ?,`order_bucket_discount_id` = ?,`order_bucket_user_id` = ?,`order_bucket_user_type` = ?,`order_bucket_discount_applied_time` = ? WHERE `order_bucket_id` = ?";
      }
    };
    // Has no placeholders, so deleteAll runs it without binding anything.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_buckets";
        return _query;
      }
    };
    // Its single placeholder is filled at index 1 by deleteById.
    this.deleteByOrderStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_buckets WHERE order_bucket_order_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<Order> orders) {
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertAdapter.insertAndReturnIdsList(orders);
      // This line is reached only when no exception was thrown. Without it, endTransaction would
      // roll back the inserts.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike. It commits when the transaction was marked
      // successful and rolls back otherwise.
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(Order order) {
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.insertAndReturnId(order);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(Order order) {
    this.database.beginTransaction();
    try {
      int _total = 0;
      // handle binds the order and runs the UPDATE. Its row count is added to the running total.
      _total += this.updateAdapter.handle(order);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int deleteById(long id) {
    final SupportSQLiteStatement _stmt = deleteByOrderStatement.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is the only placeholder in the shared statement.
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // Releases the statement after the transaction ends, even on failure, so the next call can
      // acquire it again.
      deleteByOrderStatement.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Maybe<ProductDetails> observeAll() {
    final String _sql = "SELECT * FROM order_buckets LEFT JOIN currencies ON currencies.currencies_id = order_buckets.order_bucket_currency_id LEFT JOIN discounts ON discounts.discounts_id = order_buckets.order_bucket_discount_id";
    // Zero arguments are needed, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Maybe.fromCallable(new Callable<ProductDetails>() {
      @Override
      public ProductDetails call() {
        // The query and the reading of the cursor both happen inside a single transaction on the
        // shared database.
        database.beginTransaction();
        try {
          final Cursor _cursor = database.query(_statement);
          try {
            // Each column index is looked up once by name before any row is read. A missing name
            // throws IllegalArgumentException, and the Maybe fails with it.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("order_bucket_id");
            final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_bucket_order_id");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("order_bucket_total");
            final int _cursorIndexOfShipping = _cursor.getColumnIndexOrThrow("order_bucket_shipping");
            final int _cursorIndexOfVat = _cursor.getColumnIndexOrThrow("order_bucket_vat");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("order_bucket_discount");
            final int _cursorIndexOfSubtotal = _cursor.getColumnIndexOrThrow("order_bucket_subtotal");
            final int _cursorIndexOfDiscountCode = _cursor.getColumnIndexOrThrow("order_bucket_discount_code");
            final int _cursorIndexOfCardLast4 = _cursor.getColumnIndexOrThrow("order_bucket_card_last_4");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("order_bucket_phone");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("order_bucket_email");
            final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("order_bucket_surname");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("order_bucket_name");
            final int _cursorIndexOfCurrencyId = _cursor.getColumnIndexOrThrow("order_bucket_currency_id");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("order_bucket_status");
            final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("order_bucket_discount_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("order_bucket_user_id");
            final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("order_bucket_user_type");
            final int _cursorIndexOfDiscountAppliedTime = _cursor.getColumnIndexOrThrow("order_bucket_discount_applied_time");
            final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("currencies_id");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("currencies_code");
            final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("currencies_name");
            final int _cursorIndexOfGlyph = _cursor.getColumnIndexOrThrow("currencies_glyph");
            final int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("discounts_id");
            final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("discounts_code");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("discounts_amount");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("discounts_type");
            final int _cursorIndexOfAmountType = _cursor.getColumnIndexOrThrow("discounts_amount_type");
            final int _cursorIndexOfCurrencyCode = _cursor.getColumnIndexOrThrow("discounts_currency_code");
            final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("discounts_from");
            final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("discounts_to");
            final int _cursorIndexOfMinOrderTotal = _cursor.getColumnIndexOrThrow("discounts_min_order_total");
            final int _cursorIndexOfApplyDiscountTo = _cursor.getColumnIndexOrThrow("discounts_apply_discount_to");
            final int _cursorIndexOfMaxUseCount = _cursor.getColumnIndexOrThrow("discounts_max_use_count");
            final int _cursorIndexOfUseCount = _cursor.getColumnIndexOrThrow("discounts_use_count");
            final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("discounts_text_1");
            final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("discounts_text_2");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("discounts_product_id");
            final ProductDetails _result;
            // Only the first row is turned into a ProductDetails. When the cursor is empty, the
            // result is null.
            if(_cursor.moveToFirst()) {
              final Order _tmpVariant;
              // Builds an Order only when at least one order_buckets column is non-NULL. Otherwise
              // the variant stays null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfShipping) && _cursor.isNull(_cursorIndexOfVat) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfSubtotal) && _cursor.isNull(_cursorIndexOfDiscountCode) && _cursor.isNull(_cursorIndexOfCardLast4) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCurrencyId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDiscountId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfDiscountAppliedTime))) {
                _tmpVariant = new Order();
                _tmpVariant.setId(_cursor.getLong(_cursorIndexOfId));
                // Each getter reads the column that the binders write for the same property. For
                // example, order_bucket_order_id is read back into setItemCount, so a value
                // written by insert returns to the same field.
                _tmpVariant.setItemCount(_cursor.getInt(_cursorIndexOfOrderId));
                _tmpVariant.setSubtotal(_cursor.getDouble(_cursorIndexOfTotal));
                _tmpVariant.setTotal(_cursor.getDouble(_cursorIndexOfShipping));
                _tmpVariant.setDiscountPercent(_cursor.getInt(_cursorIndexOfVat));
                _tmpVariant.setTax(_cursor.getDouble(_cursorIndexOfDiscount));
                _tmpVariant.setShipping(_cursor.getDouble(_cursorIndexOfSubtotal));
                _tmpVariant.setCustomerName(_cursor.getString(_cursorIndexOfDiscountCode));
                _tmpVariant.setEmail(_cursor.getString(_cursorIndexOfCardLast4));
                _tmpVariant.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _tmpVariant.setStreet(_cursor.getString(_cursorIndexOfEmail));
                _tmpVariant.setCity(_cursor.getString(_cursorIndexOfSurname));
                _tmpVariant.setPostcode(_cursor.getString(_cursorIndexOfName));
                _tmpVariant.setCreatedAt(_cursor.getLong(_cursorIndexOfCurrencyId));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpVariant.setStatus(OrderStatusConverter.stringToOrderStatus(_tmp));
                _tmpVariant.setUpdatedAt(_cursor.getLong(_cursorIndexOfDiscountId));
                _tmpVariant.setNotes(_cursor.getString(_cursorIndexOfUserId));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfUserType);
                _tmpVariant.setUserType(UserTypeConverter.stringToUserType(_tmp_1));
                final Long _tmp_2;
                // The NULL check comes first, because getLong cannot report NULL. This way
                // timestampToDate receives null rather than a 0 timestamp.
                if (_cursor.isNull(_cursorIndexOfDiscountAppliedTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfDiscountAppliedTime);
                }
                _tmpVariant.setPlacedAt(DateConverter.timestampToDate(_tmp_2));
              } else {
                _tmpVariant = null;
              }
              final Language _tmpDimensions;
              // When order_bucket_currency_id matches no currencies row, the LEFT JOIN leaves all
              // four currency columns NULL. In that case no Language is built and the dimensions
              // part stays null.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfGlyph))) {
                _tmpDimensions = new Language();
                _tmpDimensions.setId(_cursor.getLong(_cursorIndexOfId_1));
                _tmpDimensions.setCode(_cursor.getString(_cursorIndexOfCode));
                _tmpDimensions.setName(_cursor.getString(_cursorIndexOfName_1));
                _tmpDimensions.setNativeName(_cursor.getString(_cursorIndexOfGlyph));
              } else {
                _tmpDimensions = null;
              }
              final Discount _tmpFrame;
              // The discount part follows the same rule. If no discounts row matches
              // order_bucket_discount_id, all fifteen columns are NULL and the frame part stays
              // null.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAmountType) && _cursor.isNull(_cursorIndexOfCurrencyCode) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfMinOrderTotal) && _cursor.isNull(_cursorIndexOfApplyDiscountTo) && _cursor.isNull(_cursorIndexOfMaxUseCount) && _cursor.isNull(_cursorIndexOfUseCount) && _cursor.isNull(_cursorIndexOfText1) && _cursor.isNull(_cursorIndexOfText2) && _cursor.isNull(_cursorIndexOfProductId))) {
                _tmpFrame = new Discount();
                _tmpFrame.setId(_cursor.getLong(_cursorIndexOfId_2));
                _tmpFrame.setCode(_cursor.getString(_cursorIndexOfCode_1));
                _tmpFrame.setValue(_cursor.getDouble(_cursorIndexOfAmount));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfType);
                _tmpFrame.setType(DiscountTypeConverter.stringToDiscountType(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfAmountType);
                _tmpFrame.setAmountType(DiscountAmountTypeConverter.stringToDiscountAmountType(_tmp_4));
                // discounts_currency_code is read as plain text into setDescription, with no
                // converter.
                _tmpFrame.setDescription(_cursor.getString(_cursorIndexOfCurrencyCode));
                final Long _tmp_5;
                // Both date columns keep NULL as a null Long, so DateConverter receives null
                // instead of a 0 epoch value.
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfFrom);
                }
                _tmpFrame.setStartDate(DateConverter.timestampToDate(_tmp_5));
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getLong(_cursorIndexOfTo);
                }
                _tmpFrame.setEndDate(DateConverter.timestampToDate(_tmp_6));
                // These integer and string columns are copied across exactly as the assignments
                // pair them, for example discounts_min_order_total into setMaxUses.
                _tmpFrame.setMaxUses(_cursor.getInt(_cursorIndexOfMinOrderTotal));
                _tmpFrame.setNote(_cursor.getString(_cursorIndexOfApplyDiscountTo));
                _tmpFrame.setUsedCount(_cursor.getInt(_cursorIndexOfMaxUseCount));
                _tmpFrame.setMinQuantity(_cursor.getInt(_cursorIndexOfUseCount));
                _tmpFrame.setSku(_cursor.getString(_cursorIndexOfText1));
                _tmpFrame.setCategory(_cursor.getString(_cursorIndexOfText2));
                final Long _tmp_7;
                // The product id stays a boxed Long, so a NULL column reaches setProductId as null
                // rather than 0.
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getLong(_cursorIndexOfProductId);
                }
                _tmpFrame.setProductId(_tmp_7);
              } else {
                _tmpFrame = null;
              }
              // A ProductDetails is created for any existing first row, even when all three of its
              // parts are null.
              _result = new ProductDetails();
              _result.setVariant(_tmpVariant);
              _result.setDimensions(_tmpDimensions);
              _result.setFrame(_tmpFrame);
            }
            else
              _result =null;
            // Marks the read transaction as successful. This is reached only when the cursor was
            // read without an exception.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the outer finally ends the transaction, on both success
            // and failure.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized. Until then, repeated
        // subscriptions reuse the same query object.
        _statement.release();
      }
    });
  }
}
