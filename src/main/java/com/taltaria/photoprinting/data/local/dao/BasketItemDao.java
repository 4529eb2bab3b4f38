/*
 * Stores OrderItem objects as basket_items rows and reads each row back as an OrderGraph built
 * from follow-up queries on related tables. Writes go through Room adapters or shared statements,
 * each in its own transaction, and two counter statements add one to or take one from
 * basket_items_photos_count. Every read goes through __graphs, which wraps the main query and all
 * nested queries in one transaction on subscription. __readOrderGraph follows the item's id
 * columns to images, address, shipping costs, product size and product, using the generic __list
 * and __first helpers with one reader per table.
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
import com.taltaria.photoprinting.data.local.converter.ImageSourceTypeConverter;
import com.taltaria.photoprinting.data.local.converter.OrderStatusConverter;
import com.taltaria.photoprinting.data.local.converter.ProductFinishConverter;
import com.taltaria.photoprinting.data.local.converter.ProductImageTypeConverter;
import com.taltaria.photoprinting.data.local.converter.ProductSizeOrientationConverter;
import com.taltaria.photoprinting.data.local.converter.ProductTypeConverter;
import com.taltaria.photoprinting.data.local.converter.SizeUnitConverter;
import com.taltaria.photoprinting.data.local.converter.UploadStatusConverter;
import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.local.entity.Price;
import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductImage;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.model.Invoice;
import com.taltaria.photoprinting.data.local.model.OrderBucket;
import com.taltaria.photoprinting.data.local.model.OrderGraph;
import com.taltaria.photoprinting.data.local.model.Shipment;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the basket_items table, storing OrderItem objects; an OrderGraph is a basket
 * item with its images, address, product, size and shipping rows.
 */
@SuppressWarnings("unchecked")
public class BasketItemDao extends RecordDao {
  /**
   * Database for every statement and transaction below; the nested queries in __graphs share its
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, so writing an existing id replaces that row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderItem;

  /**
   * Updates the row whose id equals the OrderItem's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderItem;

  /**
   * Deletes one basket item by id; this statement touches no other table.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  /**
   * Adds one to photos_count of a single row.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  /**
   * Takes one from photos_count of a single row.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearById;

  public BasketItemDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 NULL so SQLite assigns a new rowid; a non-zero id replaces
        // the row that has it.
        return "INSERT OR REPLACE INTO `basket_items`(`basket_items_id`,`basket_items_product_id`,`basket_items_product_type`,`basket_items_size_unit`,`basket_items_product_finish`,`basket_items_photos_count`,`basket_items_pattern_id`,`basket_items_product_size_id`,`basket_items_recipient_address_id`,`basket_items_shipping_id`,`basket_items_quantity`,`basket_items_occasion`,`basket_items_recipient_name`,`basket_items_recipient_email`,`basket_items_message`,`basket_items_deliver_on`,`basket_items_order_id`,`basket_items_order_product_id`,`basket_items_order_status`,`basket_items_date_created`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // Fields map to columns by position, not by name: orderId is product_id, pages is
        // photos_count, widthMm is pattern_id, heightMm is product_size_id, depthMm is
        // recipient_address_id, weightG is shipping_id, name is occasion, sku is recipient_name,
        // coverUrl is recipient_email, previewUrl is message, filePath is deliver_on, createdTime
        // is order_id, updatedTime is order_product_id, status is order_status and deliveryDate is
        // date_created. __readOrderItem and __readOrderGraph rely on this same mapping.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        final String _tmp3 = ProductTypeConverter.productTypeToString(value.getProductType());
        // Enum fields pass through their converters, and a null result is stored as NULL.
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp3); }
        final String _tmp4 = SizeUnitConverter.sizeUnitToString(value.getSizeUnit());
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp4); }
        final String _tmp5 = ProductFinishConverter.productFinishToString(value.getFinish());
        if (_tmp5 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp5); }
        stmt.bindLong(6, value.getPages());
        stmt.bindLong(7, value.getWidthMm());
        stmt.bindLong(8, value.getHeightMm());
        stmt.bindLong(9, value.getDepthMm());
        stmt.bindLong(10, value.getWeightG());
        stmt.bindLong(11, value.getQuantity());
        if (value.getName() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getName()); }
        if (value.getSku() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getSku()); }
        if (value.getCoverUrl() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getCoverUrl()); }
        if (value.getPreviewUrl() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getPreviewUrl()); }
        if (value.getFilePath() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getFilePath()); }
        stmt.bindLong(17, value.getCreatedTime());
        stmt.bindLong(18, value.getUpdatedTime());
        final String _tmp19 = OrderStatusConverter.orderStatusToString(value.getStatus());
        if (_tmp19 == null) { stmt.bindNull(19); } else { stmt.bindString(19, _tmp19); }
        final Long _tmp20 = DateConverter.dateToTimestamp(value.getDeliveryDate());
        // A null date is stored as NULL, which __readOrderItem turns back into null.
        if (_tmp20 == null) { stmt.bindNull(20); } else { stmt.bindLong(20, _tmp20); }
      }
    };
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict rather than replacing
        // another row.
        return "UPDATE OR ABORT `basket_items` SET `basket_items_id` = ?,`basket_items_product_id` = ?,`basket_items_product_type` = ?,`basket_items_size_unit` = ?,`basket_items_product_finish` = ?,`basket_items_photos_count` = ?,`basket_items_pattern_id` = ?,`basket_items_product_size_id` = ?,`basket_items_recipient_address_id` = ?,`basket_items_shipping_id` = ?,`basket_items_quantity` = ?,`basket_items_occasion` = ?,`basket_items_recipient_name` = ?,`basket_items_recipient_email` = ?,`basket_items_message` = ?,`basket_items_deliver_on` = ?,`basket_items_order_id` = ?,`basket_items_order_product_id` = ?,`basket_items_order_status` = ?,`basket_items_date_created` = ? WHERE `basket_items_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        final String _tmp3 = ProductTypeConverter.productTypeToString(value.getProductType());
        if (_tmp3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp3); }
        final String _tmp4 = SizeUnitConverter.sizeUnitToString(value.getSizeUnit());
        if (_tmp4 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp4); }
        final String _tmp5 = ProductFinishConverter.productFinishToString(value.getFinish());
        if (_tmp5 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp5); }
        stmt.bindLong(6, value.getPages());
        stmt.bindLong(7, value.getWidthMm());
        stmt.bindLong(8, value.getHeightMm());
        stmt.bindLong(9, value.getDepthMm());
        stmt.bindLong(10, value.getWeightG());
        stmt.bindLong(11, value.getQuantity());
        if (value.getName() == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.getName()); }
        if (value.getSku() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getSku()); }
        if (value.getCoverUrl() == null) { stmt.bindNull(14); } else { stmt.bindString(14, value.getCoverUrl()); }
        if (value.getPreviewUrl() == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.getPreviewUrl()); }
        if (value.getFilePath() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getFilePath()); }
        stmt.bindLong(17, value.getCreatedTime());
        stmt.bindLong(18, value.getUpdatedTime());
        final String _tmp19 = OrderStatusConverter.orderStatusToString(value.getStatus());
        if (_tmp19 == null) { stmt.bindNull(19); } else { stmt.bindString(19, _tmp19); }
        final Long _tmp20 = DateConverter.dateToTimestamp(value.getDeliveryDate());
        if (_tmp20 == null) { stmt.bindNull(20); } else { stmt.bindLong(20, _tmp20); }
        // The id is bound again for WHERE, so the row keeps its id and an id with no row changes
        // nothing.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM basket_items WHERE basket_items_id = ?";
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is changed in SQL from the stored value, so the caller does not need to read
        // the current count first.
        return "UPDATE basket_items SET basket_items_photos_count = basket_items_photos_count + 1 WHERE basket_items_id = ?";
      }
    };
    this.__preparedStmtOfClearById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirrors the plus-one statement with minus one. The SQL sets no floor, so a count of 0
        // becomes -1.
        return "UPDATE basket_items SET basket_items_photos_count = basket_items_photos_count - 1 WHERE basket_items_id = ?";
      }
    };
  }

  @Override
  public long insert(final OrderItem entity) {
    __db.beginTransaction();
    try {
      // Returns the rowid written; for id 0 this is the newly assigned id.
      long _result = __insertionAdapterOfOrderItem.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<OrderItem> entities) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row fails, none are kept. The ids come back
      // in list order.
      List<Long> _result = __insertionAdapterOfOrderItem.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final OrderItem entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the item's id.
      _total += __updateAdapterOfOrderItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeById(long uid) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, uid);
      // The number of rows deleted, 0 for an unknown id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveById.release(_stmt);
    }
  }

  /**
   * Adds one to the item's quantity (the upload data source's incrementQuantity).
   */
  @Override
  public void markDeleted(long groupUid) {
    // Acts on basket_items_photos_count, the column read into pages. A missing id changes no rows
    // and raises nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, groupUid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeleted.release(_stmt);
    }
  }

  /**
   * Takes one from the item's quantity (the upload data source's decrementQuantity).
   */
  @Override
  public void clearById(long itemId) {
    // Same shape as markDeleted but with the minus-one statement; the changed-row count is not
    // returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, itemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearById.release(_stmt);
    }
  }

  @Override
  public Maybe<List<OrderGraph>> getAll() {
    // Builds a graph for every basket item; an empty table emits an empty list.
    return __graphs("SELECT * FROM basket_items");
  }

  @Override
  public Maybe<OrderGraph> getById(long uid) {
    final Maybe<List<OrderGraph>> _graphs = __graphs("SELECT * FROM basket_items WHERE basket_items_id = ?", uid);
    // __graphs always emits a list, so an unknown id is filtered into an empty Maybe; otherwise
    // the graph of the single matching row is emitted.
    return _graphs.filter(_list -> !_list.isEmpty()).map(_list -> _list.get(0));
  }

  @Override
  public Maybe<List<OrderGraph>> getAllByGroup(long groupId) {
    // Matches basket_items_order_id, the column filled from createdTime.
    return __graphs("SELECT * FROM basket_items WHERE basket_items_order_id = ?", groupId);
  }

  @Override
  public Maybe<List<OrderGraph>> getAllByName(String title) {
    // Compares against the string stored in basket_items_order_status; a null title binds NULL and
    // matches nothing.
    return __graphs("SELECT * FROM basket_items WHERE basket_items_order_status = ?", title);
  }

  /**
   * Maps the cursor's current row; __list calls it once per row while the cursor is open.
   */
  private interface __Reader<T> {
    T read(Cursor _cursor);
  }

  /**
   * The rows and their relations are read in one transaction when the Maybe is subscribed.
   */
  private Maybe<List<OrderGraph>> __graphs(final String _sql, final Object... _args) {
    // Cold: every subscription runs the whole read again.
    return Maybe.fromCallable(new Callable<List<OrderGraph>>() {
      @Override
      public List<OrderGraph> call() {
        __db.beginTransaction();
        try {
          // __readOrderGraph is called for each row of the outer cursor, so its own queries run
          // while that cursor is still open.
          final List<OrderGraph> _result = __list(_sql, BasketItemDao.this::__readOrderGraph, _args);
          // Marked successful so endTransaction commits. If a reader throws, this step is skipped,
          // the transaction rolls back and the error reaches the Maybe.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Generic query helper used by the main query and every nested query: it binds the arguments,
   * maps each row with the reader and returns the rows in cursor order.
   */
  private <T> List<T> __list(String _sql, __Reader<T> _reader, Object... _args) {
    // One placeholder per argument, so __list(sql, reader, 5L) binds ?1 to 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      // null binds NULL and a String binds as text. Anything else must be a Number and is bound
      // through longValue, so a Double 2.7 would bind as 2 and a non-Number throws
      // ClassCastException.
      if (_args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else if (_args[_i] instanceof String) {
        _statement.bindString(_i + 1, (String) _args[_i]);
      } else {
        _statement.bindLong(_i + 1, ((Number) _args[_i]).longValue());
      }
    }
    // Runs on the subscribing thread, inside the transaction opened by __graphs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The cursor's row count sizes the list. Each call acquires its own statement and cursor, so
      // nested calls never share one.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_reader.read(_cursor));
      }
      return _result;
    } finally {
      // Closed and released in finally, so a reader that throws still frees the cursor and the
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  private static <T> T __first(List<T> _list) {
    // Null for an empty list; used where one related row is expected.
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Joins each item to its related rows through the fields bound in insert: images by the item id,
   * the address by depthMm (recipient_address_id), shipping costs by weightG (shipping_id), the
   * size by heightMm (product_size_id) and the product by orderId (product_id). For example, an
   * item whose recipient_address_id is 7 runs the address query with 7.
   */
  private OrderGraph __readOrderGraph(Cursor _cursor) {
    final OrderGraph _result = new OrderGraph();
    // The item is read first because every follow-up query is keyed on its fields.
    final OrderItem _order = __readOrderItem(_cursor);
    _result.setOrder(_order);
    // Images whose basket_item_id is the item's id; an item with none gets an empty list.
    _result.setItems(__list("SELECT * FROM image_transformations WHERE image_transformations_basket_item_id = ?", BasketItemDao::__readUploadedImage, _order.getId()));
    // The address query binds depthMm. __first turns a missing address into a null link, and the
    // joined country may itself be null, as in AddressDao.__readOrderLink.
    _result.setLink(__first(__list("SELECT * FROM addresses LEFT JOIN countries ON countries.countries_id = addresses.addresses_country_id WHERE addresses_id = ?", AddressDao::__readOrderLink, _order.getDepthMm())));
    // Shipping rows are matched on their own id column, so an unknown shipping id gives an empty
    // list.
    _result.setCoupons(__list("SELECT * FROM shipping_coasts WHERE shipping_coasts_id = ?", BasketItemDao::__readOffer, _order.getWeightG()));
    // Null when no product_size row has the item's size id.
    _result.setPayment(__readPayment(_order.getHeightMm()));
    // Product bundle keyed on orderId, the value stored in product_id; null when the product row
    // is missing.
    _result.setDelivery(__readDelivery(_order.getOrderId()));
    return _result;
  }

  /**
   * Builds the size bundle in four queries: the product_size row, then its prices, shipping costs
   * and patterns, each keyed on the same size id. Returns null without further queries when the
   * size row is missing.
   */
  private OrderBucket __readPayment(long _sizeId) {
    final ProductSpec _spec = __first(__list("SELECT * FROM product_size WHERE product_size_id = ?", BasketItemDao::__readProductSpec, _sizeId));
    // Without a size row, the three dependent queries are skipped.
    if (_spec == null) {
      return null;
    }
    final OrderBucket _result = new OrderBucket();
    _result.setStatus(_spec);
    // Prices, shipping costs and patterns all use the same size id, so each list can be empty on
    // its own.
    _result.setLines(__list("SELECT * FROM product_prices WHERE product_prices_size_id = ?", BasketItemDao::__readPrice, _sizeId));
    _result.setCoupons(__list("SELECT * FROM shipping_coasts WHERE shipping_coasts_size_id = ?", BasketItemDao::__readOffer, _sizeId));
    _result.setPayments(__list("SELECT * FROM size_patterns WHERE size_patterns_size_id = ?", BasketItemDao::__readProductSize, _sizeId));
    return _result;
  }

  /**
   * Builds the product bundle: the product row, its category, its images, each size with its
   * prices and patterns, then its discounts. A product with 3 sizes costs 1 + 1 + 1 + 1 + 3 × 2 +
   * 1 = 11 queries; a missing product returns null after the first one.
   */
  private Invoice __readDelivery(long _productId) {
    // This is the first query; without a product row nothing else is read.
    final Product _product = __first(__list("SELECT * FROM products WHERE products_id = ?", BasketItemDao::__readProduct, _productId));
    if (_product == null) {
      return null;
    }
    final Invoice _result = new Invoice();
    _result.setCustomer(_product);
    // The category row is looked up on product_categories_category_name; __first leaves the
    // payment null when no row matches.
    _result.setPayment(__first(__list("SELECT * FROM product_categories WHERE product_categories_category_name = ?", BasketItemDao::__readConfig, _product.j())));
    _result.setAddresses(__list("SELECT * FROM product_images WHERE product_images_product_id = ?", BasketItemDao::__readProductImage, _productId));
    final List<Shipment> _items = new ArrayList<Shipment>();
    // One Shipment per size row of the product, each with its own price and pattern queries.
    for (ProductSpec _spec : __list("SELECT * FROM product_size WHERE product_size_product_id = ?", BasketItemDao::__readProductSpec, _productId)) {
      final Shipment _shipment = new Shipment();
      _shipment.setState(_spec);
      // Keyed on the size row's own id, not on the product id.
      _shipment.setLines(__list("SELECT * FROM product_prices WHERE product_prices_size_id = ?", BasketItemDao::__readPrice, _spec.getId()));
      _shipment.setNotes(__list("SELECT * FROM size_patterns WHERE size_patterns_size_id = ?", BasketItemDao::__readProductSize, _spec.getId()));
      _items.add(_shipment);
    }
    _result.setItems(_items);
    // Discounts tied to this product id; a product with none gets an empty list.
    _result.setLines(__list("SELECT * FROM discounts WHERE discounts_product_id = ?", BasketItemDao::__readDiscount, _productId));
    return _result;
  }

  /**
   * Reads the category's name, order and strapline columns, in that order.
   */
  private static Config __readConfig(Cursor _cursor) {
    final Config _item = new Config();
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("product_categories_category_name")));
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_categories_category_order")));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("product_categories_category_strapline")));
    return _item;
  }

  /**
   * This mapping is positional as well: currency_code goes to description, min_order_total to
   * maxUses, max_use_count to usedCount, use_count to minQuantity, apply_discount_to to note, and
   * text_1 and text_2 to sku and category.
   */
  private static Discount __readDiscount(Cursor _cursor) {
    final Discount _item = new Discount();
    int _index;
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("discounts_id")));
    _item.setCode(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_code")));
    _item.setValue(_cursor.getDouble(_cursor.getColumnIndexOrThrow("discounts_amount")));
    _item.setType(DiscountTypeConverter.stringToDiscountType(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_type"))));
    _item.setAmountType(DiscountAmountTypeConverter.stringToDiscountAmountType(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_amount_type"))));
    _item.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_currency_code")));
    _index = _cursor.getColumnIndexOrThrow("discounts_from");
    // A NULL from or to column gives a null date, so a discount with no start or end keeps a null
    // bound.
    _item.setStartDate(DateConverter.timestampToDate(_cursor.isNull(_index) ? null : _cursor.getLong(_index)));
    _index = _cursor.getColumnIndexOrThrow("discounts_to");
    _item.setEndDate(DateConverter.timestampToDate(_cursor.isNull(_index) ? null : _cursor.getLong(_index)));
    _item.setMaxUses(_cursor.getInt(_cursor.getColumnIndexOrThrow("discounts_min_order_total")));
    _item.setNote(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_apply_discount_to")));
    _item.setUsedCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("discounts_max_use_count")));
    _item.setMinQuantity(_cursor.getInt(_cursor.getColumnIndexOrThrow("discounts_use_count")));
    _item.setSku(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_text_1")));
    _item.setCategory(_cursor.getString(_cursor.getColumnIndexOrThrow("discounts_text_2")));
    _index = _cursor.getColumnIndexOrThrow("discounts_product_id");
    // A NULL product id stays null.
    _item.setProductId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    return _item;
  }

  /**
   * Reads every shipping_coasts column. Only the additional price is checked for NULL; the rest
   * use plain cursor getters.
   */
  private static Offer __readOffer(Cursor _cursor) {
    final Offer _item = new Offer();
    int _index;
    _item.e(_cursor.getString(_cursor.getColumnIndexOrThrow("shipping_coasts_key")));
    _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("shipping_coasts_id")));
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("shipping_coasts_name")));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("shipping_coasts_description")));
    _item.a(_cursor.getDouble(_cursor.getColumnIndexOrThrow("shipping_coasts_price")));
    _item.c(_cursor.getString(_cursor.getColumnIndexOrThrow("shipping_coasts_currency_code")));
    _item.b(_cursor.getLong(_cursor.getColumnIndexOrThrow("shipping_coasts_region_id")));
    _item.d(_cursor.getString(_cursor.getColumnIndexOrThrow("shipping_coasts_region_name")));
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("shipping_coasts_order")));
    _item.c(_cursor.getLong(_cursor.getColumnIndexOrThrow("shipping_coasts_size_id")));
    _index = _cursor.getColumnIndexOrThrow("shipping_coasts_additional_price");
    // A NULL additional price stays null, so it can be told apart from a price of 0.
    _item.a(_cursor.isNull(_index) ? null : _cursor.getDouble(_index));
    return _item;
  }

  /**
   * Inverse of the insert binding: each column is read into the field that wrote it. For example,
   * a row whose recipient_address_id is 7 comes back with depthMm 7.
   */
  private static OrderItem __readOrderItem(Cursor _cursor) {
    final OrderItem _item = new OrderItem();
    int _index;
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_id")));
    _item.setOrderId(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_product_id")));
    // Enum columns are turned back into values by their converters.
    _item.setProductType(ProductTypeConverter.stringToProductType(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_product_type"))));
    _item.setSizeUnit(SizeUnitConverter.stringToSizeUnit(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_size_unit"))));
    _item.setFinish(ProductFinishConverter.stringToProductFinish(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_product_finish"))));
    // pages comes from photos_count, the column the two counter statements change.
    _item.setPages(_cursor.getInt(_cursor.getColumnIndexOrThrow("basket_items_photos_count")));
    _item.setWidthMm(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_pattern_id")));
    _item.setHeightMm(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_product_size_id")));
    _item.setDepthMm(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_recipient_address_id")));
    _item.setWeightG(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_shipping_id")));
    _item.setQuantity(_cursor.getInt(_cursor.getColumnIndexOrThrow("basket_items_quantity")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_occasion")));
    _item.setSku(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_recipient_name")));
    _item.setCoverUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_recipient_email")));
    _item.setPreviewUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_message")));
    _item.setFilePath(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_deliver_on")));
    // createdTime and updatedTime come from the order_id and order_product_id columns.
    _item.setCreatedTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_order_id")));
    _item.setUpdatedTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("basket_items_order_product_id")));
    _item.setStatus(OrderStatusConverter.stringToOrderStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("basket_items_order_status"))));
    _index = _cursor.getColumnIndexOrThrow("basket_items_date_created");
    // A NULL date_created becomes a null delivery date.
    _item.setDeliveryDate(DateConverter.timestampToDate(_cursor.isNull(_index) ? null : _cursor.getLong(_index)));
    return _item;
  }

  /**
   * product_prices_id is read as a string into code, and size_id is stored through setUpdatedAt.
   */
  private static Price __readPrice(Cursor _cursor) {
    final Price _item = new Price();
    int _index;
    _item.setCode(_cursor.getString(_cursor.getColumnIndexOrThrow("product_prices_id")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("product_prices_currency_code")));
    _item.setCurrency(_cursor.getString(_cursor.getColumnIndexOrThrow("product_prices_currency_glyph")));
    _index = _cursor.getColumnIndexOrThrow("product_prices_price");
    // Both prices keep NULL as null rather than 0.
    _item.setUnitPrice(_cursor.isNull(_index) ? null : _cursor.getDouble(_index));
    _index = _cursor.getColumnIndexOrThrow("product_prices_extra_print_price");
    _item.setDiscountPrice(_cursor.isNull(_index) ? null : _cursor.getDouble(_index));
    _item.setUpdatedAt(_cursor.getLong(_cursor.getColumnIndexOrThrow("product_prices_size_id")));
    return _item;
  }

  /**
   * The query is SELECT * FROM products, so its rows must also carry the two product_details_
   * columns, or getColumnIndexOrThrow throws IllegalArgumentException.
   */
  private static Product __readProduct(Cursor _cursor) {
    final Product _item = new Product();
    int _index;
    _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("products_id")));
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("products_name")));
    // The type column goes through the same converter as basket_items_product_type.
    _item.a(ProductTypeConverter.stringToProductType(_cursor.getString(_cursor.getColumnIndexOrThrow("products_type"))));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("products_description")));
    _item.c(_cursor.getString(_cursor.getColumnIndexOrThrow("products_strapline")));
    _item.d(_cursor.getString(_cursor.getColumnIndexOrThrow("products_collection_name")));
    _item.e(_cursor.getString(_cursor.getColumnIndexOrThrow("products_collection_slug")));
    _item.f(_cursor.getString(_cursor.getColumnIndexOrThrow("products_product_slug")));
    _index = _cursor.getColumnIndexOrThrow("products_is_base");
    // products_is_base and products_bundle have three states: NULL gives null, 0 gives false and
    // any other value gives true.
    _item.a(_cursor.isNull(_index) ? null : _cursor.getInt(_index) != 0);
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("products_order")));
    _item.h(_cursor.getString(_cursor.getColumnIndexOrThrow("products_meta_title")));
    _item.i(_cursor.getString(_cursor.getColumnIndexOrThrow("products_meta_description")));
    _item.j(_cursor.getString(_cursor.getColumnIndexOrThrow("products_seo_text")));
    _item.k(_cursor.getString(_cursor.getColumnIndexOrThrow("products_finish")));
    // These flags are never null: 0 is false and anything else is true.
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("products_has_border_colour")) != 0);
    _item.b(_cursor.getInt(_cursor.getColumnIndexOrThrow("products_has_border_pattern")) != 0);
    _item.c(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_frame")) != 0);
    _item.l(_cursor.getString(_cursor.getColumnIndexOrThrow("products_frame_color")));
    _item.d(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_message_bottom")) != 0);
    _item.g(_cursor.getString(_cursor.getColumnIndexOrThrow("products_category_id")));
    _index = _cursor.getColumnIndexOrThrow("products_bundle");
    _item.b(_cursor.isNull(_index) ? null : _cursor.getInt(_index) != 0);
    return _item;
  }

  /**
   * Reads the url, link, alt text, order, type and product id of one product image.
   */
  private static ProductImage __readProductImage(Cursor _cursor) {
    final ProductImage _item = new ProductImage();
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("product_images_url")));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("product_images_link")));
    _item.c(_cursor.getString(_cursor.getColumnIndexOrThrow("product_images_alt_text")));
    _item.setPosition(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_images_image_order")));
    _item.a(ProductImageTypeConverter.stringToProductImageType(_cursor.getString(_cursor.getColumnIndexOrThrow("product_images_type"))));
    _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("product_images_product_id")));
    return _item;
  }

  /**
   * size_patterns_size_id is stored through setCreatedAt, and the orientation is converted from
   * its stored string.
   */
  private static ProductSize __readProductSize(Cursor _cursor) {
    final ProductSize _item = new ProductSize();
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("size_patterns_id")));
    _item.setImageFilename(_cursor.getString(_cursor.getColumnIndexOrThrow("size_patterns_image_filename")));
    _item.setThumbFilename(_cursor.getString(_cursor.getColumnIndexOrThrow("size_patterns_thumb_filename")));
    _item.setOrder(_cursor.getInt(_cursor.getColumnIndexOrThrow("size_patterns_order")));
    _item.setOrientation(ProductSizeOrientationConverter.stringToProductSizeOrientation(_cursor.getString(_cursor.getColumnIndexOrThrow("size_patterns_orientation"))));
    _item.setCreatedAt(_cursor.getLong(_cursor.getColumnIndexOrThrow("size_patterns_size_id")));
    return _item;
  }

  /**
   * Reads the product_size columns in schema order; the low-quality flag is true for any non-zero
   * value.
   */
  private static ProductSpec __readProductSpec(Cursor _cursor) {
    final ProductSpec _item = new ProductSpec();
    _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("product_size_id")));
    _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("product_size_name")));
    _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("product_size_sku")));
    _item.a(_cursor.getDouble(_cursor.getColumnIndexOrThrow("product_size_width")));
    _item.b(_cursor.getDouble(_cursor.getColumnIndexOrThrow("product_size_height")));
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_image_bleed")));
    _item.b(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_wrap_depth")));
    _item.c(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_mount_bleed")));
    _item.d(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_mount_width")));
    _item.e(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_mount_height")));
    _item.f(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_frame_width")));
    _item.g(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_frame_height")));
    _item.h(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_frame_depth")));
    _item.i(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_frame_thickness")));
    _item.j(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_min_set")));
    _item.c(_cursor.getDouble(_cursor.getColumnIndexOrThrow("product_size_min_width")));
    _item.d(_cursor.getDouble(_cursor.getColumnIndexOrThrow("product_size_min_height")));
    _item.k(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_min_dpi")));
    _item.l(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_border_top")));
    _item.m(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_border_right")));
    _item.n(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_border_bottom")));
    _item.o(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_border_left")));
    _item.c(_cursor.getString(_cursor.getColumnIndexOrThrow("product_size_border_colour")));
    _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_size_is_low_quality")) != 0);
    _item.b(_cursor.getLong(_cursor.getColumnIndexOrThrow("product_size_product_id")));
    return _item;
  }

  /**
   * Maps one image_transformations row. The product, size, border pattern and basket item ids and
   * the original orientation stay null when NULL; the other numbers are read with plain getters.
   */
  private static UploadedImage __readUploadedImage(Cursor _cursor) {
    final UploadedImage _item = new UploadedImage();
    int _index;
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("image_transformations_id")));
    _item.setOrder(_cursor.getLong(_cursor.getColumnIndexOrThrow("image_transformations_order")));
    _item.setSourceId(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_source_id")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_name")));
    _item.setResource(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_resource")));
    _item.setPreviewResource(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_preview_resource")));
    _item.setLocalPath(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_local_path")));
    _item.setWidth(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_width")));
    _item.setHeight(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_height")));
    _item.setFileSize(_cursor.getLong(_cursor.getColumnIndexOrThrow("image_transformations_file_size")));
    // The source type is converted from its stored string.
    _item.setSourceType(ImageSourceTypeConverter.stringToImageSourceType(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_source_type"))));
    _index = _cursor.getColumnIndexOrThrow("image_transformations_product_id");
    _item.setProductId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    _index = _cursor.getColumnIndexOrThrow("image_transformations_product_size_id");
    _item.setProductSizeId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    _item.setMediaQuantity(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_media_quantity")));
    _item.setMessageTop(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_top")));
    _item.setMessageTopColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_top_colour")));
    _item.setMessageTopFont(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_top_font")));
    _item.setMessageBottom(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_bottom")));
    _item.setMessageBottomColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_bottom_colour")));
    _item.setMessageBottomFont(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_message_bottom_font")));
    _item.setBorderColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_border_colour")));
    _index = _cursor.getColumnIndexOrThrow("image_transformations_border_pattern_id");
    _item.setBorderPatternId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    // Stored flags are true for any non-zero value.
    _item.setCroppedManually(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_cropped_manually")) != 0);
    _item.setFinish(ProductFinishConverter.stringToProductFinish(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_finish"))));
    _item.setFormat(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_format")));
    _item.setWrapColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_wrap_colour")));
    _item.setWrapImage(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_wrap_image")) != 0);
    _item.setMountColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_mount_colour")));
    _item.setMountPattern(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_mount_pattern")));
    _item.setFrameColour(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_frame_colour")));
    // Crop corners and zoom are read as floats.
    _item.setCropTopLeftX(_cursor.getFloat(_cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_x")));
    _item.setCropTopLeftY(_cursor.getFloat(_cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_y")));
    _item.setCropBottomRightX(_cursor.getFloat(_cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_x")));
    _item.setCropBottomRightY(_cursor.getFloat(_cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_y")));
    _item.setRotationDegrees(_cursor.getInt(_cursor.getColumnIndexOrThrow("image_transformations_rotation_degrees")));
    _item.setZoomFactor(_cursor.getFloat(_cursor.getColumnIndexOrThrow("image_transformations_zoom_factor")));
    _item.setCheckedForSize(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_checked_for_size")));
    _index = _cursor.getColumnIndexOrThrow("image_transformations_basket_item_id");
    // basket_item_id is the link __readOrderGraph uses to gather an item's images; NULL stays
    // null.
    _item.setBasketItemId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    _index = _cursor.getColumnIndexOrThrow("image_transformations_original_orientation");
    _item.setOriginalOrientation(_cursor.isNull(_index) ? null : _cursor.getInt(_index));
    _item.setChecksum(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_checksum")));
    // The upload status comes back through its converter from the stored string.
    _item.setUploadStatus(UploadStatusConverter.stringToUploadStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("image_transformations_upload_status"))));
    return _item;
  }
}
