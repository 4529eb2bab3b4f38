/*
 * Saves product rows through Room and reads them back as nested objects: a Product with its
 * product_details row, its category row and child lists of images, discounts and sizes, where each
 * size carries its own prices, shipping costs and patterns. Writes go through adapters and one
 * shared DELETE built in the constructor, and each runs in a transaction that commits only once
 * setTransactionSuccessful is reached. Reads run one joined query and give every row an object
 * whose child lists start empty and are registered in ArrayMaps keyed by id. Those lists are then
 * filled in place by one IN query per relation for every 999 keys. The size fetches repeat this
 * one level down, and each read keeps the joined query and all child queries inside one
 * transaction.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.taltaria.photoprinting.data.local.converter.DateConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountAmountTypeConverter;
import com.taltaria.photoprinting.data.local.converter.DiscountTypeConverter;
import com.taltaria.photoprinting.data.local.converter.ProductImageTypeConverter;
import com.taltaria.photoprinting.data.local.converter.ProductSizeOrientationConverter;
import com.taltaria.photoprinting.data.local.converter.ProductTypeConverter;
import com.taltaria.photoprinting.data.local.entity.Config;
import com.taltaria.photoprinting.data.local.entity.Customer;
import com.taltaria.photoprinting.data.local.entity.Discount;
import com.taltaria.photoprinting.data.local.entity.Offer;
import com.taltaria.photoprinting.data.local.entity.Price;
import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductImage;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;
import com.taltaria.photoprinting.data.local.model.Checkout;
import com.taltaria.photoprinting.data.local.model.Invoice;
import com.taltaria.photoprinting.data.local.model.OrderBucket;
import com.taltaria.photoprinting.data.local.model.Shipment;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete ProductDao whose fields are all final and set in the constructor, so each call works
 * only through the shared database handle and the helpers built from it.
 */
@SuppressWarnings("unchecked")
public class ProductDaoImpl extends ProductDao {
  /**
   * Every statement, cursor and transaction in this class goes through this handle, including the
   * child queries run from the private fetch helpers at the end.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll; because the text is INSERT OR REPLACE, a row that clashes with
   * an existing key replaces the old row instead of raising a conflict error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  /**
   * Deletes by key alone: its bind writes only products_id, taken from the entity's a() value, so
   * every other field of the Product is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

  /**
   * Used by update; it matches the row by products_id and rewrites all 21 columns, and OR ABORT
   * makes a constraint failure throw and undo that one statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct;

  /**
   * Borrowed with acquire and handed back with release in deleteAll, so the compiled DELETE is
   * reused across calls instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the helpers to the database; no SQL runs here, because each helper turns its
   * createQuery text into a statement only when one is first acquired.
   */
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert helper; its bind maps one Product onto the 21 placeholders of the INSERT text, and
    // the adapter calls bind once for each entity it writes.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n receives whatever bind puts at index n, so this column list and the index
        // numbers in bind must change together. For example, products_order is the tenth column
        // here and is bound at index 10 below.
        return "INSERT OR REPLACE INTO `products`(`products_id`,`products_name`,`products_type`,`products_description`,`products_strapline`,`products_collection_name`,`products_collection_slug`,`products_product_slug`,`products_is_base`,`products_order`,`products_meta_title`,`products_meta_description`,`products_seo_text`,`products_finish`,`products_has_border_colour`,`products_has_border_pattern`,`product_details_has_frame`,`products_frame_color`,`product_details_has_message_bottom`,`products_category_id`,`products_bundle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Values are fetched by fixed index and the getter letters do not follow column order (index
      // 3 uses k(), index 4 uses c()), so map each index to the INSERT column list above rather
      // than to a letter.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The key comes from a(), a primitive long, so index 1 is always bound with a number and
        // never with NULL.
        stmt.bindLong(1, value.a());
        // Every nullable String column follows this pattern: a null getter result becomes SQL
        // NULL, and any other value, an empty string included, is stored exactly as given.
        if (value.b() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.b());
        }
        final String _tmp;
        // The type value becomes text through ProductTypeConverter; if the converter yields null
        // the column gets NULL, and the loaders undo this with stringToProductType.
        _tmp = ProductTypeConverter.productTypeToString(value.k());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.c() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.c());
        }
        if (value.d() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.d());
        }
        if (value.e() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.e());
        }
        if (value.f() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.f());
        }
        if (value.g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.g());
        }
        // is_base is a nullable Boolean, so it has three stored states: null stays NULL, true
        // becomes 1 and false becomes 0. The loaders map these back the same way, so a missing
        // value survives a round trip.
        final Integer _tmp_1;
        final Boolean _tmp_2;
        _tmp_2 = value.h();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // products_order is a primitive int and is always bound; every list query in this class
        // sorts ascending on this column.
        stmt.bindLong(10, value.i());
        if (value.l() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.l());
        }
        if (value.m() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.m());
        }
        if (value.n() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.n());
        }
        if (value.o() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.o());
        }
        // Primitive booleans have no null state, so each of these four flags is always written as
        // 1 or 0. The loaders read any non-zero value back as true.
        final int _tmp_3;
        _tmp_3 = value.p() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.q() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.r() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Index 18 is products_frame_color and is filled from t(); index 19,
        // product_details_has_message_bottom, is filled from s() just after.
        if (value.t() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.t());
        }
        final int _tmp_6;
        _tmp_6 = value.s() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        // Index 20 is products_category_id, the value findAllByKey filters on and the value the
        // loaders join against product_categories_category_name.
        if (value.j() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.j());
        }
        // products_bundle uses the same null, 1 or 0 encoding as is_base at index 9, so a null
        // bundle flag is stored as NULL rather than as false.
        final Integer _tmp_7;
        final Boolean _tmp_8;
        _tmp_8 = value.u();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
      }
    };
    // Delete helper: a single placeholder, the key, decides which row goes.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose products_id equals the bound key; rows in other tables
        // that refer to this product are not touched by this statement.
        return "DELETE FROM `products` WHERE `products_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Only a() is read, so two Products with the same id but different other fields delete the
        // same row.
        stmt.bindLong(1, value.a());
      }
    };
    // Update helper; the bind below fills 22 slots, the 21 columns plus the key that the WHERE
    // clause uses to find the row.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The SET list names the same 21 columns in the same order as the INSERT text, so indexes
        // 1 to 21 line up with the insert adapter's binds.
        return "UPDATE OR ABORT `products` SET `products_id` = ?,`products_name` = ?,`products_type` = ?,`products_description` = ?,`products_strapline` = ?,`products_collection_name` = ?,`products_collection_slug` = ?,`products_product_slug` = ?,`products_is_base` = ?,`products_order` = ?,`products_meta_title` = ?,`products_meta_description` = ?,`products_seo_text` = ?,`products_finish` = ?,`products_has_border_colour` = ?,`products_has_border_pattern` = ?,`product_details_has_frame` = ?,`products_frame_color` = ?,`product_details_has_message_bottom` = ?,`products_category_id` = ?,`products_bundle` = ? WHERE `products_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Indexes 1 to 21 are bound exactly as in the insert adapter's bind; a change to one must
        // be copied to the other, or inserting and updating would store the same Product
        // differently.
        stmt.bindLong(1, value.a());
        if (value.b() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.b());
        }
        // Same ProductTypeConverter step as on insert, with NULL written when the converter yields
        // null.
        final String _tmp;
        _tmp = ProductTypeConverter.productTypeToString(value.k());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.c() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.c());
        }
        if (value.d() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.d());
        }
        if (value.e() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.e());
        }
        if (value.f() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.f());
        }
        if (value.g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.g());
        }
        // Same three-state Boolean encoding for is_base as on insert: null, 1 or 0.
        final Integer _tmp_1;
        final Boolean _tmp_2;
        _tmp_2 = value.h();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // products_order again bound as a plain int, so an update can move a product's position in
        // the sorted lists.
        stmt.bindLong(10, value.i());
        if (value.l() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.l());
        }
        if (value.m() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.m());
        }
        if (value.n() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.n());
        }
        if (value.o() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.o());
        }
        // Same 1 or 0 encoding for the four primitive flags as on insert.
        final int _tmp_3;
        _tmp_3 = value.p() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.q() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.r() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.t() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.t());
        }
        final int _tmp_6;
        _tmp_6 = value.s() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.j() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.j());
        }
        // products_bundle keeps its three-state encoding on update too.
        final Integer _tmp_7;
        final Boolean _tmp_8;
        _tmp_8 = value.u();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        // Index 22 feeds WHERE products_id = ?; it is the same a() value bound at index 1, so the
        // update finds the row by the Product's id and leaves that id unchanged.
        stmt.bindLong(22, value.a());
      }
    };
    // Shared statement with no arguments, acquired and released by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of products is removed; other tables are left as they are
        // by this statement.
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so if any element throws, the inserts already made
   * roll back too. The returned ids are in input order, one per element.
   */
  @Override
  public List<Long> insertAll(final List<Product> products) {
    // Started before the try so the finally block always has a matching transaction to end, even
    // if the first insert fails.
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and runs the insert once per element, collecting each row id
      // into the returned list.
      List<Long> _result = __insertionAdapterOfProduct.insertAndReturnIdsList(products);
      // Skipped when the insert throws, so endTransaction rolls back instead of committing, which
      // makes the batch all or nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: commits if the success mark was set, otherwise rolls back, and any exception
      // keeps travelling to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Single-row insert in its own transaction; returns the row id reported for the insert, with the
   * same replace-on-conflict rule as insertAll.
   */
  @Override
  public long insert(final Product product) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds this one Product through the adapter's bind and runs the INSERT OR
      // REPLACE.
      long _result = __insertionAdapterOfProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed: 0 when no row has that products_id, so a caller can
   * tell a missing product from one that was written.
   */
  @Override
  public int update(final Product product) {
    __db.beginTransaction();
    try {
      // Starts at 0 and adds the count reported for the one entity.
      int _total = 0;
      // handle binds the Product through the update adapter's bind and runs the statement,
      // returning the number of rows it changed.
      _total += __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the products table inside a transaction and reports nothing back, not even how many
   * rows were removed.
   */
  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in finally, so the shared statement
    // returns to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Transaction opened after acquiring the statement; the finally below ends it first and
    // releases the statement second.
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by this call but not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is held for the whole transaction and
      // handed back on every path.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Emits the whole catalogue once, ordered by products_order. Both joins are LEFT, so a product
   * with no details row or no matching category still appears, with that part of its Checkout
   * null. The callable always returns a list, so the Maybe succeeds with a list, possibly empty,
   * and does not complete empty.
   */
  @Override
  public Maybe<List<Checkout>> loadAll() {
    // SELECT * returns the columns of all three tables in one row; the lookups below find each
    // column by its prefixed name, such as product_details_id, so the three groups do not mix.
    final String _sql = "SELECT * FROM products LEFT JOIN product_details ON product_details.product_details_id = products.products_id LEFT JOIN product_categories ON product_categories.product_categories_category_name = products.products_category_id ORDER BY products_order ASC";
    // Acquired once per loadAll call with no arguments and kept by the Callable until finalize
    // releases it, so each subscription reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read until subscription; call then runs on the subscribing thread and the whole
    // list is emitted once.
    return Maybe.fromCallable(new Callable<List<Checkout>>() {
      @Override
      public List<Checkout> call() throws Exception {
        // The main query and the four child fetches run in one transaction, so the list and its
        // children are read together.
        __db.beginTransaction();
        try {
          // Opened inside the transaction and closed in the inner finally before the transaction
          // ends.
          final Cursor _cursor = __db.query(_statement);
          try {
            // Product id to image list; each Checkout gets the list for its id, and
            // __fetchRelationshipproductImagesAsproductImage fills it in place after the loop.
            final ArrayMap<Long, ArrayList<ProductImage>> _collectionProductImages = new ArrayMap<Long, ArrayList<ProductImage>>();
            // Product id to Discount list, filled by __fetchRelationshipdiscountsAsdiscount after
            // the loop.
            final ArrayMap<Long, ArrayList<Discount>> _collectionDiscounts = new ArrayMap<Long, ArrayList<Discount>>();
            // Product id to ProductSpec list, filled from product_size rows by
            // __fetchRelationshipspecificationsAsproductSpec.
            final ArrayMap<Long, ArrayList<ProductSpec>> _collectionSpecifications = new ArrayMap<Long, ArrayList<ProductSpec>>();
            // Product id to OrderBucket list, also filled from product_size rows; each bucket then
            // gets its own prices, shipping costs and patterns.
            final ArrayMap<Long, ArrayList<OrderBucket>> _collectionSizeOptions = new ArrayMap<Long, ArrayList<OrderBucket>>();
            // All column indexes are found once before the loop; getColumnIndexOrThrow throws if a
            // name is missing, and that exception ends the read with the transaction rolled back.
            final int _cursorIndexOfProductsId = _cursor.getColumnIndexOrThrow("products_id");
            final int _cursorIndexOfProductsName = _cursor.getColumnIndexOrThrow("products_name");
            final int _cursorIndexOfProductsType = _cursor.getColumnIndexOrThrow("products_type");
            final int _cursorIndexOfProductsDescription = _cursor.getColumnIndexOrThrow("products_description");
            final int _cursorIndexOfProductsStrapline = _cursor.getColumnIndexOrThrow("products_strapline");
            final int _cursorIndexOfProductsCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
            final int _cursorIndexOfProductsCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
            final int _cursorIndexOfProductsProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
            final int _cursorIndexOfProductsIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
            final int _cursorIndexOfProductsOrder = _cursor.getColumnIndexOrThrow("products_order");
            final int _cursorIndexOfProductsMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
            final int _cursorIndexOfProductsMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
            final int _cursorIndexOfProductsSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
            final int _cursorIndexOfProductsFinish = _cursor.getColumnIndexOrThrow("products_finish");
            final int _cursorIndexOfProductsHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
            final int _cursorIndexOfProductsHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
            final int _cursorIndexOfProductDetailsHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
            final int _cursorIndexOfProductsFrameColor = _cursor.getColumnIndexOrThrow("products_frame_color");
            final int _cursorIndexOfProductDetailsHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
            final int _cursorIndexOfProductsCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
            final int _cursorIndexOfProductsBundle = _cursor.getColumnIndexOrThrow("products_bundle");
            // From here on the indexes belong to the product_details group; with the LEFT JOIN
            // these columns are all NULL for a product that has no details row.
            final int _cursorIndexOfProductDetailsId = _cursor.getColumnIndexOrThrow("product_details_id");
            final int _cursorIndexOfProductDetailsHasMount = _cursor.getColumnIndexOrThrow("product_details_has_mount");
            final int _cursorIndexOfProductDetailsHasWrap = _cursor.getColumnIndexOrThrow("product_details_has_wrap");
            final int _cursorIndexOfProductDetailsHasMessageTop = _cursor.getColumnIndexOrThrow("product_details_has_message_top");
            final int _cursorIndexOfProductDetailsFormat = _cursor.getColumnIndexOrThrow("product_details_format");
            final int _cursorIndexOfProductDetailsHasWrapColour = _cursor.getColumnIndexOrThrow("product_details_has_wrap_colour");
            final int _cursorIndexOfProductDetailsHasWrapImage = _cursor.getColumnIndexOrThrow("product_details_has_wrap_image");
            final int _cursorIndexOfProductDetailsHasMountColour = _cursor.getColumnIndexOrThrow("product_details_has_mount_colour");
            final int _cursorIndexOfProductDetailsHasMountPattern = _cursor.getColumnIndexOrThrow("product_details_has_mount_pattern");
            final int _cursorIndexOfProductDetailsMessageTopFont = _cursor.getColumnIndexOrThrow("product_details_message_top_font");
            final int _cursorIndexOfProductDetailsMessageBottomFont = _cursor.getColumnIndexOrThrow("product_details_message_bottom_font");
            final int _cursorIndexOfProductDetailsFrameColour = _cursor.getColumnIndexOrThrow("product_details_frame_colour");
            final int _cursorIndexOfProductDetailsDelivery = _cursor.getColumnIndexOrThrow("product_details_delivery");
            final int _cursorIndexOfProductDetailsDescriptionTitle = _cursor.getColumnIndexOrThrow("product_details_description_title");
            final int _cursorIndexOfProductDetailsDetailTitle = _cursor.getColumnIndexOrThrow("product_details_detail_title");
            final int _cursorIndexOfProductDetailsSizeTitle = _cursor.getColumnIndexOrThrow("product_details_size_title");
            final int _cursorIndexOfProductDetailsSizeDescription = _cursor.getColumnIndexOrThrow("product_details_size_description");
            final int _cursorIndexOfProductDetailsShippingTitle = _cursor.getColumnIndexOrThrow("product_details_shipping_title");
            final int _cursorIndexOfProductDetailsShippingDescription = _cursor.getColumnIndexOrThrow("product_details_shipping_description");
            final int _cursorIndexOfProductDetailsPackagingTitle = _cursor.getColumnIndexOrThrow("product_details_packaging_title");
            final int _cursorIndexOfProductDetailsPackagingDescription = _cursor.getColumnIndexOrThrow("product_details_packaging_description");
            final int _cursorIndexOfProductDetailsCustomisationTitle = _cursor.getColumnIndexOrThrow("product_details_customisation_title");
            final int _cursorIndexOfProductDetailsColourPatternTitle = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_title");
            final int _cursorIndexOfProductDetailsColourPatternDescription = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_description");
            final int _cursorIndexOfProductDetailsMessageTitle = _cursor.getColumnIndexOrThrow("product_details_message_title");
            final int _cursorIndexOfProductDetailsMessageDescription = _cursor.getColumnIndexOrThrow("product_details_message_description");
            final int _cursorIndexOfProductDetailsFinishTitle = _cursor.getColumnIndexOrThrow("product_details_finish_title");
            final int _cursorIndexOfProductDetailsFinishDescription = _cursor.getColumnIndexOrThrow("product_details_finish_description");
            final int _cursorIndexOfProductDetailsInspirationalTitle = _cursor.getColumnIndexOrThrow("product_details_inspirational_title");
            final int _cursorIndexOfProductDetailsInspirationalDescription = _cursor.getColumnIndexOrThrow("product_details_inspirational_description");
            final int _cursorIndexOfProductDetailsShopTitle = _cursor.getColumnIndexOrThrow("product_details_shop_title");
            final int _cursorIndexOfProductDetailsShopDescription = _cursor.getColumnIndexOrThrow("product_details_shop_description");
            final int _cursorIndexOfProductDetailsOptions = _cursor.getColumnIndexOrThrow("product_details_options");
            // The last three indexes are the category group, all NULL when products_category_id
            // names no category row.
            final int _cursorIndexOfProductCategoriesCategoryName = _cursor.getColumnIndexOrThrow("product_categories_category_name");
            final int _cursorIndexOfProductCategoriesCategoryOrder = _cursor.getColumnIndexOrThrow("product_categories_category_order");
            final int _cursorIndexOfProductCategoriesCategoryStrapline = _cursor.getColumnIndexOrThrow("product_categories_category_strapline");
            // Sized to the row count; exactly one Checkout is added per cursor row, so the list
            // length equals the number of joined rows.
            final List<Checkout> _result = new ArrayList<Checkout>(_cursor.getCount());
            // Walks every joined row; the child lists are only registered here and filled after
            // the loop ends.
            while(_cursor.moveToNext()) {
              final Product _item;
              final boolean _isNull;
              // The Product is null only when all 21 of its columns are null; a single non-null
              // column is enough for it to be built.
              _isNull = _cursor.isNull(_cursorIndexOfProductsId) && _cursor.isNull(_cursorIndexOfProductsName) && _cursor.isNull(_cursorIndexOfProductsType) && _cursor.isNull(_cursorIndexOfProductsDescription) && _cursor.isNull(_cursorIndexOfProductsStrapline) && _cursor.isNull(_cursorIndexOfProductsCollectionName) && _cursor.isNull(_cursorIndexOfProductsCollectionSlug) && _cursor.isNull(_cursorIndexOfProductsProductSlug) && _cursor.isNull(_cursorIndexOfProductsIsBase) && _cursor.isNull(_cursorIndexOfProductsOrder) && _cursor.isNull(_cursorIndexOfProductsMetaTitle) && _cursor.isNull(_cursorIndexOfProductsMetaDescription) && _cursor.isNull(_cursorIndexOfProductsSeoText) && _cursor.isNull(_cursorIndexOfProductsFinish) && _cursor.isNull(_cursorIndexOfProductsHasBorderColour) && _cursor.isNull(_cursorIndexOfProductsHasBorderPattern) && _cursor.isNull(_cursorIndexOfProductDetailsHasFrame) && _cursor.isNull(_cursorIndexOfProductsFrameColor) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageBottom) && _cursor.isNull(_cursorIndexOfProductsCategoryId) && _cursor.isNull(_cursorIndexOfProductsBundle);
              // With products as the left table every row comes from a products row, so this
              // branch needs every one of that row's columns to be NULL.
              if (_isNull) {
                _item = null;
              } else {
                // Setters are overloaded by parameter type, so a(long), a(String), a(Boolean),
                // a(int) and a(boolean) below each set a different field.
                _item = new Product();
                final long _tmpA;
                // The id is read as a long and stored through a(long); the same column is read
                // again below as the key for the child lists.
                _tmpA = _cursor.getLong(_cursorIndexOfProductsId);
                _item.a(_tmpA);
                final String _tmpB;
                _tmpB = _cursor.getString(_cursorIndexOfProductsName);
                _item.a(_tmpB);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsType);
                // Reverses the conversion bind uses for index 3, turning the stored text back into
                // the converter's type.
                _item.a(ProductTypeConverter.stringToProductType(_tmp));
                final String _tmpD;
                _tmpD = _cursor.getString(_cursorIndexOfProductsDescription);
                _item.b(_tmpD);
                final String _tmpE;
                _tmpE = _cursor.getString(_cursorIndexOfProductsStrapline);
                _item.c(_tmpE);
                final String _tmpF;
                _tmpF = _cursor.getString(_cursorIndexOfProductsCollectionName);
                _item.d(_tmpF);
                final String _tmpG;
                _tmpG = _cursor.getString(_cursorIndexOfProductsCollectionSlug);
                _item.e(_tmpG);
                final String _tmpH;
                _tmpH = _cursor.getString(_cursorIndexOfProductsProductSlug);
                _item.f(_tmpH);
                final Boolean _tmpI;
                final Integer _tmp_1;
                // Nullable flag read in three states: NULL gives null, 0 gives false and any other
                // value, such as 1 or 2, gives true.
                if (_cursor.isNull(_cursorIndexOfProductsIsBase)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfProductsIsBase);
                }
                // The null check comes first because getInt alone cannot express a missing value,
                // and the field is a Boolean that may stay null.
                _tmpI = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.a(_tmpI);
                final int _tmpJ;
                _tmpJ = _cursor.getInt(_cursorIndexOfProductsOrder);
                // products_order read as a primitive int and stored through a(int).
                _item.a(_tmpJ);
                final String _tmpK;
                _tmpK = _cursor.getString(_cursorIndexOfProductsMetaTitle);
                _item.h(_tmpK);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfProductsMetaDescription);
                _item.i(_tmpL);
                final String _tmpM;
                _tmpM = _cursor.getString(_cursorIndexOfProductsSeoText);
                _item.j(_tmpM);
                final String _tmpN;
                _tmpN = _cursor.getString(_cursorIndexOfProductsFinish);
                _item.k(_tmpN);
                final boolean _tmpO;
                final int _tmp_2;
                // Primitive flags are read with getInt and compared with 0: 0 is false and
                // anything else is true.
                _tmp_2 = _cursor.getInt(_cursorIndexOfProductsHasBorderColour);
                _tmpO = _tmp_2 != 0;
                _item.a(_tmpO);
                final boolean _tmpP;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfProductsHasBorderPattern);
                _tmpP = _tmp_3 != 0;
                _item.b(_tmpP);
                final boolean _tmpQ;
                final int _tmp_4;
                // product_details_has_frame belongs to the products group of columns here, so it
                // goes into the Product through c(boolean), not into the details object.
                _tmp_4 = _cursor.getInt(_cursorIndexOfProductDetailsHasFrame);
                _tmpQ = _tmp_4 != 0;
                _item.c(_tmpQ);
                final String _tmpR;
                _tmpR = _cursor.getString(_cursorIndexOfProductsFrameColor);
                _item.l(_tmpR);
                final boolean _tmpS;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageBottom);
                _tmpS = _tmp_5 != 0;
                _item.d(_tmpS);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfProductsCategoryId);
                // products_category_id, the join key to product_categories, is stored through
                // g(String).
                _item.g(_tmpT);
                final Boolean _tmpU;
                final Integer _tmp_6;
                // products_bundle uses the same three-state rule as is_base, so a NULL column
                // leaves the field null.
                if (_cursor.isNull(_cursorIndexOfProductsBundle)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfProductsBundle);
                }
                _tmpU = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.b(_tmpU);
              }
              final Customer _item_1;
              final boolean _isNull_1;
              // The details object, typed Customer, is null when all 33 product_details columns
              // are null, which is what the LEFT JOIN gives for a product with no details row.
              _isNull_1 = _cursor.isNull(_cursorIndexOfProductDetailsId) && _cursor.isNull(_cursorIndexOfProductDetailsHasMount) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrap) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageTop) && _cursor.isNull(_cursorIndexOfProductDetailsFormat) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapImage) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountPattern) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTopFont) && _cursor.isNull(_cursorIndexOfProductDetailsMessageBottomFont) && _cursor.isNull(_cursorIndexOfProductDetailsFrameColour) && _cursor.isNull(_cursorIndexOfProductDetailsDelivery) && _cursor.isNull(_cursorIndexOfProductDetailsDescriptionTitle) && _cursor.isNull(_cursorIndexOfProductDetailsDetailTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShippingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShippingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsCustomisationTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternDescription) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTitle) && _cursor.isNull(_cursorIndexOfProductDetailsMessageDescription) && _cursor.isNull(_cursorIndexOfProductDetailsFinishTitle) && _cursor.isNull(_cursorIndexOfProductDetailsFinishDescription) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalTitle) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShopTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShopDescription) && _cursor.isNull(_cursorIndexOfProductDetailsOptions);
              // A details row with a non-null id always has at least one non-null column, so it is
              // built even if every other column is NULL.
              if (_isNull_1) {
                _item_1 = null;
              } else {
                // Filled with one long, seven flags and 25 strings; the flags use a(boolean)
                // through g(boolean) and the strings a(String) through y(String).
                _item_1 = new Customer();
                final long _tmpA_1;
                _tmpA_1 = _cursor.getLong(_cursorIndexOfProductDetailsId);
                // The details id is stored through a(long); the join makes it equal to the
                // product's id whenever a details row exists.
                _item_1.a(_tmpA_1);
                final boolean _tmpB_1;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfProductDetailsHasMount);
                _tmpB_1 = _tmp_7 != 0;
                // Flags here read 0 as false and any other value as true, like the Product flags.
                _item_1.a(_tmpB_1);
                final boolean _tmpC_1;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrap);
                _tmpC_1 = _tmp_8 != 0;
                _item_1.b(_tmpC_1);
                final boolean _tmpD_1;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageTop);
                _tmpD_1 = _tmp_9 != 0;
                _item_1.c(_tmpD_1);
                final String _tmpE_1;
                _tmpE_1 = _cursor.getString(_cursorIndexOfProductDetailsFormat);
                // format sits between the flags in column order but is the first string, set
                // through a(String).
                _item_1.a(_tmpE_1);
                final boolean _tmpF_1;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapColour);
                _tmpF_1 = _tmp_10 != 0;
                _item_1.d(_tmpF_1);
                final boolean _tmpG_1;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapImage);
                _tmpG_1 = _tmp_11 != 0;
                _item_1.e(_tmpG_1);
                final boolean _tmpH_1;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountColour);
                _tmpH_1 = _tmp_12 != 0;
                _item_1.f(_tmpH_1);
                final boolean _tmpI_1;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountPattern);
                _tmpI_1 = _tmp_13 != 0;
                _item_1.g(_tmpI_1);
                final String _tmpJ_1;
                _tmpJ_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageTopFont);
                // The two font columns go to b(String) and c(String), continuing the letter
                // sequence the strings use.
                _item_1.b(_tmpJ_1);
                final String _tmpK_1;
                _tmpK_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageBottomFont);
                _item_1.c(_tmpK_1);
                final String _tmpL_1;
                _tmpL_1 = _cursor.getString(_cursorIndexOfProductDetailsFrameColour);
                _item_1.d(_tmpL_1);
                final String _tmpM_1;
                _tmpM_1 = _cursor.getString(_cursorIndexOfProductDetailsDelivery);
                _item_1.e(_tmpM_1);
                final String _tmpN_1;
                _tmpN_1 = _cursor.getString(_cursorIndexOfProductDetailsDescriptionTitle);
                _item_1.f(_tmpN_1);
                final String _tmpO_1;
                _tmpO_1 = _cursor.getString(_cursorIndexOfProductDetailsDetailTitle);
                _item_1.g(_tmpO_1);
                final String _tmpP_1;
                _tmpP_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeTitle);
                _item_1.h(_tmpP_1);
                final String _tmpQ_1;
                _tmpQ_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeDescription);
                _item_1.i(_tmpQ_1);
                final String _tmpR_1;
                _tmpR_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingTitle);
                _item_1.j(_tmpR_1);
                final String _tmpS_1;
                _tmpS_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingDescription);
                _item_1.k(_tmpS_1);
                final String _tmpT_1;
                _tmpT_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingTitle);
                _item_1.l(_tmpT_1);
                final String _tmpU_1;
                _tmpU_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingDescription);
                _item_1.m(_tmpU_1);
                final String _tmpV;
                _tmpV = _cursor.getString(_cursorIndexOfProductDetailsCustomisationTitle);
                _item_1.n(_tmpV);
                final String _tmpW;
                _tmpW = _cursor.getString(_cursorIndexOfProductDetailsColourPatternTitle);
                _item_1.o(_tmpW);
                final String _tmpX;
                _tmpX = _cursor.getString(_cursorIndexOfProductDetailsColourPatternDescription);
                _item_1.p(_tmpX);
                final String _tmpY;
                _tmpY = _cursor.getString(_cursorIndexOfProductDetailsMessageTitle);
                _item_1.q(_tmpY);
                final String _tmpZ;
                _tmpZ = _cursor.getString(_cursorIndexOfProductDetailsMessageDescription);
                _item_1.r(_tmpZ);
                final String _tmpAA;
                _tmpAA = _cursor.getString(_cursorIndexOfProductDetailsFinishTitle);
                _item_1.s(_tmpAA);
                final String _tmpAB;
                _tmpAB = _cursor.getString(_cursorIndexOfProductDetailsFinishDescription);
                _item_1.t(_tmpAB);
                final String _tmpAC;
                _tmpAC = _cursor.getString(_cursorIndexOfProductDetailsInspirationalTitle);
                _item_1.u(_tmpAC);
                final String _tmpAD;
                _tmpAD = _cursor.getString(_cursorIndexOfProductDetailsInspirationalDescription);
                _item_1.v(_tmpAD);
                final String _tmpAE;
                _tmpAE = _cursor.getString(_cursorIndexOfProductDetailsShopTitle);
                _item_1.w(_tmpAE);
                final String _tmpAF;
                _tmpAF = _cursor.getString(_cursorIndexOfProductDetailsShopDescription);
                _item_1.x(_tmpAF);
                final String _tmpAG;
                _tmpAG = _cursor.getString(_cursorIndexOfProductDetailsOptions);
                // options is the 25th and last string, set through y(String).
                _item_1.y(_tmpAG);
              }
              final Config _item_2;
              final boolean _isNull_2;
              // The category object, typed Config, is null only when its three columns are all
              // null, as the LEFT JOIN gives when products_category_id names no category.
              _isNull_2 = _cursor.isNull(_cursorIndexOfProductCategoriesCategoryName) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryOrder) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryStrapline);
              if (_isNull_2) {
                _item_2 = null;
              } else {
                // Three fields: name through a(String), order through a(int) and strapline through
                // b(String).
                _item_2 = new Config();
                final String _tmpA_2;
                _tmpA_2 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryName);
                _item_2.a(_tmpA_2);
                final int _tmpB_2;
                _tmpB_2 = _cursor.getInt(_cursorIndexOfProductCategoriesCategoryOrder);
                // category_order is a primitive int on the category object.
                _item_2.a(_tmpB_2);
                final String _tmpC_2;
                _tmpC_2 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryStrapline);
                _item_2.b(_tmpC_2);
              }
              final Checkout _item_3;
              // A fresh Checkout for every row, even when the Product part came back null.
              _item_3 = new Checkout();
              // Lists are attached only when products_id is non-null; a row without an id keeps
              // whatever lists Checkout starts with and gets no children.
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                // Get-or-create on the map: rows sharing an id share one list, so a later fill
                // reaches all of them. Example: ids 7, 7, 9 make two map entries and three
                // Checkouts, the first two holding the same list.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductImage> _tmpH_2 = _collectionProductImages.get(_tmpKey);
                // First time this id is seen: a new empty list is stored in the map, so the fetch
                // after the loop knows to query for it.
                if (_tmpH_2 == null) {
                  _tmpH_2 = new ArrayList<ProductImage>();
                  _collectionProductImages.put(_tmpKey, _tmpH_2);
                }
                // The ProductImage list is attached through setAddresses.
                _item_3.setAddresses(_tmpH_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<Discount> _tmpI_2 = _collectionDiscounts.get(_tmpKey_1);
                if (_tmpI_2 == null) {
                  _tmpI_2 = new ArrayList<Discount>();
                  _collectionDiscounts.put(_tmpKey_1, _tmpI_2);
                }
                // The Discount list is attached through setItems.
                _item_3.setItems(_tmpI_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductSpec> _tmpJ_2 = _collectionSpecifications.get(_tmpKey_2);
                if (_tmpJ_2 == null) {
                  _tmpJ_2 = new ArrayList<ProductSpec>();
                  _collectionSpecifications.put(_tmpKey_2, _tmpJ_2);
                }
                // The ProductSpec list is attached through setNotes.
                _item_3.setNotes(_tmpJ_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<OrderBucket> _tmpK_2 = _collectionSizeOptions.get(_tmpKey_3);
                if (_tmpK_2 == null) {
                  _tmpK_2 = new ArrayList<OrderBucket>();
                  _collectionSizeOptions.put(_tmpKey_3, _tmpK_2);
                }
                // The OrderBucket list is attached through setBuckets.
                _item_3.setBuckets(_tmpK_2);
              }
              // Product, details and category are attached as customer, billing and payment; any
              // of the three may be null after the checks above.
              _item_3.setCustomer(_item);
              _item_3.setBilling(_item_1);
              _item_3.setPayment(_item_2);
              // Added before its lists are filled; the fill happens later through the map, so the
              // Checkout never needs to be revisited.
              _result.add(_item_3);
            }
            // Child queries run only after the loop, when every id is known, so each relation
            // costs one IN query per 999 ids rather than one query per row.
            ProductDaoImpl.this.__fetchRelationshipproductImagesAsproductImage(_collectionProductImages);
            // Discounts are fetched the same way, into the lists handed out through setItems.
            ProductDaoImpl.this.__fetchRelationshipdiscountsAsdiscount(_collectionDiscounts);
            // Specifications come from product_size rows without nested children.
            ProductDaoImpl.this.__fetchRelationshipspecificationsAsproductSpec(_collectionSpecifications);
            // The size fetch runs three further queries of its own, for prices, shipping costs and
            // patterns, keyed by the size ids it reads.
            ProductDaoImpl.this.__fetchRelationshipsizeOptionsAsorderBucket(_collectionSizeOptions);
            // Reached only when every fetch returned; any exception skips it and the transaction
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed whether or not the fetches threw; the transaction ends after it in the outer
            // finally.
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, committing only when the success mark above was
          // reached.
          __db.endTransaction();
        }
      }

      // The pooled statement goes back only when this Callable is garbage collected, because the
      // Maybe may run call again on each new subscription and needs the statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every product in one category as Invoice objects sorted by products_order. The
   * category join is INNER, so a product whose category id names no category row is dropped. A
   * null categoryId binds NULL, and since = NULL never holds in SQL the list is then empty.
   */
  @Override
  public Single<List<Invoice>> findAllByKey(final String categoryId) {
    final String _sql = "SELECT * FROM products INNER JOIN product_categories ON products_category_id = product_categories.product_categories_category_name WHERE products_category_id = ?  ORDER BY products_order ASC";
    // One argument slot, bound once here before the Single exists, so every subscription queries
    // with the same categoryId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL rather than the text "null", which is why a null argument matches
    // no row.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Single.fromCallable runs call on subscription; the list it returns is never null, so the
    // Single succeeds with a list, possibly empty.
    return Single.fromCallable(new Callable<List<Invoice>>() {
      @Override
      public List<Invoice> call() throws Exception {
        // One transaction covers the main query, the details query per row and the three child
        // fetches.
        __db.beginTransaction();
        try {
          // Only products and category columns are read from this cursor; details come from
          // __fetchProductDetails per row instead of a join.
          final Cursor _cursor = __db.query(_statement);
          try {
            // Three relations here: images, sizes built as Shipment and discounts; there is no
            // specifications map for Invoice.
            final ArrayMap<Long, ArrayList<ProductImage>> _collectionProductImages = new ArrayMap<Long, ArrayList<ProductImage>>();
            // Product id to Shipment list, filled from product_size rows by
            // __fetchRelationshipsizesAsshipment.
            final ArrayMap<Long, ArrayList<Shipment>> _collectionSizes = new ArrayMap<Long, ArrayList<Shipment>>();
            // Product id to Discount list, filled after the loop as in loadAll.
            final ArrayMap<Long, ArrayList<Discount>> _collectionDiscounts = new ArrayMap<Long, ArrayList<Discount>>();
            final int _cursorIndexOfProductsId = _cursor.getColumnIndexOrThrow("products_id");
            final int _cursorIndexOfProductsName = _cursor.getColumnIndexOrThrow("products_name");
            final int _cursorIndexOfProductsType = _cursor.getColumnIndexOrThrow("products_type");
            final int _cursorIndexOfProductsDescription = _cursor.getColumnIndexOrThrow("products_description");
            final int _cursorIndexOfProductsStrapline = _cursor.getColumnIndexOrThrow("products_strapline");
            final int _cursorIndexOfProductsCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
            final int _cursorIndexOfProductsCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
            final int _cursorIndexOfProductsProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
            final int _cursorIndexOfProductsIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
            final int _cursorIndexOfProductsOrder = _cursor.getColumnIndexOrThrow("products_order");
            final int _cursorIndexOfProductsMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
            final int _cursorIndexOfProductsMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
            final int _cursorIndexOfProductsSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
            final int _cursorIndexOfProductsFinish = _cursor.getColumnIndexOrThrow("products_finish");
            final int _cursorIndexOfProductsHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
            final int _cursorIndexOfProductsHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
            final int _cursorIndexOfProductDetailsHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
            final int _cursorIndexOfProductsFrameColor = _cursor.getColumnIndexOrThrow("products_frame_color");
            final int _cursorIndexOfProductDetailsHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
            final int _cursorIndexOfProductsCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
            final int _cursorIndexOfProductsBundle = _cursor.getColumnIndexOrThrow("products_bundle");
            // Category columns; with the INNER JOIN they come from the one category row whose name
            // equals the product's category id.
            final int _cursorIndexOfProductCategoriesCategoryName = _cursor.getColumnIndexOrThrow("product_categories_category_name");
            final int _cursorIndexOfProductCategoriesCategoryOrder = _cursor.getColumnIndexOrThrow("product_categories_category_order");
            final int _cursorIndexOfProductCategoriesCategoryStrapline = _cursor.getColumnIndexOrThrow("product_categories_category_strapline");
            // One Invoice per row, presized to the row count.
            final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
            // Rows arrive already sorted by products_order, and the list keeps that order.
            while(_cursor.moveToNext()) {
              final Product _item;
              final boolean _isNull;
              // Same all-21-columns-null rule as loadAll for building the Product.
              _isNull = _cursor.isNull(_cursorIndexOfProductsId) && _cursor.isNull(_cursorIndexOfProductsName) && _cursor.isNull(_cursorIndexOfProductsType) && _cursor.isNull(_cursorIndexOfProductsDescription) && _cursor.isNull(_cursorIndexOfProductsStrapline) && _cursor.isNull(_cursorIndexOfProductsCollectionName) && _cursor.isNull(_cursorIndexOfProductsCollectionSlug) && _cursor.isNull(_cursorIndexOfProductsProductSlug) && _cursor.isNull(_cursorIndexOfProductsIsBase) && _cursor.isNull(_cursorIndexOfProductsOrder) && _cursor.isNull(_cursorIndexOfProductsMetaTitle) && _cursor.isNull(_cursorIndexOfProductsMetaDescription) && _cursor.isNull(_cursorIndexOfProductsSeoText) && _cursor.isNull(_cursorIndexOfProductsFinish) && _cursor.isNull(_cursorIndexOfProductsHasBorderColour) && _cursor.isNull(_cursorIndexOfProductsHasBorderPattern) && _cursor.isNull(_cursorIndexOfProductDetailsHasFrame) && _cursor.isNull(_cursorIndexOfProductsFrameColor) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageBottom) && _cursor.isNull(_cursorIndexOfProductsCategoryId) && _cursor.isNull(_cursorIndexOfProductsBundle);
              if (_isNull) {
                _item = null;
              } else {
                _item = new Product();
                final long _tmpA;
                _tmpA = _cursor.getLong(_cursorIndexOfProductsId);
                _item.a(_tmpA);
                final String _tmpB;
                _tmpB = _cursor.getString(_cursorIndexOfProductsName);
                _item.a(_tmpB);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsType);
                _item.a(ProductTypeConverter.stringToProductType(_tmp));
                final String _tmpD;
                _tmpD = _cursor.getString(_cursorIndexOfProductsDescription);
                _item.b(_tmpD);
                final String _tmpE;
                _tmpE = _cursor.getString(_cursorIndexOfProductsStrapline);
                _item.c(_tmpE);
                final String _tmpF;
                _tmpF = _cursor.getString(_cursorIndexOfProductsCollectionName);
                _item.d(_tmpF);
                final String _tmpG;
                _tmpG = _cursor.getString(_cursorIndexOfProductsCollectionSlug);
                _item.e(_tmpG);
                final String _tmpH;
                _tmpH = _cursor.getString(_cursorIndexOfProductsProductSlug);
                _item.f(_tmpH);
                final Boolean _tmpI;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProductsIsBase)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfProductsIsBase);
                }
                _tmpI = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.a(_tmpI);
                final int _tmpJ;
                _tmpJ = _cursor.getInt(_cursorIndexOfProductsOrder);
                _item.a(_tmpJ);
                final String _tmpK;
                _tmpK = _cursor.getString(_cursorIndexOfProductsMetaTitle);
                _item.h(_tmpK);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfProductsMetaDescription);
                _item.i(_tmpL);
                final String _tmpM;
                _tmpM = _cursor.getString(_cursorIndexOfProductsSeoText);
                _item.j(_tmpM);
                final String _tmpN;
                _tmpN = _cursor.getString(_cursorIndexOfProductsFinish);
                _item.k(_tmpN);
                final boolean _tmpO;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfProductsHasBorderColour);
                _tmpO = _tmp_2 != 0;
                _item.a(_tmpO);
                final boolean _tmpP;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfProductsHasBorderPattern);
                _tmpP = _tmp_3 != 0;
                _item.b(_tmpP);
                final boolean _tmpQ;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfProductDetailsHasFrame);
                _tmpQ = _tmp_4 != 0;
                _item.c(_tmpQ);
                final String _tmpR;
                _tmpR = _cursor.getString(_cursorIndexOfProductsFrameColor);
                _item.l(_tmpR);
                final boolean _tmpS;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageBottom);
                _tmpS = _tmp_5 != 0;
                _item.d(_tmpS);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfProductsCategoryId);
                _item.g(_tmpT);
                final Boolean _tmpU;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfProductsBundle)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfProductsBundle);
                }
                _tmpU = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.b(_tmpU);
              }
              final Config _item_1;
              final boolean _isNull_1;
              // A row passes the INNER JOIN only when the category name equals the product's
              // category id, so the name column is never null here and this object is always
              // built.
              _isNull_1 = _cursor.isNull(_cursorIndexOfProductCategoriesCategoryName) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryOrder) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryStrapline);
              if (_isNull_1) {
                _item_1 = null;
              } else {
                // Same three-field mapping of the category object as in loadAll.
                _item_1 = new Config();
                final String _tmpA_1;
                _tmpA_1 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryName);
                _item_1.a(_tmpA_1);
                final int _tmpB_1;
                _tmpB_1 = _cursor.getInt(_cursorIndexOfProductCategoriesCategoryOrder);
                _item_1.a(_tmpB_1);
                final String _tmpC_1;
                _tmpC_1 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryStrapline);
                _item_1.b(_tmpC_1);
              }
              final Invoice _item_2;
              // A fresh Invoice per row; lists attach only for a non-null products_id, as in
              // loadAll.
              _item_2 = new Invoice();
              // Rows that share a products_id share the lists taken from the maps below.
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductImage> _tmpG_1 = _collectionProductImages.get(_tmpKey);
                if (_tmpG_1 == null) {
                  _tmpG_1 = new ArrayList<ProductImage>();
                  _collectionProductImages.put(_tmpKey, _tmpG_1);
                }
                // Images attach through setAddresses, as on Checkout.
                _item_2.setAddresses(_tmpG_1);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<Shipment> _tmpH_1 = _collectionSizes.get(_tmpKey_1);
                if (_tmpH_1 == null) {
                  _tmpH_1 = new ArrayList<Shipment>();
                  _collectionSizes.put(_tmpKey_1, _tmpH_1);
                }
                // Shipment sizes attach through setItems.
                _item_2.setItems(_tmpH_1);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<Discount> _tmpI_1 = _collectionDiscounts.get(_tmpKey_2);
                if (_tmpI_1 == null) {
                  _tmpI_1 = new ArrayList<Discount>();
                  _collectionDiscounts.put(_tmpKey_2, _tmpI_1);
                }
                // Discounts attach through setLines here, while Checkout takes them through
                // setItems.
                _item_2.setLines(_tmpI_1);
              }
              // Product as customer and category as payment, the same slots Checkout uses.
              _item_2.setCustomer(_item);
              _item_2.setPayment(_item_1);
              // Billing gets the details row from a separate query per product, run while this
              // cursor stays on the current row; a product without details gets null. Example: 40
              // rows mean 40 extra single-row queries inside this transaction.
              _item_2.setBilling(__fetchProductDetails(_cursor.getLong(_cursorIndexOfProductsId)));
              _result.add(_item_2);
            }
            // Filled after the loop as in loadAll.
            ProductDaoImpl.this.__fetchRelationshipproductImagesAsproductImage(_collectionProductImages);
            // The sizes fetch also fills each Shipment's prices and patterns before returning.
            ProductDaoImpl.this.__fetchRelationshipsizesAsshipment(_collectionSizes);
            // Discounts last; the order of the three fetches does not matter, since each fills its
            // own lists.
            ProductDaoImpl.this.__fetchRelationshipdiscountsAsdiscount(_collectionDiscounts);
            // Commits only when the per-row details queries and all three fetches succeeded.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, rolling back when the mark above was not reached.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the Callable is collected, as in loadAll.
        _statement.release();
      }
    });
  }

  /**
   * Streams the product with this id as a Checkout and reruns the query whenever any of the listed
   * tables changes. Both joins are INNER, so when the product, its details row or its category row
   * is missing the callable returns null.
   */
  @Override
  public Flowable<Checkout> findById(final long id) {
    // The WHERE pins products_id to one value; the details join uses that same id, so the product
    // and its details share the key.
    final String _sql = "SELECT * FROM products INNER JOIN product_details ON products.products_id = product_details.product_details_id INNER JOIN product_categories ON products.products_category_id = product_categories.product_categories_category_name WHERE products.products_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so no NULL branch is needed.
    _statement.bindLong(_argIndex, id);
    // Room reruns call whenever any of these nine tables is written, including child tables such
    // as discounts or shipping_coasts, so edits to children also produce a fresh Checkout.
    return RxRoom.createFlowable(__db, new String[]{"product_images","discounts","product_size","product_prices","shipping_coasts","size_patterns","products","product_details","product_categories"}, new Callable<Checkout>() {
      @Override
      public Checkout call() throws Exception {
        // Each rerun opens its own transaction around the main query and the four child fetches.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // New maps on every run, so lists from an earlier emission are never refilled by a
            // later one.
            final ArrayMap<Long, ArrayList<ProductImage>> _collectionProductImages = new ArrayMap<Long, ArrayList<ProductImage>>();
            final ArrayMap<Long, ArrayList<Discount>> _collectionDiscounts = new ArrayMap<Long, ArrayList<Discount>>();
            final ArrayMap<Long, ArrayList<ProductSpec>> _collectionSpecifications = new ArrayMap<Long, ArrayList<ProductSpec>>();
            final ArrayMap<Long, ArrayList<OrderBucket>> _collectionSizeOptions = new ArrayMap<Long, ArrayList<OrderBucket>>();
            // Same column set as loadAll: products, then product_details, then the three category
            // columns.
            final int _cursorIndexOfProductsId = _cursor.getColumnIndexOrThrow("products_id");
            final int _cursorIndexOfProductsName = _cursor.getColumnIndexOrThrow("products_name");
            final int _cursorIndexOfProductsType = _cursor.getColumnIndexOrThrow("products_type");
            final int _cursorIndexOfProductsDescription = _cursor.getColumnIndexOrThrow("products_description");
            final int _cursorIndexOfProductsStrapline = _cursor.getColumnIndexOrThrow("products_strapline");
            final int _cursorIndexOfProductsCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
            final int _cursorIndexOfProductsCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
            final int _cursorIndexOfProductsProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
            final int _cursorIndexOfProductsIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
            final int _cursorIndexOfProductsOrder = _cursor.getColumnIndexOrThrow("products_order");
            final int _cursorIndexOfProductsMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
            final int _cursorIndexOfProductsMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
            final int _cursorIndexOfProductsSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
            final int _cursorIndexOfProductsFinish = _cursor.getColumnIndexOrThrow("products_finish");
            final int _cursorIndexOfProductsHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
            final int _cursorIndexOfProductsHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
            final int _cursorIndexOfProductDetailsHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
            final int _cursorIndexOfProductsFrameColor = _cursor.getColumnIndexOrThrow("products_frame_color");
            final int _cursorIndexOfProductDetailsHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
            final int _cursorIndexOfProductsCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
            final int _cursorIndexOfProductsBundle = _cursor.getColumnIndexOrThrow("products_bundle");
            final int _cursorIndexOfProductDetailsId = _cursor.getColumnIndexOrThrow("product_details_id");
            final int _cursorIndexOfProductDetailsHasMount = _cursor.getColumnIndexOrThrow("product_details_has_mount");
            final int _cursorIndexOfProductDetailsHasWrap = _cursor.getColumnIndexOrThrow("product_details_has_wrap");
            final int _cursorIndexOfProductDetailsHasMessageTop = _cursor.getColumnIndexOrThrow("product_details_has_message_top");
            final int _cursorIndexOfProductDetailsFormat = _cursor.getColumnIndexOrThrow("product_details_format");
            final int _cursorIndexOfProductDetailsHasWrapColour = _cursor.getColumnIndexOrThrow("product_details_has_wrap_colour");
            final int _cursorIndexOfProductDetailsHasWrapImage = _cursor.getColumnIndexOrThrow("product_details_has_wrap_image");
            final int _cursorIndexOfProductDetailsHasMountColour = _cursor.getColumnIndexOrThrow("product_details_has_mount_colour");
            final int _cursorIndexOfProductDetailsHasMountPattern = _cursor.getColumnIndexOrThrow("product_details_has_mount_pattern");
            final int _cursorIndexOfProductDetailsMessageTopFont = _cursor.getColumnIndexOrThrow("product_details_message_top_font");
            final int _cursorIndexOfProductDetailsMessageBottomFont = _cursor.getColumnIndexOrThrow("product_details_message_bottom_font");
            final int _cursorIndexOfProductDetailsFrameColour = _cursor.getColumnIndexOrThrow("product_details_frame_colour");
            final int _cursorIndexOfProductDetailsDelivery = _cursor.getColumnIndexOrThrow("product_details_delivery");
            final int _cursorIndexOfProductDetailsDescriptionTitle = _cursor.getColumnIndexOrThrow("product_details_description_title");
            final int _cursorIndexOfProductDetailsDetailTitle = _cursor.getColumnIndexOrThrow("product_details_detail_title");
            final int _cursorIndexOfProductDetailsSizeTitle = _cursor.getColumnIndexOrThrow("product_details_size_title");
            final int _cursorIndexOfProductDetailsSizeDescription = _cursor.getColumnIndexOrThrow("product_details_size_description");
            final int _cursorIndexOfProductDetailsShippingTitle = _cursor.getColumnIndexOrThrow("product_details_shipping_title");
            final int _cursorIndexOfProductDetailsShippingDescription = _cursor.getColumnIndexOrThrow("product_details_shipping_description");
            final int _cursorIndexOfProductDetailsPackagingTitle = _cursor.getColumnIndexOrThrow("product_details_packaging_title");
            final int _cursorIndexOfProductDetailsPackagingDescription = _cursor.getColumnIndexOrThrow("product_details_packaging_description");
            final int _cursorIndexOfProductDetailsCustomisationTitle = _cursor.getColumnIndexOrThrow("product_details_customisation_title");
            final int _cursorIndexOfProductDetailsColourPatternTitle = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_title");
            final int _cursorIndexOfProductDetailsColourPatternDescription = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_description");
            final int _cursorIndexOfProductDetailsMessageTitle = _cursor.getColumnIndexOrThrow("product_details_message_title");
            final int _cursorIndexOfProductDetailsMessageDescription = _cursor.getColumnIndexOrThrow("product_details_message_description");
            final int _cursorIndexOfProductDetailsFinishTitle = _cursor.getColumnIndexOrThrow("product_details_finish_title");
            final int _cursorIndexOfProductDetailsFinishDescription = _cursor.getColumnIndexOrThrow("product_details_finish_description");
            final int _cursorIndexOfProductDetailsInspirationalTitle = _cursor.getColumnIndexOrThrow("product_details_inspirational_title");
            final int _cursorIndexOfProductDetailsInspirationalDescription = _cursor.getColumnIndexOrThrow("product_details_inspirational_description");
            final int _cursorIndexOfProductDetailsShopTitle = _cursor.getColumnIndexOrThrow("product_details_shop_title");
            final int _cursorIndexOfProductDetailsShopDescription = _cursor.getColumnIndexOrThrow("product_details_shop_description");
            final int _cursorIndexOfProductDetailsOptions = _cursor.getColumnIndexOrThrow("product_details_options");
            final int _cursorIndexOfProductCategoriesCategoryName = _cursor.getColumnIndexOrThrow("product_categories_category_name");
            final int _cursorIndexOfProductCategoriesCategoryOrder = _cursor.getColumnIndexOrThrow("product_categories_category_order");
            final int _cursorIndexOfProductCategoriesCategoryStrapline = _cursor.getColumnIndexOrThrow("product_categories_category_strapline");
            // Single result instead of a list; stays null when the query finds no row.
            final Checkout _result;
            // Only the first row is turned into a Checkout; any further rows are ignored.
            if(_cursor.moveToFirst()) {
              final Product _item;
              final boolean _isNull;
              // Same Product mapping as loadAll, reading the 21 products columns from this one
              // row.
              _isNull = _cursor.isNull(_cursorIndexOfProductsId) && _cursor.isNull(_cursorIndexOfProductsName) && _cursor.isNull(_cursorIndexOfProductsType) && _cursor.isNull(_cursorIndexOfProductsDescription) && _cursor.isNull(_cursorIndexOfProductsStrapline) && _cursor.isNull(_cursorIndexOfProductsCollectionName) && _cursor.isNull(_cursorIndexOfProductsCollectionSlug) && _cursor.isNull(_cursorIndexOfProductsProductSlug) && _cursor.isNull(_cursorIndexOfProductsIsBase) && _cursor.isNull(_cursorIndexOfProductsOrder) && _cursor.isNull(_cursorIndexOfProductsMetaTitle) && _cursor.isNull(_cursorIndexOfProductsMetaDescription) && _cursor.isNull(_cursorIndexOfProductsSeoText) && _cursor.isNull(_cursorIndexOfProductsFinish) && _cursor.isNull(_cursorIndexOfProductsHasBorderColour) && _cursor.isNull(_cursorIndexOfProductsHasBorderPattern) && _cursor.isNull(_cursorIndexOfProductDetailsHasFrame) && _cursor.isNull(_cursorIndexOfProductsFrameColor) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageBottom) && _cursor.isNull(_cursorIndexOfProductsCategoryId) && _cursor.isNull(_cursorIndexOfProductsBundle);
              if (_isNull) {
                _item = null;
              } else {
                _item = new Product();
                final long _tmpA;
                _tmpA = _cursor.getLong(_cursorIndexOfProductsId);
                _item.a(_tmpA);
                final String _tmpB;
                _tmpB = _cursor.getString(_cursorIndexOfProductsName);
                _item.a(_tmpB);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsType);
                _item.a(ProductTypeConverter.stringToProductType(_tmp));
                final String _tmpD;
                _tmpD = _cursor.getString(_cursorIndexOfProductsDescription);
                _item.b(_tmpD);
                final String _tmpE;
                _tmpE = _cursor.getString(_cursorIndexOfProductsStrapline);
                _item.c(_tmpE);
                final String _tmpF;
                _tmpF = _cursor.getString(_cursorIndexOfProductsCollectionName);
                _item.d(_tmpF);
                final String _tmpG;
                _tmpG = _cursor.getString(_cursorIndexOfProductsCollectionSlug);
                _item.e(_tmpG);
                final String _tmpH;
                _tmpH = _cursor.getString(_cursorIndexOfProductsProductSlug);
                _item.f(_tmpH);
                final Boolean _tmpI;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProductsIsBase)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfProductsIsBase);
                }
                _tmpI = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.a(_tmpI);
                final int _tmpJ;
                _tmpJ = _cursor.getInt(_cursorIndexOfProductsOrder);
                _item.a(_tmpJ);
                final String _tmpK;
                _tmpK = _cursor.getString(_cursorIndexOfProductsMetaTitle);
                _item.h(_tmpK);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfProductsMetaDescription);
                _item.i(_tmpL);
                final String _tmpM;
                _tmpM = _cursor.getString(_cursorIndexOfProductsSeoText);
                _item.j(_tmpM);
                final String _tmpN;
                _tmpN = _cursor.getString(_cursorIndexOfProductsFinish);
                _item.k(_tmpN);
                final boolean _tmpO;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfProductsHasBorderColour);
                _tmpO = _tmp_2 != 0;
                _item.a(_tmpO);
                final boolean _tmpP;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfProductsHasBorderPattern);
                _tmpP = _tmp_3 != 0;
                _item.b(_tmpP);
                final boolean _tmpQ;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfProductDetailsHasFrame);
                _tmpQ = _tmp_4 != 0;
                _item.c(_tmpQ);
                final String _tmpR;
                _tmpR = _cursor.getString(_cursorIndexOfProductsFrameColor);
                _item.l(_tmpR);
                final boolean _tmpS;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageBottom);
                _tmpS = _tmp_5 != 0;
                _item.d(_tmpS);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfProductsCategoryId);
                _item.g(_tmpT);
                final Boolean _tmpU;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfProductsBundle)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfProductsBundle);
                }
                _tmpU = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.b(_tmpU);
              }
              final Customer _item_1;
              final boolean _isNull_1;
              // With the INNER join, product_details_id equals the product's id and is never null,
              // so this details object is always built here.
              _isNull_1 = _cursor.isNull(_cursorIndexOfProductDetailsId) && _cursor.isNull(_cursorIndexOfProductDetailsHasMount) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrap) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageTop) && _cursor.isNull(_cursorIndexOfProductDetailsFormat) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapImage) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountPattern) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTopFont) && _cursor.isNull(_cursorIndexOfProductDetailsMessageBottomFont) && _cursor.isNull(_cursorIndexOfProductDetailsFrameColour) && _cursor.isNull(_cursorIndexOfProductDetailsDelivery) && _cursor.isNull(_cursorIndexOfProductDetailsDescriptionTitle) && _cursor.isNull(_cursorIndexOfProductDetailsDetailTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShippingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShippingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsCustomisationTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternDescription) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTitle) && _cursor.isNull(_cursorIndexOfProductDetailsMessageDescription) && _cursor.isNull(_cursorIndexOfProductDetailsFinishTitle) && _cursor.isNull(_cursorIndexOfProductDetailsFinishDescription) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalTitle) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShopTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShopDescription) && _cursor.isNull(_cursorIndexOfProductDetailsOptions);
              if (_isNull_1) {
                _item_1 = null;
              } else {
                _item_1 = new Customer();
                final long _tmpA_1;
                _tmpA_1 = _cursor.getLong(_cursorIndexOfProductDetailsId);
                _item_1.a(_tmpA_1);
                final boolean _tmpB_1;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfProductDetailsHasMount);
                _tmpB_1 = _tmp_7 != 0;
                _item_1.a(_tmpB_1);
                final boolean _tmpC_1;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrap);
                _tmpC_1 = _tmp_8 != 0;
                _item_1.b(_tmpC_1);
                final boolean _tmpD_1;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageTop);
                _tmpD_1 = _tmp_9 != 0;
                _item_1.c(_tmpD_1);
                final String _tmpE_1;
                _tmpE_1 = _cursor.getString(_cursorIndexOfProductDetailsFormat);
                _item_1.a(_tmpE_1);
                final boolean _tmpF_1;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapColour);
                _tmpF_1 = _tmp_10 != 0;
                _item_1.d(_tmpF_1);
                final boolean _tmpG_1;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapImage);
                _tmpG_1 = _tmp_11 != 0;
                _item_1.e(_tmpG_1);
                final boolean _tmpH_1;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountColour);
                _tmpH_1 = _tmp_12 != 0;
                _item_1.f(_tmpH_1);
                final boolean _tmpI_1;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountPattern);
                _tmpI_1 = _tmp_13 != 0;
                _item_1.g(_tmpI_1);
                final String _tmpJ_1;
                _tmpJ_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageTopFont);
                _item_1.b(_tmpJ_1);
                final String _tmpK_1;
                _tmpK_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageBottomFont);
                _item_1.c(_tmpK_1);
                final String _tmpL_1;
                _tmpL_1 = _cursor.getString(_cursorIndexOfProductDetailsFrameColour);
                _item_1.d(_tmpL_1);
                final String _tmpM_1;
                _tmpM_1 = _cursor.getString(_cursorIndexOfProductDetailsDelivery);
                _item_1.e(_tmpM_1);
                final String _tmpN_1;
                _tmpN_1 = _cursor.getString(_cursorIndexOfProductDetailsDescriptionTitle);
                _item_1.f(_tmpN_1);
                final String _tmpO_1;
                _tmpO_1 = _cursor.getString(_cursorIndexOfProductDetailsDetailTitle);
                _item_1.g(_tmpO_1);
                final String _tmpP_1;
                _tmpP_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeTitle);
                _item_1.h(_tmpP_1);
                final String _tmpQ_1;
                _tmpQ_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeDescription);
                _item_1.i(_tmpQ_1);
                final String _tmpR_1;
                _tmpR_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingTitle);
                _item_1.j(_tmpR_1);
                final String _tmpS_1;
                _tmpS_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingDescription);
                _item_1.k(_tmpS_1);
                final String _tmpT_1;
                _tmpT_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingTitle);
                _item_1.l(_tmpT_1);
                final String _tmpU_1;
                _tmpU_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingDescription);
                _item_1.m(_tmpU_1);
                final String _tmpV;
                _tmpV = _cursor.getString(_cursorIndexOfProductDetailsCustomisationTitle);
                _item_1.n(_tmpV);
                final String _tmpW;
                _tmpW = _cursor.getString(_cursorIndexOfProductDetailsColourPatternTitle);
                _item_1.o(_tmpW);
                final String _tmpX;
                _tmpX = _cursor.getString(_cursorIndexOfProductDetailsColourPatternDescription);
                _item_1.p(_tmpX);
                final String _tmpY;
                _tmpY = _cursor.getString(_cursorIndexOfProductDetailsMessageTitle);
                _item_1.q(_tmpY);
                final String _tmpZ;
                _tmpZ = _cursor.getString(_cursorIndexOfProductDetailsMessageDescription);
                _item_1.r(_tmpZ);
                final String _tmpAA;
                _tmpAA = _cursor.getString(_cursorIndexOfProductDetailsFinishTitle);
                _item_1.s(_tmpAA);
                final String _tmpAB;
                _tmpAB = _cursor.getString(_cursorIndexOfProductDetailsFinishDescription);
                _item_1.t(_tmpAB);
                final String _tmpAC;
                _tmpAC = _cursor.getString(_cursorIndexOfProductDetailsInspirationalTitle);
                _item_1.u(_tmpAC);
                final String _tmpAD;
                _tmpAD = _cursor.getString(_cursorIndexOfProductDetailsInspirationalDescription);
                _item_1.v(_tmpAD);
                final String _tmpAE;
                _tmpAE = _cursor.getString(_cursorIndexOfProductDetailsShopTitle);
                _item_1.w(_tmpAE);
                final String _tmpAF;
                _tmpAF = _cursor.getString(_cursorIndexOfProductDetailsShopDescription);
                _item_1.x(_tmpAF);
                final String _tmpAG;
                _tmpAG = _cursor.getString(_cursorIndexOfProductDetailsOptions);
                _item_1.y(_tmpAG);
              }
              final Config _item_2;
              final boolean _isNull_2;
              // Same reasoning for the category: the INNER join needs a non-null name, so this
              // object is always built.
              _isNull_2 = _cursor.isNull(_cursorIndexOfProductCategoriesCategoryName) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryOrder) && _cursor.isNull(_cursorIndexOfProductCategoriesCategoryStrapline);
              if (_isNull_2) {
                _item_2 = null;
              } else {
                _item_2 = new Config();
                final String _tmpA_2;
                _tmpA_2 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryName);
                _item_2.a(_tmpA_2);
                final int _tmpB_2;
                _tmpB_2 = _cursor.getInt(_cursorIndexOfProductCategoriesCategoryOrder);
                _item_2.a(_tmpB_2);
                final String _tmpC_2;
                _tmpC_2 = _cursor.getString(_cursorIndexOfProductCategoriesCategoryStrapline);
                _item_2.b(_tmpC_2);
              }
              // The single result takes the same four lists as a loadAll row.
              _result = new Checkout();
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductImage> _tmpI_2 = _collectionProductImages.get(_tmpKey);
                if (_tmpI_2 == null) {
                  _tmpI_2 = new ArrayList<ProductImage>();
                  _collectionProductImages.put(_tmpKey, _tmpI_2);
                }
                _result.setAddresses(_tmpI_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<Discount> _tmpJ_2 = _collectionDiscounts.get(_tmpKey_1);
                if (_tmpJ_2 == null) {
                  _tmpJ_2 = new ArrayList<Discount>();
                  _collectionDiscounts.put(_tmpKey_1, _tmpJ_2);
                }
                _result.setItems(_tmpJ_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductSpec> _tmpK_2 = _collectionSpecifications.get(_tmpKey_2);
                if (_tmpK_2 == null) {
                  _tmpK_2 = new ArrayList<ProductSpec>();
                  _collectionSpecifications.put(_tmpKey_2, _tmpK_2);
                }
                _result.setNotes(_tmpK_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<OrderBucket> _tmpL_2 = _collectionSizeOptions.get(_tmpKey_3);
                if (_tmpL_2 == null) {
                  _tmpL_2 = new ArrayList<OrderBucket>();
                  _collectionSizeOptions.put(_tmpKey_3, _tmpL_2);
                }
                _result.setBuckets(_tmpL_2);
              }
              // Category goes in as payment here, unlike findOneByKey, which sets none.
              _result.setCustomer(_item);
              _result.setBilling(_item_1);
              _result.setPayment(_item_2);
            } else {
              // No row: the result is null, yet the fetch calls below still run; their maps are
              // empty, so each returns before querying.
              _result = null;
            }
            // Fills the lists attached above; they are the same objects the result holds.
            ProductDaoImpl.this.__fetchRelationshipproductImagesAsproductImage(_collectionProductImages);
            ProductDaoImpl.this.__fetchRelationshipdiscountsAsdiscount(_collectionDiscounts);
            ProductDaoImpl.this.__fetchRelationshipspecificationsAsproductSpec(_collectionSpecifications);
            // The size fetch fills each OrderBucket's prices, shipping costs and patterns before
            // this call returns.
            ProductDaoImpl.this.__fetchRelationshipsizeOptionsAsorderBucket(_collectionSizeOptions);
            // Commits only when every fetch succeeded; otherwise this run's transaction rolls back
            // and the error goes to the Flowable.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, on both the found and the not-found paths.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released when the Callable is collected; until then the Flowable reruns call with this
      // same bound statement on each table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the first product whose products_type equals type, joined to its details row. There is
   * no category join, so setPayment is never called. LIMIT 1 with no ORDER BY leaves the choice
   * among several matches to SQLite.
   */
  @Override
  public Flowable<Checkout> findOneByKey(final String type) {
    // INNER join on product_details: a product of this type without a details row is not returned.
    final String _sql = "SELECT * FROM products INNER JOIN product_details ON products.products_id = product_details.product_details_id WHERE products.products_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL; = NULL never matches, so every run returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Same nine tables as findById, product_categories included, so a category write reruns this
    // query although it reads no category column.
    return RxRoom.createFlowable(__db, new String[]{"product_images","discounts","product_size","product_prices","shipping_coasts","size_patterns","products","product_details","product_categories"}, new Callable<Checkout>() {
      @Override
      public Checkout call() throws Exception {
        __db.beginTransaction();
        try {
          // Each rerun queries inside its own transaction, as in findById.
          final Cursor _cursor = __db.query(_statement);
          try {
            // Four relation maps as in findById, fresh on every run.
            final ArrayMap<Long, ArrayList<ProductImage>> _collectionProductImages = new ArrayMap<Long, ArrayList<ProductImage>>();
            final ArrayMap<Long, ArrayList<Discount>> _collectionDiscounts = new ArrayMap<Long, ArrayList<Discount>>();
            final ArrayMap<Long, ArrayList<ProductSpec>> _collectionSpecifications = new ArrayMap<Long, ArrayList<ProductSpec>>();
            final ArrayMap<Long, ArrayList<OrderBucket>> _collectionSizeOptions = new ArrayMap<Long, ArrayList<OrderBucket>>();
            final int _cursorIndexOfProductsId = _cursor.getColumnIndexOrThrow("products_id");
            final int _cursorIndexOfProductsName = _cursor.getColumnIndexOrThrow("products_name");
            final int _cursorIndexOfProductsType = _cursor.getColumnIndexOrThrow("products_type");
            final int _cursorIndexOfProductsDescription = _cursor.getColumnIndexOrThrow("products_description");
            final int _cursorIndexOfProductsStrapline = _cursor.getColumnIndexOrThrow("products_strapline");
            final int _cursorIndexOfProductsCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
            final int _cursorIndexOfProductsCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
            final int _cursorIndexOfProductsProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
            final int _cursorIndexOfProductsIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
            final int _cursorIndexOfProductsOrder = _cursor.getColumnIndexOrThrow("products_order");
            final int _cursorIndexOfProductsMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
            final int _cursorIndexOfProductsMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
            final int _cursorIndexOfProductsSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
            final int _cursorIndexOfProductsFinish = _cursor.getColumnIndexOrThrow("products_finish");
            final int _cursorIndexOfProductsHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
            final int _cursorIndexOfProductsHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
            final int _cursorIndexOfProductDetailsHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
            final int _cursorIndexOfProductsFrameColor = _cursor.getColumnIndexOrThrow("products_frame_color");
            final int _cursorIndexOfProductDetailsHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
            final int _cursorIndexOfProductsCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
            final int _cursorIndexOfProductsBundle = _cursor.getColumnIndexOrThrow("products_bundle");
            final int _cursorIndexOfProductDetailsId = _cursor.getColumnIndexOrThrow("product_details_id");
            final int _cursorIndexOfProductDetailsHasMount = _cursor.getColumnIndexOrThrow("product_details_has_mount");
            final int _cursorIndexOfProductDetailsHasWrap = _cursor.getColumnIndexOrThrow("product_details_has_wrap");
            final int _cursorIndexOfProductDetailsHasMessageTop = _cursor.getColumnIndexOrThrow("product_details_has_message_top");
            final int _cursorIndexOfProductDetailsFormat = _cursor.getColumnIndexOrThrow("product_details_format");
            final int _cursorIndexOfProductDetailsHasWrapColour = _cursor.getColumnIndexOrThrow("product_details_has_wrap_colour");
            final int _cursorIndexOfProductDetailsHasWrapImage = _cursor.getColumnIndexOrThrow("product_details_has_wrap_image");
            final int _cursorIndexOfProductDetailsHasMountColour = _cursor.getColumnIndexOrThrow("product_details_has_mount_colour");
            final int _cursorIndexOfProductDetailsHasMountPattern = _cursor.getColumnIndexOrThrow("product_details_has_mount_pattern");
            final int _cursorIndexOfProductDetailsMessageTopFont = _cursor.getColumnIndexOrThrow("product_details_message_top_font");
            final int _cursorIndexOfProductDetailsMessageBottomFont = _cursor.getColumnIndexOrThrow("product_details_message_bottom_font");
            final int _cursorIndexOfProductDetailsFrameColour = _cursor.getColumnIndexOrThrow("product_details_frame_colour");
            final int _cursorIndexOfProductDetailsDelivery = _cursor.getColumnIndexOrThrow("product_details_delivery");
            final int _cursorIndexOfProductDetailsDescriptionTitle = _cursor.getColumnIndexOrThrow("product_details_description_title");
            final int _cursorIndexOfProductDetailsDetailTitle = _cursor.getColumnIndexOrThrow("product_details_detail_title");
            final int _cursorIndexOfProductDetailsSizeTitle = _cursor.getColumnIndexOrThrow("product_details_size_title");
            final int _cursorIndexOfProductDetailsSizeDescription = _cursor.getColumnIndexOrThrow("product_details_size_description");
            final int _cursorIndexOfProductDetailsShippingTitle = _cursor.getColumnIndexOrThrow("product_details_shipping_title");
            final int _cursorIndexOfProductDetailsShippingDescription = _cursor.getColumnIndexOrThrow("product_details_shipping_description");
            final int _cursorIndexOfProductDetailsPackagingTitle = _cursor.getColumnIndexOrThrow("product_details_packaging_title");
            final int _cursorIndexOfProductDetailsPackagingDescription = _cursor.getColumnIndexOrThrow("product_details_packaging_description");
            final int _cursorIndexOfProductDetailsCustomisationTitle = _cursor.getColumnIndexOrThrow("product_details_customisation_title");
            final int _cursorIndexOfProductDetailsColourPatternTitle = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_title");
            final int _cursorIndexOfProductDetailsColourPatternDescription = _cursor.getColumnIndexOrThrow("product_details_colour_pattern_description");
            final int _cursorIndexOfProductDetailsMessageTitle = _cursor.getColumnIndexOrThrow("product_details_message_title");
            final int _cursorIndexOfProductDetailsMessageDescription = _cursor.getColumnIndexOrThrow("product_details_message_description");
            final int _cursorIndexOfProductDetailsFinishTitle = _cursor.getColumnIndexOrThrow("product_details_finish_title");
            final int _cursorIndexOfProductDetailsFinishDescription = _cursor.getColumnIndexOrThrow("product_details_finish_description");
            final int _cursorIndexOfProductDetailsInspirationalTitle = _cursor.getColumnIndexOrThrow("product_details_inspirational_title");
            final int _cursorIndexOfProductDetailsInspirationalDescription = _cursor.getColumnIndexOrThrow("product_details_inspirational_description");
            final int _cursorIndexOfProductDetailsShopTitle = _cursor.getColumnIndexOrThrow("product_details_shop_title");
            final int _cursorIndexOfProductDetailsShopDescription = _cursor.getColumnIndexOrThrow("product_details_shop_description");
            final int _cursorIndexOfProductDetailsOptions = _cursor.getColumnIndexOrThrow("product_details_options");
            // Null unless a row is found.
            final Checkout _result;
            // At most one row because of LIMIT 1.
            if(_cursor.moveToFirst()) {
              final Product _item;
              final boolean _isNull;
              // Same Product mapping as findById.
              _isNull = _cursor.isNull(_cursorIndexOfProductsId) && _cursor.isNull(_cursorIndexOfProductsName) && _cursor.isNull(_cursorIndexOfProductsType) && _cursor.isNull(_cursorIndexOfProductsDescription) && _cursor.isNull(_cursorIndexOfProductsStrapline) && _cursor.isNull(_cursorIndexOfProductsCollectionName) && _cursor.isNull(_cursorIndexOfProductsCollectionSlug) && _cursor.isNull(_cursorIndexOfProductsProductSlug) && _cursor.isNull(_cursorIndexOfProductsIsBase) && _cursor.isNull(_cursorIndexOfProductsOrder) && _cursor.isNull(_cursorIndexOfProductsMetaTitle) && _cursor.isNull(_cursorIndexOfProductsMetaDescription) && _cursor.isNull(_cursorIndexOfProductsSeoText) && _cursor.isNull(_cursorIndexOfProductsFinish) && _cursor.isNull(_cursorIndexOfProductsHasBorderColour) && _cursor.isNull(_cursorIndexOfProductsHasBorderPattern) && _cursor.isNull(_cursorIndexOfProductDetailsHasFrame) && _cursor.isNull(_cursorIndexOfProductsFrameColor) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageBottom) && _cursor.isNull(_cursorIndexOfProductsCategoryId) && _cursor.isNull(_cursorIndexOfProductsBundle);
              if (_isNull) {
                _item = null;
              } else {
                _item = new Product();
                final long _tmpA;
                _tmpA = _cursor.getLong(_cursorIndexOfProductsId);
                _item.a(_tmpA);
                final String _tmpB;
                _tmpB = _cursor.getString(_cursorIndexOfProductsName);
                _item.a(_tmpB);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProductsType);
                _item.a(ProductTypeConverter.stringToProductType(_tmp));
                final String _tmpD;
                _tmpD = _cursor.getString(_cursorIndexOfProductsDescription);
                _item.b(_tmpD);
                final String _tmpE;
                _tmpE = _cursor.getString(_cursorIndexOfProductsStrapline);
                _item.c(_tmpE);
                final String _tmpF;
                _tmpF = _cursor.getString(_cursorIndexOfProductsCollectionName);
                _item.d(_tmpF);
                final String _tmpG;
                _tmpG = _cursor.getString(_cursorIndexOfProductsCollectionSlug);
                _item.e(_tmpG);
                final String _tmpH;
                _tmpH = _cursor.getString(_cursorIndexOfProductsProductSlug);
                _item.f(_tmpH);
                final Boolean _tmpI;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProductsIsBase)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfProductsIsBase);
                }
                _tmpI = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.a(_tmpI);
                final int _tmpJ;
                _tmpJ = _cursor.getInt(_cursorIndexOfProductsOrder);
                _item.a(_tmpJ);
                final String _tmpK;
                _tmpK = _cursor.getString(_cursorIndexOfProductsMetaTitle);
                _item.h(_tmpK);
                final String _tmpL;
                _tmpL = _cursor.getString(_cursorIndexOfProductsMetaDescription);
                _item.i(_tmpL);
                final String _tmpM;
                _tmpM = _cursor.getString(_cursorIndexOfProductsSeoText);
                _item.j(_tmpM);
                final String _tmpN;
                _tmpN = _cursor.getString(_cursorIndexOfProductsFinish);
                _item.k(_tmpN);
                final boolean _tmpO;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfProductsHasBorderColour);
                _tmpO = _tmp_2 != 0;
                _item.a(_tmpO);
                final boolean _tmpP;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfProductsHasBorderPattern);
                _tmpP = _tmp_3 != 0;
                _item.b(_tmpP);
                final boolean _tmpQ;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfProductDetailsHasFrame);
                _tmpQ = _tmp_4 != 0;
                _item.c(_tmpQ);
                final String _tmpR;
                _tmpR = _cursor.getString(_cursorIndexOfProductsFrameColor);
                _item.l(_tmpR);
                final boolean _tmpS;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageBottom);
                _tmpS = _tmp_5 != 0;
                _item.d(_tmpS);
                final String _tmpT;
                _tmpT = _cursor.getString(_cursorIndexOfProductsCategoryId);
                _item.g(_tmpT);
                final Boolean _tmpU;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfProductsBundle)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfProductsBundle);
                }
                _tmpU = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.b(_tmpU);
              }
              final Customer _item_1;
              final boolean _isNull_1;
              // The INNER join needs product_details_id to match the product's id, so this details
              // object is always built for a found row.
              _isNull_1 = _cursor.isNull(_cursorIndexOfProductDetailsId) && _cursor.isNull(_cursorIndexOfProductDetailsHasMount) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrap) && _cursor.isNull(_cursorIndexOfProductDetailsHasMessageTop) && _cursor.isNull(_cursorIndexOfProductDetailsFormat) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasWrapImage) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountColour) && _cursor.isNull(_cursorIndexOfProductDetailsHasMountPattern) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTopFont) && _cursor.isNull(_cursorIndexOfProductDetailsMessageBottomFont) && _cursor.isNull(_cursorIndexOfProductDetailsFrameColour) && _cursor.isNull(_cursorIndexOfProductDetailsDelivery) && _cursor.isNull(_cursorIndexOfProductDetailsDescriptionTitle) && _cursor.isNull(_cursorIndexOfProductDetailsDetailTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeTitle) && _cursor.isNull(_cursorIndexOfProductDetailsSizeDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShippingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShippingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingTitle) && _cursor.isNull(_cursorIndexOfProductDetailsPackagingDescription) && _cursor.isNull(_cursorIndexOfProductDetailsCustomisationTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternTitle) && _cursor.isNull(_cursorIndexOfProductDetailsColourPatternDescription) && _cursor.isNull(_cursorIndexOfProductDetailsMessageTitle) && _cursor.isNull(_cursorIndexOfProductDetailsMessageDescription) && _cursor.isNull(_cursorIndexOfProductDetailsFinishTitle) && _cursor.isNull(_cursorIndexOfProductDetailsFinishDescription) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalTitle) && _cursor.isNull(_cursorIndexOfProductDetailsInspirationalDescription) && _cursor.isNull(_cursorIndexOfProductDetailsShopTitle) && _cursor.isNull(_cursorIndexOfProductDetailsShopDescription) && _cursor.isNull(_cursorIndexOfProductDetailsOptions);
              if (_isNull_1) {
                _item_1 = null;
              } else {
                _item_1 = new Customer();
                final long _tmpA_1;
                _tmpA_1 = _cursor.getLong(_cursorIndexOfProductDetailsId);
                _item_1.a(_tmpA_1);
                final boolean _tmpB_1;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfProductDetailsHasMount);
                _tmpB_1 = _tmp_7 != 0;
                _item_1.a(_tmpB_1);
                final boolean _tmpC_1;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrap);
                _tmpC_1 = _tmp_8 != 0;
                _item_1.b(_tmpC_1);
                final boolean _tmpD_1;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfProductDetailsHasMessageTop);
                _tmpD_1 = _tmp_9 != 0;
                _item_1.c(_tmpD_1);
                final String _tmpE_1;
                _tmpE_1 = _cursor.getString(_cursorIndexOfProductDetailsFormat);
                _item_1.a(_tmpE_1);
                final boolean _tmpF_1;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapColour);
                _tmpF_1 = _tmp_10 != 0;
                _item_1.d(_tmpF_1);
                final boolean _tmpG_1;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfProductDetailsHasWrapImage);
                _tmpG_1 = _tmp_11 != 0;
                _item_1.e(_tmpG_1);
                final boolean _tmpH_1;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountColour);
                _tmpH_1 = _tmp_12 != 0;
                _item_1.f(_tmpH_1);
                final boolean _tmpI_1;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfProductDetailsHasMountPattern);
                _tmpI_1 = _tmp_13 != 0;
                _item_1.g(_tmpI_1);
                final String _tmpJ_1;
                _tmpJ_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageTopFont);
                _item_1.b(_tmpJ_1);
                final String _tmpK_1;
                _tmpK_1 = _cursor.getString(_cursorIndexOfProductDetailsMessageBottomFont);
                _item_1.c(_tmpK_1);
                final String _tmpL_1;
                _tmpL_1 = _cursor.getString(_cursorIndexOfProductDetailsFrameColour);
                _item_1.d(_tmpL_1);
                final String _tmpM_1;
                _tmpM_1 = _cursor.getString(_cursorIndexOfProductDetailsDelivery);
                _item_1.e(_tmpM_1);
                final String _tmpN_1;
                _tmpN_1 = _cursor.getString(_cursorIndexOfProductDetailsDescriptionTitle);
                _item_1.f(_tmpN_1);
                final String _tmpO_1;
                _tmpO_1 = _cursor.getString(_cursorIndexOfProductDetailsDetailTitle);
                _item_1.g(_tmpO_1);
                final String _tmpP_1;
                _tmpP_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeTitle);
                _item_1.h(_tmpP_1);
                final String _tmpQ_1;
                _tmpQ_1 = _cursor.getString(_cursorIndexOfProductDetailsSizeDescription);
                _item_1.i(_tmpQ_1);
                final String _tmpR_1;
                _tmpR_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingTitle);
                _item_1.j(_tmpR_1);
                final String _tmpS_1;
                _tmpS_1 = _cursor.getString(_cursorIndexOfProductDetailsShippingDescription);
                _item_1.k(_tmpS_1);
                final String _tmpT_1;
                _tmpT_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingTitle);
                _item_1.l(_tmpT_1);
                final String _tmpU_1;
                _tmpU_1 = _cursor.getString(_cursorIndexOfProductDetailsPackagingDescription);
                _item_1.m(_tmpU_1);
                final String _tmpV;
                _tmpV = _cursor.getString(_cursorIndexOfProductDetailsCustomisationTitle);
                _item_1.n(_tmpV);
                final String _tmpW;
                _tmpW = _cursor.getString(_cursorIndexOfProductDetailsColourPatternTitle);
                _item_1.o(_tmpW);
                final String _tmpX;
                _tmpX = _cursor.getString(_cursorIndexOfProductDetailsColourPatternDescription);
                _item_1.p(_tmpX);
                final String _tmpY;
                _tmpY = _cursor.getString(_cursorIndexOfProductDetailsMessageTitle);
                _item_1.q(_tmpY);
                final String _tmpZ;
                _tmpZ = _cursor.getString(_cursorIndexOfProductDetailsMessageDescription);
                _item_1.r(_tmpZ);
                final String _tmpAA;
                _tmpAA = _cursor.getString(_cursorIndexOfProductDetailsFinishTitle);
                _item_1.s(_tmpAA);
                final String _tmpAB;
                _tmpAB = _cursor.getString(_cursorIndexOfProductDetailsFinishDescription);
                _item_1.t(_tmpAB);
                final String _tmpAC;
                _tmpAC = _cursor.getString(_cursorIndexOfProductDetailsInspirationalTitle);
                _item_1.u(_tmpAC);
                final String _tmpAD;
                _tmpAD = _cursor.getString(_cursorIndexOfProductDetailsInspirationalDescription);
                _item_1.v(_tmpAD);
                final String _tmpAE;
                _tmpAE = _cursor.getString(_cursorIndexOfProductDetailsShopTitle);
                _item_1.w(_tmpAE);
                final String _tmpAF;
                _tmpAF = _cursor.getString(_cursorIndexOfProductDetailsShopDescription);
                _item_1.x(_tmpAF);
                final String _tmpAG;
                _tmpAG = _cursor.getString(_cursorIndexOfProductDetailsOptions);
                _item_1.y(_tmpAG);
              }
              // The result gets the same four lists, keyed by products_id, as in findById.
              _result = new Checkout();
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductImage> _tmpH_2 = _collectionProductImages.get(_tmpKey);
                if (_tmpH_2 == null) {
                  _tmpH_2 = new ArrayList<ProductImage>();
                  _collectionProductImages.put(_tmpKey, _tmpH_2);
                }
                _result.setAddresses(_tmpH_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<Discount> _tmpI_2 = _collectionDiscounts.get(_tmpKey_1);
                if (_tmpI_2 == null) {
                  _tmpI_2 = new ArrayList<Discount>();
                  _collectionDiscounts.put(_tmpKey_1, _tmpI_2);
                }
                _result.setItems(_tmpI_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<ProductSpec> _tmpJ_2 = _collectionSpecifications.get(_tmpKey_2);
                if (_tmpJ_2 == null) {
                  _tmpJ_2 = new ArrayList<ProductSpec>();
                  _collectionSpecifications.put(_tmpKey_2, _tmpJ_2);
                }
                _result.setNotes(_tmpJ_2);
              }
              if (! _cursor.isNull(_cursorIndexOfProductsId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductsId);
                ArrayList<OrderBucket> _tmpK_2 = _collectionSizeOptions.get(_tmpKey_3);
                if (_tmpK_2 == null) {
                  _tmpK_2 = new ArrayList<OrderBucket>();
                  _collectionSizeOptions.put(_tmpKey_3, _tmpK_2);
                }
                _result.setBuckets(_tmpK_2);
              }
              // Only customer and billing are set; payment keeps whatever Checkout starts with.
              _result.setCustomer(_item);
              _result.setBilling(_item_1);
            } else {
              // No product of this type: the result is null and the fetches run on empty maps,
              // returning at once.
              _result = null;
            }
            ProductDaoImpl.this.__fetchRelationshipproductImagesAsproductImage(_collectionProductImages);
            ProductDaoImpl.this.__fetchRelationshipdiscountsAsdiscount(_collectionDiscounts);
            ProductDaoImpl.this.__fetchRelationshipspecificationsAsproductSpec(_collectionSpecifications);
            ProductDaoImpl.this.__fetchRelationshipsizeOptionsAsorderBucket(_collectionSizeOptions);
            // Commits after the four fetches, so the row and its children are read in one
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, whether or not a row was found.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The product's details row, or null when it has none.
   */
  private Customer __fetchProductDetails(final long productId) {
    // Acquired per call and released in finally with the cursor, so repeated calls from
    // findAllByKey's loop do not keep statements.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM product_details WHERE product_details_id = ?", 1);
    // The product id binds to the single placeholder; product_details_id is the column that shares
    // the product's key.
    _statement.bindLong(1, productId);
    // Runs without a transaction of its own; from findAllByKey it shares that call's transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // No matching row returns null, and the finally still closes the cursor and releases the
      // statement.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only the first matching row is mapped.
      final Customer _item = new Customer();
      _item.a(_cursor.getLong(_cursor.getColumnIndexOrThrow("product_details_id")));
      // Column indexes are looked up on every call; flags use the same 0-is-false rule as the
      // joined reads.
      _item.a(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_mount")) != 0);
      _item.b(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_wrap")) != 0);
      _item.c(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_message_top")) != 0);
      _item.d(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_wrap_colour")) != 0);
      _item.e(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_wrap_image")) != 0);
      _item.f(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_mount_colour")) != 0);
      _item.g(_cursor.getInt(_cursor.getColumnIndexOrThrow("product_details_has_mount_pattern")) != 0);
      // Strings use a(String) through y(String) in the same order as the joined reads, so both
      // paths fill the same fields of the details object.
      _item.a(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_format")));
      _item.b(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_message_top_font")));
      _item.c(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_message_bottom_font")));
      _item.d(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_frame_colour")));
      _item.e(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_delivery")));
      _item.f(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_description_title")));
      _item.g(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_detail_title")));
      _item.h(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_size_title")));
      _item.i(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_size_description")));
      _item.j(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_shipping_title")));
      _item.k(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_shipping_description")));
      _item.l(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_packaging_title")));
      _item.m(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_packaging_description")));
      _item.n(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_customisation_title")));
      _item.o(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_colour_pattern_title")));
      _item.p(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_colour_pattern_description")));
      _item.q(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_message_title")));
      _item.r(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_message_description")));
      _item.s(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_finish_title")));
      _item.t(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_finish_description")));
      _item.u(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_inspirational_title")));
      _item.v(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_inspirational_description")));
      _item.w(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_shop_title")));
      _item.x(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_shop_description")));
      _item.y(_cursor.getString(_cursor.getColumnIndexOrThrow("product_details_options")));
      return _item;
    } finally {
      // Cursor first, then statement; both run whether the method returned a row, returned null or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills in place the ProductImage lists stored in _map under product ids, using product_images
   * rows whose product_images_product_id is one of the keys. Returns nothing; callers see the rows
   * through objects that hold the same lists.
   */
  private void __fetchRelationshipproductImagesAsproductImage(
      final ArrayMap<Long, ArrayList<ProductImage>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty map means there are no lists to fill, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Each chunk map holds the same list objects as _map, so filling a chunk fills the caller's
      // lists. Example: 2,100 keys run as chunks of 999, 999 and 102.
      ArrayMap<Long, ArrayList<ProductImage>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductImage>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is handed to this same method; with 999 keys it skips this branch and takes
        // the query path below.
        if (_tmpIndex == 999) {
          __fetchRelationshipproductImagesAsproductImage(_tmpInnerMap);
          // A new map for the next chunk, so keys already queried are not sent again.
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductImage>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; for an exact multiple such as 1,998 keys the counter is 0
      // here and no extra call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipproductImagesAsproductImage(_tmpInnerMap);
      }
      // Stops here so the full key set is not queried again below.
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per key.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `product_images_url`,`product_images_link`,`product_images_alt_text`,`product_images_image_order`,`product_images_type`,`product_images_product_id` FROM `product_images` WHERE `product_images_product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes n comma-separated question marks; for 3 keys the clause reads IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key count is the whole argument count; nothing else is bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from position 1 upward in key-set order, which need not match any other
    // order, since IN only tests membership.
    for (Long _item : __mapKeySet) {
      // The callers put only ids read from non-null columns, so the NULL branch is not reached
      // from the code shown.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    // No transaction here; the calling read already holds one.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex gives -1 for an absent column; then the method returns and every list stays
      // empty instead of throwing.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_images_product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indexes use getColumnIndexOrThrow, so a missing data column does throw.
      final int _cursorIndexOfProductImagesUrl = _cursor.getColumnIndexOrThrow("product_images_url");
      final int _cursorIndexOfProductImagesLink = _cursor.getColumnIndexOrThrow("product_images_link");
      final int _cursorIndexOfProductImagesAltText = _cursor.getColumnIndexOrThrow("product_images_alt_text");
      final int _cursorIndexOfProductImagesImageOrder = _cursor.getColumnIndexOrThrow("product_images_image_order");
      final int _cursorIndexOfProductImagesType = _cursor.getColumnIndexOrThrow("product_images_type");
      final int _cursorIndexOfProductImagesProductId = _cursor.getColumnIndexOrThrow("product_images_product_id");
      // Rows come back in SQLite's order, since the query has no ORDER BY, and are appended in
      // that order.
      while(_cursor.moveToNext()) {
        // Rows with a null key and rows whose key has no list in _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Lookup by the row's product id; with a chunk map, only keys of the current chunk
          // match.
          ArrayList<ProductImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProductImage  _item_1;
            // Built from every selected column; there is no all-null check for images.
            _item_1 = new ProductImage();
            final String _tmpA;
            _tmpA = _cursor.getString(_cursorIndexOfProductImagesUrl);
            _item_1.a(_tmpA);
            final String _tmpB;
            _tmpB = _cursor.getString(_cursorIndexOfProductImagesLink);
            _item_1.b(_tmpB);
            final String _tmpC;
            _tmpC = _cursor.getString(_cursorIndexOfProductImagesAltText);
            _item_1.c(_tmpC);
            final int _tmpD;
            _tmpD = _cursor.getInt(_cursorIndexOfProductImagesImageOrder);
            // image_order is stored through setPosition.
            _item_1.setPosition(_tmpD);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProductImagesType);
            // Type text is turned back by ProductImageTypeConverter.
            _item_1.a(ProductImageTypeConverter.stringToProductImageType(_tmp));
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfProductImagesProductId);
            // The product id is also kept on the image through a(long).
            _item_1.a(_tmpF);
            // Appending to the shared list is what makes the image visible on every object that
            // holds it.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return for a missing key column.
      _cursor.close();
    }
  }

  /**
   * Fills the Discount lists in _map from discounts rows whose discounts_product_id is one of the
   * keys, with the same chunking, binding and skipping rules as the image fetch.
   */
  private void __fetchRelationshipdiscountsAsdiscount(final ArrayMap<Long, ArrayList<Discount>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Empty map: no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Chunks of 999 share list objects with _map; 1,500 keys run as 999 then 501.
      ArrayMap<Long, ArrayList<Discount>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Discount>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipdiscountsAsdiscount(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Discount>>(999);
          _tmpIndex = 0;
        }
      }
      // Last partial chunk, skipped when the key count is an exact multiple of 999.
      if(_tmpIndex > 0) {
        __fetchRelationshipdiscountsAsdiscount(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 15 columns; the last is the product id the rows are grouped by.
    _stringBuilder.append("SELECT `discounts_id`,`discounts_code`,`discounts_amount`,`discounts_type`,`discounts_amount_type`,`discounts_currency_code`,`discounts_from`,`discounts_to`,`discounts_min_order_total`,`discounts_apply_discount_to`,`discounts_max_use_count`,`discounts_use_count`,`discounts_text_1`,`discounts_text_2`,`discounts_product_id` FROM `discounts` WHERE `discounts_product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key in the current map or chunk.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("discounts_product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDiscountsId = _cursor.getColumnIndexOrThrow("discounts_id");
      final int _cursorIndexOfDiscountsCode = _cursor.getColumnIndexOrThrow("discounts_code");
      final int _cursorIndexOfDiscountsAmount = _cursor.getColumnIndexOrThrow("discounts_amount");
      final int _cursorIndexOfDiscountsType = _cursor.getColumnIndexOrThrow("discounts_type");
      final int _cursorIndexOfDiscountsAmountType = _cursor.getColumnIndexOrThrow("discounts_amount_type");
      final int _cursorIndexOfDiscountsCurrencyCode = _cursor.getColumnIndexOrThrow("discounts_currency_code");
      final int _cursorIndexOfDiscountsFrom = _cursor.getColumnIndexOrThrow("discounts_from");
      final int _cursorIndexOfDiscountsTo = _cursor.getColumnIndexOrThrow("discounts_to");
      final int _cursorIndexOfDiscountsMinOrderTotal = _cursor.getColumnIndexOrThrow("discounts_min_order_total");
      final int _cursorIndexOfDiscountsApplyDiscountTo = _cursor.getColumnIndexOrThrow("discounts_apply_discount_to");
      final int _cursorIndexOfDiscountsMaxUseCount = _cursor.getColumnIndexOrThrow("discounts_max_use_count");
      final int _cursorIndexOfDiscountsUseCount = _cursor.getColumnIndexOrThrow("discounts_use_count");
      final int _cursorIndexOfDiscountsText1 = _cursor.getColumnIndexOrThrow("discounts_text_1");
      final int _cursorIndexOfDiscountsText2 = _cursor.getColumnIndexOrThrow("discounts_text_2");
      final int _cursorIndexOfDiscountsProductId = _cursor.getColumnIndexOrThrow("discounts_product_id");
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Discount> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Discount _item_1;
            _item_1 = new Discount();
            final long _tmpA;
            _tmpA = _cursor.getLong(_cursorIndexOfDiscountsId);
            _item_1.setId(_tmpA);
            final String _tmpB;
            _tmpB = _cursor.getString(_cursorIndexOfDiscountsCode);
            _item_1.setCode(_tmpB);
            final double _tmpC;
            _tmpC = _cursor.getDouble(_cursorIndexOfDiscountsAmount);
            _item_1.setValue(_tmpC);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDiscountsType);
            // Type and amount type each go back through their own converter.
            _item_1.setType(DiscountTypeConverter.stringToDiscountType(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDiscountsAmountType);
            _item_1.setAmountType(DiscountAmountTypeConverter.stringToDiscountAmountType(_tmp_1));
            final String _tmpF;
            _tmpF = _cursor.getString(_cursorIndexOfDiscountsCurrencyCode);
            _item_1.setDescription(_tmpF);
            final Long _tmp_2;
            // from and to are nullable timestamps: NULL passes null to DateConverter, otherwise
            // the raw long stored in the column is passed.
            if (_cursor.isNull(_cursorIndexOfDiscountsFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDiscountsFrom);
            }
            _item_1.setStartDate(DateConverter.timestampToDate(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDiscountsTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDiscountsTo);
            }
            _item_1.setEndDate(DateConverter.timestampToDate(_tmp_3));
            final int _tmpI;
            _tmpI = _cursor.getInt(_cursorIndexOfDiscountsMinOrderTotal);
            _item_1.setMaxUses(_tmpI);
            final String _tmpJ;
            _tmpJ = _cursor.getString(_cursorIndexOfDiscountsApplyDiscountTo);
            _item_1.setNote(_tmpJ);
            final int _tmpK;
            _tmpK = _cursor.getInt(_cursorIndexOfDiscountsMaxUseCount);
            _item_1.setUsedCount(_tmpK);
            final int _tmpL;
            _tmpL = _cursor.getInt(_cursorIndexOfDiscountsUseCount);
            _item_1.setMinQuantity(_tmpL);
            final String _tmpM;
            _tmpM = _cursor.getString(_cursorIndexOfDiscountsText1);
            _item_1.setSku(_tmpM);
            final String _tmpN;
            _tmpN = _cursor.getString(_cursorIndexOfDiscountsText2);
            _item_1.setCategory(_tmpN);
            final Long _tmpO;
            // Read as a nullable Long, but this is the key column checked above, so it is never
            // null for rows reaching here.
            if (_cursor.isNull(_cursorIndexOfDiscountsProductId)) {
              _tmpO = null;
            } else {
              _tmpO = _cursor.getLong(_cursorIndexOfDiscountsProductId);
            }
            _item_1.setProductId(_tmpO);
            // Appended to the list every holder of this product id shares.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return.
      _cursor.close();
    }
  }

  /**
   * Fills the ProductSpec lists in _map from product_size rows whose product_size_product_id is
   * one of the keys, building plain ProductSpec objects with no nested prices or patterns.
   */
  private void __fetchRelationshipspecificationsAsproductSpec(
      final ArrayMap<Long, ArrayList<ProductSpec>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // Empty map: no query.
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches; the chunks share list objects with _map.
      ArrayMap<Long, ArrayList<ProductSpec>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductSpec>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipspecificationsAsproductSpec(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductSpec>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipspecificationsAsproductSpec(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 25 size columns; the last is the product id used as the key.
    _stringBuilder.append("SELECT `product_size_id`,`product_size_name`,`product_size_sku`,`product_size_width`,`product_size_height`,`product_size_image_bleed`,`product_size_wrap_depth`,`product_size_mount_bleed`,`product_size_mount_width`,`product_size_mount_height`,`product_size_frame_width`,`product_size_frame_height`,`product_size_frame_depth`,`product_size_frame_thickness`,`product_size_min_set`,`product_size_min_width`,`product_size_min_height`,`product_size_min_dpi`,`product_size_border_top`,`product_size_border_right`,`product_size_border_bottom`,`product_size_border_left`,`product_size_border_colour`,`product_size_is_low_quality`,`product_size_product_id` FROM `product_size` WHERE `product_size_product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_size_product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductSizeId = _cursor.getColumnIndexOrThrow("product_size_id");
      final int _cursorIndexOfProductSizeName = _cursor.getColumnIndexOrThrow("product_size_name");
      final int _cursorIndexOfProductSizeSku = _cursor.getColumnIndexOrThrow("product_size_sku");
      final int _cursorIndexOfProductSizeWidth = _cursor.getColumnIndexOrThrow("product_size_width");
      final int _cursorIndexOfProductSizeHeight = _cursor.getColumnIndexOrThrow("product_size_height");
      final int _cursorIndexOfProductSizeImageBleed = _cursor.getColumnIndexOrThrow("product_size_image_bleed");
      final int _cursorIndexOfProductSizeWrapDepth = _cursor.getColumnIndexOrThrow("product_size_wrap_depth");
      final int _cursorIndexOfProductSizeMountBleed = _cursor.getColumnIndexOrThrow("product_size_mount_bleed");
      final int _cursorIndexOfProductSizeMountWidth = _cursor.getColumnIndexOrThrow("product_size_mount_width");
      final int _cursorIndexOfProductSizeMountHeight = _cursor.getColumnIndexOrThrow("product_size_mount_height");
      final int _cursorIndexOfProductSizeFrameWidth = _cursor.getColumnIndexOrThrow("product_size_frame_width");
      final int _cursorIndexOfProductSizeFrameHeight = _cursor.getColumnIndexOrThrow("product_size_frame_height");
      final int _cursorIndexOfProductSizeFrameDepth = _cursor.getColumnIndexOrThrow("product_size_frame_depth");
      final int _cursorIndexOfProductSizeFrameThickness = _cursor.getColumnIndexOrThrow("product_size_frame_thickness");
      final int _cursorIndexOfProductSizeMinSet = _cursor.getColumnIndexOrThrow("product_size_min_set");
      final int _cursorIndexOfProductSizeMinWidth = _cursor.getColumnIndexOrThrow("product_size_min_width");
      final int _cursorIndexOfProductSizeMinHeight = _cursor.getColumnIndexOrThrow("product_size_min_height");
      final int _cursorIndexOfProductSizeMinDpi = _cursor.getColumnIndexOrThrow("product_size_min_dpi");
      final int _cursorIndexOfProductSizeBorderTop = _cursor.getColumnIndexOrThrow("product_size_border_top");
      final int _cursorIndexOfProductSizeBorderRight = _cursor.getColumnIndexOrThrow("product_size_border_right");
      final int _cursorIndexOfProductSizeBorderBottom = _cursor.getColumnIndexOrThrow("product_size_border_bottom");
      final int _cursorIndexOfProductSizeBorderLeft = _cursor.getColumnIndexOrThrow("product_size_border_left");
      final int _cursorIndexOfProductSizeBorderColour = _cursor.getColumnIndexOrThrow("product_size_border_colour");
      final int _cursorIndexOfProductSizeIsLowQuality = _cursor.getColumnIndexOrThrow("product_size_is_low_quality");
      final int _cursorIndexOfProductSizeProductId = _cursor.getColumnIndexOrThrow("product_size_product_id");
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<ProductSpec> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProductSpec _item_1;
            // Every row passing the key check builds a ProductSpec; there is no all-null check
            // here, unlike the two size fetches below.
            _item_1 = new ProductSpec();
            final long _tmpA;
            _tmpA = _cursor.getLong(_cursorIndexOfProductSizeId);
            // Setters are overloaded by type: a(long) for the size id and b(long) for the product
            // id, a to c(String), a to d(double), a to o(int) for the 15 integer measures and
            // a(boolean) for the low-quality flag.
            _item_1.a(_tmpA);
            final String _tmpB;
            _tmpB = _cursor.getString(_cursorIndexOfProductSizeName);
            _item_1.a(_tmpB);
            final String _tmpC;
            _tmpC = _cursor.getString(_cursorIndexOfProductSizeSku);
            _item_1.b(_tmpC);
            final double _tmpD;
            _tmpD = _cursor.getDouble(_cursorIndexOfProductSizeWidth);
            // Width and height are read as doubles, so fractional sizes are kept.
            _item_1.a(_tmpD);
            final double _tmpE;
            _tmpE = _cursor.getDouble(_cursorIndexOfProductSizeHeight);
            _item_1.b(_tmpE);
            final int _tmpF;
            _tmpF = _cursor.getInt(_cursorIndexOfProductSizeImageBleed);
            _item_1.a(_tmpF);
            final int _tmpG;
            _tmpG = _cursor.getInt(_cursorIndexOfProductSizeWrapDepth);
            _item_1.b(_tmpG);
            final int _tmpH;
            _tmpH = _cursor.getInt(_cursorIndexOfProductSizeMountBleed);
            _item_1.c(_tmpH);
            final int _tmpI;
            _tmpI = _cursor.getInt(_cursorIndexOfProductSizeMountWidth);
            _item_1.d(_tmpI);
            final int _tmpJ;
            _tmpJ = _cursor.getInt(_cursorIndexOfProductSizeMountHeight);
            _item_1.e(_tmpJ);
            final int _tmpK;
            _tmpK = _cursor.getInt(_cursorIndexOfProductSizeFrameWidth);
            _item_1.f(_tmpK);
            final int _tmpL;
            _tmpL = _cursor.getInt(_cursorIndexOfProductSizeFrameHeight);
            _item_1.g(_tmpL);
            final int _tmpM;
            _tmpM = _cursor.getInt(_cursorIndexOfProductSizeFrameDepth);
            _item_1.h(_tmpM);
            final int _tmpN;
            _tmpN = _cursor.getInt(_cursorIndexOfProductSizeFrameThickness);
            _item_1.i(_tmpN);
            final int _tmpO;
            _tmpO = _cursor.getInt(_cursorIndexOfProductSizeMinSet);
            _item_1.j(_tmpO);
            final double _tmpP;
            _tmpP = _cursor.getDouble(_cursorIndexOfProductSizeMinWidth);
            _item_1.c(_tmpP);
            final double _tmpQ;
            _tmpQ = _cursor.getDouble(_cursorIndexOfProductSizeMinHeight);
            _item_1.d(_tmpQ);
            final int _tmpR;
            _tmpR = _cursor.getInt(_cursorIndexOfProductSizeMinDpi);
            _item_1.k(_tmpR);
            final int _tmpS;
            _tmpS = _cursor.getInt(_cursorIndexOfProductSizeBorderTop);
            _item_1.l(_tmpS);
            final int _tmpT;
            _tmpT = _cursor.getInt(_cursorIndexOfProductSizeBorderRight);
            _item_1.m(_tmpT);
            final int _tmpU;
            _tmpU = _cursor.getInt(_cursorIndexOfProductSizeBorderBottom);
            _item_1.n(_tmpU);
            final int _tmpV;
            _tmpV = _cursor.getInt(_cursorIndexOfProductSizeBorderLeft);
            _item_1.o(_tmpV);
            final String _tmpW;
            _tmpW = _cursor.getString(_cursorIndexOfProductSizeBorderColour);
            _item_1.c(_tmpW);
            final boolean _tmpX;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProductSizeIsLowQuality);
            // is_low_quality: 0 is false and anything else true.
            _tmpX = _tmp != 0;
            _item_1.a(_tmpX);
            final long _tmpY;
            _tmpY = _cursor.getLong(_cursorIndexOfProductSizeProductId);
            _item_1.b(_tmpY);
            // Appended in cursor order; the query has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path.
      _cursor.close();
    }
  }

  /**
   * Fills Price lists keyed by size id from product_prices rows whose product_prices_size_id is
   * one of the keys; called by the two size fetches with the size ids they collected.
   */
  private void __fetchRelationshipprices(final ArrayMap<Long, ArrayList<Price>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // A product whose sizes have no ids leaves this map empty, and no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches.
      ArrayMap<Long, ArrayList<Price>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Price>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipprices(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Price>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipprices(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list holds size ids, not product ids.
    _stringBuilder.append("SELECT `product_prices_id`,`product_prices_currency_code`,`product_prices_currency_glyph`,`product_prices_price`,`product_prices_extra_print_price`,`product_prices_size_id` FROM `product_prices` WHERE `product_prices_size_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_prices_size_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductPricesId = _cursor.getColumnIndexOrThrow("product_prices_id");
      final int _cursorIndexOfProductPricesCurrencyCode = _cursor.getColumnIndexOrThrow("product_prices_currency_code");
      final int _cursorIndexOfProductPricesCurrencyGlyph = _cursor.getColumnIndexOrThrow("product_prices_currency_glyph");
      final int _cursorIndexOfProductPricesPrice = _cursor.getColumnIndexOrThrow("product_prices_price");
      final int _cursorIndexOfProductPricesExtraPrintPrice = _cursor.getColumnIndexOrThrow("product_prices_extra_print_price");
      final int _cursorIndexOfProductPricesSizeId = _cursor.getColumnIndexOrThrow("product_prices_size_id");
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Price> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Price _item_1;
            _item_1 = new Price();
            final String _tmpA;
            // product_prices_id is read as a String, not a number.
            _tmpA = _cursor.getString(_cursorIndexOfProductPricesId);
            _item_1.setCode(_tmpA);
            final String _tmpB;
            _tmpB = _cursor.getString(_cursorIndexOfProductPricesCurrencyCode);
            _item_1.setName(_tmpB);
            final String _tmpC;
            _tmpC = _cursor.getString(_cursorIndexOfProductPricesCurrencyGlyph);
            _item_1.setCurrency(_tmpC);
            final Double _tmpD;
            // price and extra_print_price are nullable: NULL gives null, not 0.
            if (_cursor.isNull(_cursorIndexOfProductPricesPrice)) {
              _tmpD = null;
            } else {
              _tmpD = _cursor.getDouble(_cursorIndexOfProductPricesPrice);
            }
            _item_1.setUnitPrice(_tmpD);
            final Double _tmpE;
            if (_cursor.isNull(_cursorIndexOfProductPricesExtraPrintPrice)) {
              _tmpE = null;
            } else {
              _tmpE = _cursor.getDouble(_cursorIndexOfProductPricesExtraPrintPrice);
            }
            _item_1.setDiscountPrice(_tmpE);
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfProductPricesSizeId);
            _item_1.setUpdatedAt(_tmpF);
            // Appended to the list every holder of this size id shares.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path.
      _cursor.close();
    }
  }

  /**
   * Fills Offer lists keyed by size id from shipping_coasts rows whose shipping_coasts_size_id is
   * one of the keys; called only by the size-options fetch.
   */
  private void __fetchRelationshipShippingCosts(final ArrayMap<Long, ArrayList<Offer>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Empty map: no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches.
      ArrayMap<Long, ArrayList<Offer>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Offer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipShippingCosts(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Offer>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipShippingCosts(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 11 columns from shipping_coasts; the size id column is the grouping key.
    _stringBuilder.append("SELECT `shipping_coasts_key`,`shipping_coasts_id`,`shipping_coasts_name`,`shipping_coasts_description`,`shipping_coasts_price`,`shipping_coasts_currency_code`,`shipping_coasts_region_id`,`shipping_coasts_region_name`,`shipping_coasts_order`,`shipping_coasts_size_id`,`shipping_coasts_additional_price` FROM `shipping_coasts` WHERE `shipping_coasts_size_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("shipping_coasts_size_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfShippingCoastsKey = _cursor.getColumnIndexOrThrow("shipping_coasts_key");
      final int _cursorIndexOfShippingCoastsId = _cursor.getColumnIndexOrThrow("shipping_coasts_id");
      final int _cursorIndexOfShippingCoastsName = _cursor.getColumnIndexOrThrow("shipping_coasts_name");
      final int _cursorIndexOfShippingCoastsDescription = _cursor.getColumnIndexOrThrow("shipping_coasts_description");
      final int _cursorIndexOfShippingCoastsPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_price");
      final int _cursorIndexOfShippingCoastsCurrencyCode = _cursor.getColumnIndexOrThrow("shipping_coasts_currency_code");
      final int _cursorIndexOfShippingCoastsRegionId = _cursor.getColumnIndexOrThrow("shipping_coasts_region_id");
      final int _cursorIndexOfShippingCoastsRegionName = _cursor.getColumnIndexOrThrow("shipping_coasts_region_name");
      final int _cursorIndexOfShippingCoastsOrder = _cursor.getColumnIndexOrThrow("shipping_coasts_order");
      final int _cursorIndexOfShippingCoastsSizeId = _cursor.getColumnIndexOrThrow("shipping_coasts_size_id");
      final int _cursorIndexOfShippingCoastsAdditionalPrice = _cursor.getColumnIndexOrThrow("shipping_coasts_additional_price");
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Offer> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Offer _item_1;
            _item_1 = new Offer();
            final String _tmpA;
            // Offer setters are overloaded by type: strings go to a to e(String), longs to a to
            // c(long), the price to a(double), the order to a(int) and the nullable extra price to
            // a(Double).
            _tmpA = _cursor.getString(_cursorIndexOfShippingCoastsKey);
            _item_1.e(_tmpA);
            final long _tmpB;
            _tmpB = _cursor.getLong(_cursorIndexOfShippingCoastsId);
            _item_1.a(_tmpB);
            final String _tmpC;
            _tmpC = _cursor.getString(_cursorIndexOfShippingCoastsName);
            _item_1.a(_tmpC);
            final String _tmpD;
            _tmpD = _cursor.getString(_cursorIndexOfShippingCoastsDescription);
            _item_1.b(_tmpD);
            final double _tmpE;
            _tmpE = _cursor.getDouble(_cursorIndexOfShippingCoastsPrice);
            _item_1.a(_tmpE);
            final String _tmpF;
            _tmpF = _cursor.getString(_cursorIndexOfShippingCoastsCurrencyCode);
            _item_1.c(_tmpF);
            final long _tmpG;
            _tmpG = _cursor.getLong(_cursorIndexOfShippingCoastsRegionId);
            _item_1.b(_tmpG);
            final String _tmpH;
            _tmpH = _cursor.getString(_cursorIndexOfShippingCoastsRegionName);
            _item_1.d(_tmpH);
            final int _tmpI;
            _tmpI = _cursor.getInt(_cursorIndexOfShippingCoastsOrder);
            _item_1.a(_tmpI);
            final long _tmpJ;
            _tmpJ = _cursor.getLong(_cursorIndexOfShippingCoastsSizeId);
            _item_1.c(_tmpJ);
            final Double _tmpK;
            // additional_price is nullable: NULL gives null through the Double overload, which is
            // separate from a(double) used for the price.
            if (_cursor.isNull(_cursorIndexOfShippingCoastsAdditionalPrice)) {
              _tmpK = null;
            } else {
              _tmpK = _cursor.getDouble(_cursorIndexOfShippingCoastsAdditionalPrice);
            }
            _item_1.a(_tmpK);
            // Appended in cursor order; the query has no ORDER BY, even though an order column is
            // read.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path.
      _cursor.close();
    }
  }

  /**
   * Fills ProductSize lists keyed by size id from size_patterns rows whose size_patterns_size_id
   * is one of the keys; called by both size fetches.
   */
  private void __fetchRelationshipsizePatternsAssizePattern(
      final ArrayMap<Long, ArrayList<ProductSize>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Empty map: no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches.
      ArrayMap<Long, ArrayList<ProductSize>> _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductSize>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsizePatternsAssizePattern(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<ProductSize>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsizePatternsAssizePattern(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `size_patterns_id`,`size_patterns_image_filename`,`size_patterns_thumb_filename`,`size_patterns_order`,`size_patterns_orientation`,`size_patterns_size_id` FROM `size_patterns` WHERE `size_patterns_size_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("size_patterns_size_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSizePatternsId = _cursor.getColumnIndexOrThrow("size_patterns_id");
      final int _cursorIndexOfSizePatternsImageFilename = _cursor.getColumnIndexOrThrow("size_patterns_image_filename");
      final int _cursorIndexOfSizePatternsThumbFilename = _cursor.getColumnIndexOrThrow("size_patterns_thumb_filename");
      final int _cursorIndexOfSizePatternsOrder = _cursor.getColumnIndexOrThrow("size_patterns_order");
      final int _cursorIndexOfSizePatternsOrientation = _cursor.getColumnIndexOrThrow("size_patterns_orientation");
      final int _cursorIndexOfSizePatternsSizeId = _cursor.getColumnIndexOrThrow("size_patterns_size_id");
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<ProductSize> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ProductSize _item_1;
            _item_1 = new ProductSize();
            final long _tmpA;
            _tmpA = _cursor.getLong(_cursorIndexOfSizePatternsId);
            _item_1.setId(_tmpA);
            final String _tmpB;
            _tmpB = _cursor.getString(_cursorIndexOfSizePatternsImageFilename);
            _item_1.setImageFilename(_tmpB);
            final String _tmpC;
            _tmpC = _cursor.getString(_cursorIndexOfSizePatternsThumbFilename);
            _item_1.setThumbFilename(_tmpC);
            final int _tmpD;
            _tmpD = _cursor.getInt(_cursorIndexOfSizePatternsOrder);
            // The pattern's order column is stored through setOrder but does not sort the list.
            _item_1.setOrder(_tmpD);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSizePatternsOrientation);
            // Orientation text goes back through ProductSizeOrientationConverter.
            _item_1.setOrientation(ProductSizeOrientationConverter.stringToProductSizeOrientation(_tmp));
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfSizePatternsSizeId);
            _item_1.setCreatedAt(_tmpF);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path.
      _cursor.close();
    }
  }

  /**
   * Fills the OrderBucket lists in _map from product_size rows keyed by product id. Each row
   * becomes a bucket holding a ProductSpec and three child lists keyed by the size's own id,
   * filled by three more queries before the cursor closes.
   */
  private void __fetchRelationshipsizeOptionsAsorderBucket(
      final ArrayMap<Long, ArrayList<OrderBucket>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Empty map: no query, and so none of the nested queries either.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches; each chunk runs its own nested queries.
      ArrayMap<Long, ArrayList<OrderBucket>> _tmpInnerMap = new ArrayMap<Long, ArrayList<OrderBucket>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsizeOptionsAsorderBucket(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<OrderBucket>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsizeOptionsAsorderBucket(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same 25 product_size columns as the specifications fetch, grouped by product id.
    _stringBuilder.append("SELECT `product_size_id`,`product_size_name`,`product_size_sku`,`product_size_width`,`product_size_height`,`product_size_image_bleed`,`product_size_wrap_depth`,`product_size_mount_bleed`,`product_size_mount_width`,`product_size_mount_height`,`product_size_frame_width`,`product_size_frame_height`,`product_size_frame_depth`,`product_size_frame_thickness`,`product_size_min_set`,`product_size_min_width`,`product_size_min_height`,`product_size_min_dpi`,`product_size_border_top`,`product_size_border_right`,`product_size_border_bottom`,`product_size_border_left`,`product_size_border_colour`,`product_size_is_low_quality`,`product_size_product_id` FROM `product_size` WHERE `product_size_product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Missing key column: returns with every list left empty and no nested queries run.
      final int _itemKeyIndex = _cursor.getColumnIndex("product_size_product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductSizeId = _cursor.getColumnIndexOrThrow("product_size_id");
      final int _cursorIndexOfProductSizeName = _cursor.getColumnIndexOrThrow("product_size_name");
      final int _cursorIndexOfProductSizeSku = _cursor.getColumnIndexOrThrow("product_size_sku");
      final int _cursorIndexOfProductSizeWidth = _cursor.getColumnIndexOrThrow("product_size_width");
      final int _cursorIndexOfProductSizeHeight = _cursor.getColumnIndexOrThrow("product_size_height");
      final int _cursorIndexOfProductSizeImageBleed = _cursor.getColumnIndexOrThrow("product_size_image_bleed");
      final int _cursorIndexOfProductSizeWrapDepth = _cursor.getColumnIndexOrThrow("product_size_wrap_depth");
      final int _cursorIndexOfProductSizeMountBleed = _cursor.getColumnIndexOrThrow("product_size_mount_bleed");
      final int _cursorIndexOfProductSizeMountWidth = _cursor.getColumnIndexOrThrow("product_size_mount_width");
      final int _cursorIndexOfProductSizeMountHeight = _cursor.getColumnIndexOrThrow("product_size_mount_height");
      final int _cursorIndexOfProductSizeFrameWidth = _cursor.getColumnIndexOrThrow("product_size_frame_width");
      final int _cursorIndexOfProductSizeFrameHeight = _cursor.getColumnIndexOrThrow("product_size_frame_height");
      final int _cursorIndexOfProductSizeFrameDepth = _cursor.getColumnIndexOrThrow("product_size_frame_depth");
      final int _cursorIndexOfProductSizeFrameThickness = _cursor.getColumnIndexOrThrow("product_size_frame_thickness");
      final int _cursorIndexOfProductSizeMinSet = _cursor.getColumnIndexOrThrow("product_size_min_set");
      final int _cursorIndexOfProductSizeMinWidth = _cursor.getColumnIndexOrThrow("product_size_min_width");
      final int _cursorIndexOfProductSizeMinHeight = _cursor.getColumnIndexOrThrow("product_size_min_height");
      final int _cursorIndexOfProductSizeMinDpi = _cursor.getColumnIndexOrThrow("product_size_min_dpi");
      final int _cursorIndexOfProductSizeBorderTop = _cursor.getColumnIndexOrThrow("product_size_border_top");
      final int _cursorIndexOfProductSizeBorderRight = _cursor.getColumnIndexOrThrow("product_size_border_right");
      final int _cursorIndexOfProductSizeBorderBottom = _cursor.getColumnIndexOrThrow("product_size_border_bottom");
      final int _cursorIndexOfProductSizeBorderLeft = _cursor.getColumnIndexOrThrow("product_size_border_left");
      final int _cursorIndexOfProductSizeBorderColour = _cursor.getColumnIndexOrThrow("product_size_border_colour");
      final int _cursorIndexOfProductSizeIsLowQuality = _cursor.getColumnIndexOrThrow("product_size_is_low_quality");
      final int _cursorIndexOfProductSizeProductId = _cursor.getColumnIndexOrThrow("product_size_product_id");
      // Size id to child lists, local to this call; with chunking, each chunk has its own three
      // maps and its own three child queries.
      final ArrayMap<Long, ArrayList<Price>> _collectionPrices = new ArrayMap<Long, ArrayList<Price>>();
      final ArrayMap<Long, ArrayList<Offer>> _collectionShippingCosts = new ArrayMap<Long, ArrayList<Offer>>();
      final ArrayMap<Long, ArrayList<ProductSize>> _collectionSizePatterns = new ArrayMap<Long, ArrayList<ProductSize>>();
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<OrderBucket> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final boolean _isNull;
            // The ProductSpec would be null only when all 25 columns are null, but
            // product_size_product_id is the key already checked non-null, so it is always built
            // here.
            _isNull = _cursor.isNull(_cursorIndexOfProductSizeId) && _cursor.isNull(_cursorIndexOfProductSizeName) && _cursor.isNull(_cursorIndexOfProductSizeSku) && _cursor.isNull(_cursorIndexOfProductSizeWidth) && _cursor.isNull(_cursorIndexOfProductSizeHeight) && _cursor.isNull(_cursorIndexOfProductSizeImageBleed) && _cursor.isNull(_cursorIndexOfProductSizeWrapDepth) && _cursor.isNull(_cursorIndexOfProductSizeMountBleed) && _cursor.isNull(_cursorIndexOfProductSizeMountWidth) && _cursor.isNull(_cursorIndexOfProductSizeMountHeight) && _cursor.isNull(_cursorIndexOfProductSizeFrameWidth) && _cursor.isNull(_cursorIndexOfProductSizeFrameHeight) && _cursor.isNull(_cursorIndexOfProductSizeFrameDepth) && _cursor.isNull(_cursorIndexOfProductSizeFrameThickness) && _cursor.isNull(_cursorIndexOfProductSizeMinSet) && _cursor.isNull(_cursorIndexOfProductSizeMinWidth) && _cursor.isNull(_cursorIndexOfProductSizeMinHeight) && _cursor.isNull(_cursorIndexOfProductSizeMinDpi) && _cursor.isNull(_cursorIndexOfProductSizeBorderTop) && _cursor.isNull(_cursorIndexOfProductSizeBorderRight) && _cursor.isNull(_cursorIndexOfProductSizeBorderBottom) && _cursor.isNull(_cursorIndexOfProductSizeBorderLeft) && _cursor.isNull(_cursorIndexOfProductSizeBorderColour) && _cursor.isNull(_cursorIndexOfProductSizeIsLowQuality) && _cursor.isNull(_cursorIndexOfProductSizeProductId);
            ProductSpec _item_1;
            if (_isNull) {
              _item_1 = null;
            } else {
              // Same overloaded setters and order as the specifications fetch.
              _item_1 = new ProductSpec();
              final long _tmpA;
              _tmpA = _cursor.getLong(_cursorIndexOfProductSizeId);
              _item_1.a(_tmpA);
              final String _tmpB;
              _tmpB = _cursor.getString(_cursorIndexOfProductSizeName);
              _item_1.a(_tmpB);
              final String _tmpC;
              _tmpC = _cursor.getString(_cursorIndexOfProductSizeSku);
              _item_1.b(_tmpC);
              final double _tmpD;
              _tmpD = _cursor.getDouble(_cursorIndexOfProductSizeWidth);
              _item_1.a(_tmpD);
              final double _tmpE;
              _tmpE = _cursor.getDouble(_cursorIndexOfProductSizeHeight);
              _item_1.b(_tmpE);
              final int _tmpF;
              _tmpF = _cursor.getInt(_cursorIndexOfProductSizeImageBleed);
              _item_1.a(_tmpF);
              final int _tmpG;
              _tmpG = _cursor.getInt(_cursorIndexOfProductSizeWrapDepth);
              _item_1.b(_tmpG);
              final int _tmpH;
              _tmpH = _cursor.getInt(_cursorIndexOfProductSizeMountBleed);
              _item_1.c(_tmpH);
              final int _tmpI;
              _tmpI = _cursor.getInt(_cursorIndexOfProductSizeMountWidth);
              _item_1.d(_tmpI);
              final int _tmpJ;
              _tmpJ = _cursor.getInt(_cursorIndexOfProductSizeMountHeight);
              _item_1.e(_tmpJ);
              final int _tmpK;
              _tmpK = _cursor.getInt(_cursorIndexOfProductSizeFrameWidth);
              _item_1.f(_tmpK);
              final int _tmpL;
              _tmpL = _cursor.getInt(_cursorIndexOfProductSizeFrameHeight);
              _item_1.g(_tmpL);
              final int _tmpM;
              _tmpM = _cursor.getInt(_cursorIndexOfProductSizeFrameDepth);
              _item_1.h(_tmpM);
              final int _tmpN;
              _tmpN = _cursor.getInt(_cursorIndexOfProductSizeFrameThickness);
              _item_1.i(_tmpN);
              final int _tmpO;
              _tmpO = _cursor.getInt(_cursorIndexOfProductSizeMinSet);
              _item_1.j(_tmpO);
              final double _tmpP;
              _tmpP = _cursor.getDouble(_cursorIndexOfProductSizeMinWidth);
              _item_1.c(_tmpP);
              final double _tmpQ;
              _tmpQ = _cursor.getDouble(_cursorIndexOfProductSizeMinHeight);
              _item_1.d(_tmpQ);
              final int _tmpR;
              _tmpR = _cursor.getInt(_cursorIndexOfProductSizeMinDpi);
              _item_1.k(_tmpR);
              final int _tmpS;
              _tmpS = _cursor.getInt(_cursorIndexOfProductSizeBorderTop);
              _item_1.l(_tmpS);
              final int _tmpT;
              _tmpT = _cursor.getInt(_cursorIndexOfProductSizeBorderRight);
              _item_1.m(_tmpT);
              final int _tmpU;
              _tmpU = _cursor.getInt(_cursorIndexOfProductSizeBorderBottom);
              _item_1.n(_tmpU);
              final int _tmpV;
              _tmpV = _cursor.getInt(_cursorIndexOfProductSizeBorderLeft);
              _item_1.o(_tmpV);
              final String _tmpW;
              _tmpW = _cursor.getString(_cursorIndexOfProductSizeBorderColour);
              _item_1.c(_tmpW);
              final boolean _tmpX;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfProductSizeIsLowQuality);
              _tmpX = _tmp != 0;
              _item_1.a(_tmpX);
              final long _tmpY;
              _tmpY = _cursor.getLong(_cursorIndexOfProductSizeProductId);
              _item_1.b(_tmpY);
            }
            final OrderBucket _item_2;
            _item_2 = new OrderBucket();
            // Children hang off product_size_id; a size row with a null id gets a bucket with no
            // child lists.
            if (! _cursor.isNull(_cursorIndexOfProductSizeId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductSizeId);
              // Get-or-create by size id, so two rows with the same size id share these lists.
              ArrayList<Price> _tmpKey_1 = _collectionPrices.get(_tmpKey_2);
              if (_tmpKey_1 == null) {
                _tmpKey_1 = new ArrayList<Price>();
                _collectionPrices.put(_tmpKey_2, _tmpKey_1);
              }
              // Prices attach through setLines.
              _item_2.setLines(_tmpKey_1);
            }
            if (! _cursor.isNull(_cursorIndexOfProductSizeId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductSizeId);
              ArrayList<Offer> _tmpKey_2 = _collectionShippingCosts.get(_tmpKey_3);
              if (_tmpKey_2 == null) {
                _tmpKey_2 = new ArrayList<Offer>();
                _collectionShippingCosts.put(_tmpKey_3, _tmpKey_2);
              }
              // Shipping costs, as Offer, attach through setCoupons.
              _item_2.setCoupons(_tmpKey_2);
            }
            if (! _cursor.isNull(_cursorIndexOfProductSizeId)) {
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfProductSizeId);
              ArrayList<ProductSize> _tmpKey_3 = _collectionSizePatterns.get(_tmpKey_4);
              if (_tmpKey_3 == null) {
                _tmpKey_3 = new ArrayList<ProductSize>();
                _collectionSizePatterns.put(_tmpKey_4, _tmpKey_3);
              }
              // Patterns, as ProductSize, attach through setPayments.
              _item_2.setPayments(_tmpKey_3);
            }
            // The size itself attaches through setStatus.
            _item_2.setStatus(_item_1);
            // Appended in cursor order to the list of the product the row belongs to.
            _tmpRelation.add(_item_2);
          }
        }
      }
      // Runs while this cursor is still open; each nested fetch opens, reads and closes its own
      // cursor within the caller's transaction.
      __fetchRelationshipprices(_collectionPrices);
      __fetchRelationshipShippingCosts(_collectionShippingCosts);
      __fetchRelationshipsizePatternsAssizePattern(_collectionSizePatterns);
    } finally {
      // Closed after the nested fetches finish or throw.
      _cursor.close();
    }
  }

  /**
   * Same as the size-options fetch, but builds Shipment objects with only prices and patterns;
   * shipping costs are not loaded. Called by findAllByKey.
   */
  private void __fetchRelationshipsizesAsshipment(final ArrayMap<Long, ArrayList<Shipment>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Empty map: no query and no nested queries.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bind arguments.
    if (_map.size() > 999) {
      // Same 999-key chunking as the other fetches.
      ArrayMap<Long, ArrayList<Shipment>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Shipment>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsizesAsshipment(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Shipment>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsizesAsshipment(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `product_size_id`,`product_size_name`,`product_size_sku`,`product_size_width`,`product_size_height`,`product_size_image_bleed`,`product_size_wrap_depth`,`product_size_mount_bleed`,`product_size_mount_width`,`product_size_mount_height`,`product_size_frame_width`,`product_size_frame_height`,`product_size_frame_depth`,`product_size_frame_thickness`,`product_size_min_set`,`product_size_min_width`,`product_size_min_height`,`product_size_min_dpi`,`product_size_border_top`,`product_size_border_right`,`product_size_border_bottom`,`product_size_border_left`,`product_size_border_colour`,`product_size_is_low_quality`,`product_size_product_id` FROM `product_size` WHERE `product_size_product_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("product_size_product_id");
      // Missing key column: returns with every list left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductSizeId = _cursor.getColumnIndexOrThrow("product_size_id");
      final int _cursorIndexOfProductSizeName = _cursor.getColumnIndexOrThrow("product_size_name");
      final int _cursorIndexOfProductSizeSku = _cursor.getColumnIndexOrThrow("product_size_sku");
      final int _cursorIndexOfProductSizeWidth = _cursor.getColumnIndexOrThrow("product_size_width");
      final int _cursorIndexOfProductSizeHeight = _cursor.getColumnIndexOrThrow("product_size_height");
      final int _cursorIndexOfProductSizeImageBleed = _cursor.getColumnIndexOrThrow("product_size_image_bleed");
      final int _cursorIndexOfProductSizeWrapDepth = _cursor.getColumnIndexOrThrow("product_size_wrap_depth");
      final int _cursorIndexOfProductSizeMountBleed = _cursor.getColumnIndexOrThrow("product_size_mount_bleed");
      final int _cursorIndexOfProductSizeMountWidth = _cursor.getColumnIndexOrThrow("product_size_mount_width");
      final int _cursorIndexOfProductSizeMountHeight = _cursor.getColumnIndexOrThrow("product_size_mount_height");
      final int _cursorIndexOfProductSizeFrameWidth = _cursor.getColumnIndexOrThrow("product_size_frame_width");
      final int _cursorIndexOfProductSizeFrameHeight = _cursor.getColumnIndexOrThrow("product_size_frame_height");
      final int _cursorIndexOfProductSizeFrameDepth = _cursor.getColumnIndexOrThrow("product_size_frame_depth");
      final int _cursorIndexOfProductSizeFrameThickness = _cursor.getColumnIndexOrThrow("product_size_frame_thickness");
      final int _cursorIndexOfProductSizeMinSet = _cursor.getColumnIndexOrThrow("product_size_min_set");
      final int _cursorIndexOfProductSizeMinWidth = _cursor.getColumnIndexOrThrow("product_size_min_width");
      final int _cursorIndexOfProductSizeMinHeight = _cursor.getColumnIndexOrThrow("product_size_min_height");
      final int _cursorIndexOfProductSizeMinDpi = _cursor.getColumnIndexOrThrow("product_size_min_dpi");
      final int _cursorIndexOfProductSizeBorderTop = _cursor.getColumnIndexOrThrow("product_size_border_top");
      final int _cursorIndexOfProductSizeBorderRight = _cursor.getColumnIndexOrThrow("product_size_border_right");
      final int _cursorIndexOfProductSizeBorderBottom = _cursor.getColumnIndexOrThrow("product_size_border_bottom");
      final int _cursorIndexOfProductSizeBorderLeft = _cursor.getColumnIndexOrThrow("product_size_border_left");
      final int _cursorIndexOfProductSizeBorderColour = _cursor.getColumnIndexOrThrow("product_size_border_colour");
      final int _cursorIndexOfProductSizeIsLowQuality = _cursor.getColumnIndexOrThrow("product_size_is_low_quality");
      final int _cursorIndexOfProductSizeProductId = _cursor.getColumnIndexOrThrow("product_size_product_id");
      final ArrayMap<Long, ArrayList<Price>> _collectionPrices = new ArrayMap<Long, ArrayList<Price>>();
      // Two size-id maps only; there is no shipping-cost map here.
      final ArrayMap<Long, ArrayList<ProductSize>> _collectionSizePatterns = new ArrayMap<Long, ArrayList<ProductSize>>();
      while(_cursor.moveToNext()) {
        // Null keys and keys absent from _map are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Shipment> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final boolean _isNull;
            // Always false for rows reaching here, since product_size_product_id is the key
            // already checked non-null.
            _isNull = _cursor.isNull(_cursorIndexOfProductSizeId) && _cursor.isNull(_cursorIndexOfProductSizeName) && _cursor.isNull(_cursorIndexOfProductSizeSku) && _cursor.isNull(_cursorIndexOfProductSizeWidth) && _cursor.isNull(_cursorIndexOfProductSizeHeight) && _cursor.isNull(_cursorIndexOfProductSizeImageBleed) && _cursor.isNull(_cursorIndexOfProductSizeWrapDepth) && _cursor.isNull(_cursorIndexOfProductSizeMountBleed) && _cursor.isNull(_cursorIndexOfProductSizeMountWidth) && _cursor.isNull(_cursorIndexOfProductSizeMountHeight) && _cursor.isNull(_cursorIndexOfProductSizeFrameWidth) && _cursor.isNull(_cursorIndexOfProductSizeFrameHeight) && _cursor.isNull(_cursorIndexOfProductSizeFrameDepth) && _cursor.isNull(_cursorIndexOfProductSizeFrameThickness) && _cursor.isNull(_cursorIndexOfProductSizeMinSet) && _cursor.isNull(_cursorIndexOfProductSizeMinWidth) && _cursor.isNull(_cursorIndexOfProductSizeMinHeight) && _cursor.isNull(_cursorIndexOfProductSizeMinDpi) && _cursor.isNull(_cursorIndexOfProductSizeBorderTop) && _cursor.isNull(_cursorIndexOfProductSizeBorderRight) && _cursor.isNull(_cursorIndexOfProductSizeBorderBottom) && _cursor.isNull(_cursorIndexOfProductSizeBorderLeft) && _cursor.isNull(_cursorIndexOfProductSizeBorderColour) && _cursor.isNull(_cursorIndexOfProductSizeIsLowQuality) && _cursor.isNull(_cursorIndexOfProductSizeProductId);
            ProductSpec _item_1;
            if (_isNull) {
              _item_1 = null;
            } else {
              _item_1 = new ProductSpec();
              final long _tmpA;
              _tmpA = _cursor.getLong(_cursorIndexOfProductSizeId);
              _item_1.a(_tmpA);
              final String _tmpB;
              _tmpB = _cursor.getString(_cursorIndexOfProductSizeName);
              _item_1.a(_tmpB);
              final String _tmpC;
              _tmpC = _cursor.getString(_cursorIndexOfProductSizeSku);
              _item_1.b(_tmpC);
              final double _tmpD;
              _tmpD = _cursor.getDouble(_cursorIndexOfProductSizeWidth);
              _item_1.a(_tmpD);
              final double _tmpE;
              _tmpE = _cursor.getDouble(_cursorIndexOfProductSizeHeight);
              _item_1.b(_tmpE);
              final int _tmpF;
              _tmpF = _cursor.getInt(_cursorIndexOfProductSizeImageBleed);
              _item_1.a(_tmpF);
              final int _tmpG;
              _tmpG = _cursor.getInt(_cursorIndexOfProductSizeWrapDepth);
              _item_1.b(_tmpG);
              final int _tmpH;
              _tmpH = _cursor.getInt(_cursorIndexOfProductSizeMountBleed);
              _item_1.c(_tmpH);
              final int _tmpI;
              _tmpI = _cursor.getInt(_cursorIndexOfProductSizeMountWidth);
              _item_1.d(_tmpI);
              final int _tmpJ;
              _tmpJ = _cursor.getInt(_cursorIndexOfProductSizeMountHeight);
              _item_1.e(_tmpJ);
              final int _tmpK;
              _tmpK = _cursor.getInt(_cursorIndexOfProductSizeFrameWidth);
              _item_1.f(_tmpK);
              final int _tmpL;
              _tmpL = _cursor.getInt(_cursorIndexOfProductSizeFrameHeight);
              _item_1.g(_tmpL);
              final int _tmpM;
              _tmpM = _cursor.getInt(_cursorIndexOfProductSizeFrameDepth);
              _item_1.h(_tmpM);
              final int _tmpN;
              _tmpN = _cursor.getInt(_cursorIndexOfProductSizeFrameThickness);
              _item_1.i(_tmpN);
              final int _tmpO;
              _tmpO = _cursor.getInt(_cursorIndexOfProductSizeMinSet);
              _item_1.j(_tmpO);
              final double _tmpP;
              _tmpP = _cursor.getDouble(_cursorIndexOfProductSizeMinWidth);
              _item_1.c(_tmpP);
              final double _tmpQ;
              _tmpQ = _cursor.getDouble(_cursorIndexOfProductSizeMinHeight);
              _item_1.d(_tmpQ);
              final int _tmpR;
              _tmpR = _cursor.getInt(_cursorIndexOfProductSizeMinDpi);
              _item_1.k(_tmpR);
              final int _tmpS;
              _tmpS = _cursor.getInt(_cursorIndexOfProductSizeBorderTop);
              _item_1.l(_tmpS);
              final int _tmpT;
              _tmpT = _cursor.getInt(_cursorIndexOfProductSizeBorderRight);
              _item_1.m(_tmpT);
              final int _tmpU;
              _tmpU = _cursor.getInt(_cursorIndexOfProductSizeBorderBottom);
              _item_1.n(_tmpU);
              final int _tmpV;
              _tmpV = _cursor.getInt(_cursorIndexOfProductSizeBorderLeft);
              _item_1.o(_tmpV);
              final String _tmpW;
              _tmpW = _cursor.getString(_cursorIndexOfProductSizeBorderColour);
              _item_1.c(_tmpW);
              final boolean _tmpX;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfProductSizeIsLowQuality);
              _tmpX = _tmp != 0;
              _item_1.a(_tmpX);
              final long _tmpY;
              _tmpY = _cursor.getLong(_cursorIndexOfProductSizeProductId);
              _item_1.b(_tmpY);
            }
            final Shipment _item_2;
            _item_2 = new Shipment();
            // Children are keyed by product_size_id; a row with a null size id gets a Shipment
            // without lists.
            if (! _cursor.isNull(_cursorIndexOfProductSizeId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfProductSizeId);
              ArrayList<Price> _tmpKey_1 = _collectionPrices.get(_tmpKey_2);
              if (_tmpKey_1 == null) {
                _tmpKey_1 = new ArrayList<Price>();
                _collectionPrices.put(_tmpKey_2, _tmpKey_1);
              }
              // Prices attach through setLines, as on OrderBucket.
              _item_2.setLines(_tmpKey_1);
            }
            if (! _cursor.isNull(_cursorIndexOfProductSizeId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfProductSizeId);
              ArrayList<ProductSize> _tmpKey_2 = _collectionSizePatterns.get(_tmpKey_3);
              if (_tmpKey_2 == null) {
                _tmpKey_2 = new ArrayList<ProductSize>();
                _collectionSizePatterns.put(_tmpKey_3, _tmpKey_2);
              }
              // Patterns attach through setNotes here, where OrderBucket uses setPayments.
              _item_2.setNotes(_tmpKey_2);
            }
            // The size itself attaches through setState.
            _item_2.setState(_item_1);
            // Appended to the product's Shipment list in cursor order.
            _tmpRelation.add(_item_2);
          }
        }
      }
      // Filled before the cursor closes; each call queries by the size ids gathered above.
      __fetchRelationshipprices(_collectionPrices);
      __fetchRelationshipsizePatternsAssizePattern(_collectionSizePatterns);
    } finally {
      // Closed after both nested fetches finish or throw.
      _cursor.close();
    }
  }
}
