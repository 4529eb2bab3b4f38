/*
 * Implements AppDatabase on Room's runtime. createOpenHelper wraps a RoomOpenHelper whose delegate
 * builds the SQLite schema at version 11, checks the file after migrations and prepares each
 * opened connection. createInvalidationTracker, clearAllTables and the DAO getters all work on the
 * connection that delegate opened. The same 23 table names appear in the create statements, the
 * drop list, the validation blocks, the tracker list and the delete list, so a table change must
 * be made in all five places. Each getter builds its DAO once and caches it in a volatile field.
 */
package com.taltaria.photoprinting.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.taltaria.photoprinting.data.local.dao.AddressDao;
import com.taltaria.photoprinting.data.local.dao.BasketItemDao;
import com.taltaria.photoprinting.data.local.dao.BaseUserDao;
import com.taltaria.photoprinting.data.local.dao.ClearableDao;
import com.taltaria.photoprinting.data.local.dao.ColorDao;
import com.taltaria.photoprinting.data.local.dao.ColorDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ConfigDao;
import com.taltaria.photoprinting.data.local.dao.CountryDao;
import com.taltaria.photoprinting.data.local.dao.CountryDaoImpl;
import com.taltaria.photoprinting.data.local.dao.CurrencyDaoImpl;
import com.taltaria.photoprinting.data.local.dao.DiscountDao;
import com.taltaria.photoprinting.data.local.dao.DiscountDaoImpl;
import com.taltaria.photoprinting.data.local.dao.EntityDao;
import com.taltaria.photoprinting.data.local.dao.ImageTransformationDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ItemDao;
import com.taltaria.photoprinting.data.local.dao.LabelDao;
import com.taltaria.photoprinting.data.local.dao.LabelDaoImpl;
import com.taltaria.photoprinting.data.local.dao.LanguageDao;
import com.taltaria.photoprinting.data.local.dao.LanguageDaoImpl;
import com.taltaria.photoprinting.data.local.dao.OccasionDao;
import com.taltaria.photoprinting.data.local.dao.OrderBucketDao;
import com.taltaria.photoprinting.data.local.dao.OrderBucketRoomDao;
import com.taltaria.photoprinting.data.local.dao.OrderDao;
import com.taltaria.photoprinting.data.local.dao.OrderDao2;
import com.taltaria.photoprinting.data.local.dao.PageDao;
import com.taltaria.photoprinting.data.local.dao.PageDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductCategoryDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductDao;
import com.taltaria.photoprinting.data.local.dao.ProductDao2;
import com.taltaria.photoprinting.data.local.dao.ProductDao3;
import com.taltaria.photoprinting.data.local.dao.ProductDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductDetailDao;
import com.taltaria.photoprinting.data.local.dao.ProductDetailDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductImageDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductPriceDao;
import com.taltaria.photoprinting.data.local.dao.ProductPriceDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ProductSizeDaoImpl;
import com.taltaria.photoprinting.data.local.dao.ReactiveEntityDao;
import com.taltaria.photoprinting.data.local.dao.RecordDao;
import com.taltaria.photoprinting.data.local.dao.SettingsDao;
import com.taltaria.photoprinting.data.local.dao.ShippingCoastDaoImpl;
import com.taltaria.photoprinting.data.local.dao.SizeCostJoinDao;
import com.taltaria.photoprinting.data.local.dao.SizeCostJoinDaoImpl;
import com.taltaria.photoprinting.data.local.dao.SizeDao;
import com.taltaria.photoprinting.data.local.dao.SizePatternDaoImpl;
import com.taltaria.photoprinting.data.local.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the LanguageDaoImpl that getLanguageDao builds on first use and is null until then. It
     * is volatile because the getter reads it outside the lock; without volatile, another thread
     * could see the reference before the construction of the object is visible to it.
     */
    private volatile LanguageDao languageDao;

    /**
     * Filled once by getLabelDao with a LabelDaoImpl bound to this database. It stays null for the
     * life of the object if that getter is never called.
     */
    private volatile LabelDao labelDao;

    /**
     * Declared as BaseUserDao but filled by getUserDao with a UserDaoImpl. The field takes its
     * name from its type, not from the getter that owns it.
     */
    private volatile BaseUserDao baseUserDao;

    /**
     * Cache for the CountryDaoImpl handed out by getCountryDao. It is written at most once, under
     * this object's monitor.
     */
    private volatile CountryDao countryDao;

    /**
     * Declared as ReactiveEntityDao and filled by getCurrencyDao with a CurrencyDaoImpl. The field
     * name follows the declared type rather than the getter, so look up the getter before reusing
     * the field elsewhere.
     */
    private volatile ReactiveEntityDao reactiveEntityDao;

    /**
     * Cache for the ProductDaoImpl built by getProductDao. It is null until the first call.
     */
    private volatile ProductDao productDao;

    /**
     * Cache for the PageDaoImpl built by getPageDao. It is written once under the lock.
     */
    private volatile PageDao pageDao;

    /**
     * Cache for the ProductDetailDaoImpl built by getProductDetailDao.
     */
    private volatile ProductDetailDao productDetailDao;

    /**
     * Typed ProductDao2 and filled by getProductImageDao with a ProductImageDaoImpl. No other
     * getter reads or writes it.
     */
    private volatile ProductDao2 productDao2;

    /**
     * Cache for the DiscountDaoImpl built by getDiscountDao.
     */
    private volatile DiscountDao discountDao;

    /**
     * Typed ClearableDao and filled by getProductSizeDao with a ProductSizeDaoImpl.
     */
    private volatile ClearableDao clearableDao;

    /**
     * Typed SizeDao but filled by getShippingCoastDao with a ShippingCoastDaoImpl.
     * getProductSizeDao does not use this field; it caches its object in clearableDao.
     */
    private volatile SizeDao sizeDao;

    /**
     * Cache for the ProductPriceDaoImpl built by getProductPriceDao.
     */
    private volatile ProductPriceDao productPriceDao;

    /**
     * Typed SettingsDao and filled by getSizePatternDao with a SizePatternDaoImpl.
     */
    private volatile SettingsDao settingsDao;

    /**
     * Typed ConfigDao and filled by getProductCategoryDao with a ProductCategoryDaoImpl.
     */
    private volatile ConfigDao configDao;

    /**
     * Cache for the SizeCostJoinDaoImpl built by getSizeCostJoinDao.
     */
    private volatile SizeCostJoinDao sizeCostJoinDao;

    /**
     * Typed ItemDao and filled by getOccasionDao with an OccasionDao instance.
     */
    private volatile ItemDao itemDao;

    /**
     * Typed ProductDao3 and filled by getImageTransformationDao with an
     * ImageTransformationDaoImpl.
     */
    private volatile ProductDao3 productDao3;

    /**
     * Typed OrderBucketDao but filled by getAddressDao with an AddressDao. getOrderBucketDao does
     * not use this field; its cache is orderDao2.
     */
    private volatile OrderBucketDao orderBucketDao;

    /**
     * Typed EntityDao and filled by getOrderDao with an OrderDao instance.
     */
    private volatile EntityDao entityDao;

    /**
     * Typed OrderDao2 and filled by getOrderBucketDao with an OrderBucketRoomDao.
     */
    private volatile OrderDao2 orderDao2;

    /**
     * Typed RecordDao and filled by getBasketItemDao with a BasketItemDao instance.
     */
    private volatile RecordDao recordDao;

    /**
     * Cache for the ColorDaoImpl built by getColorDao, the last of the 23 lazily built DAOs.
     */
    private volatile ColorDao colorDao;

    /**
     * Room's base class calls this while setting up the database. It builds the RoomOpenHelper
     * that carries schema creation, migration checks and open handling, then asks the configured
     * factory for the real SQLite helper. Nothing is opened here; the delegate methods below run
     * later, when a connection is first requested.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The SQLite helper compares version 11 with the version stored in the file to choose
        // between creating the schema and running an upgrade or downgrade. Two strings follow the
        // delegate. The first is the identity hash, which must equal the one inserted into
        // room_master_table in createAllTables. The second is a further hash that RoomOpenHelper
        // also accepts when it compares the stored value on open.
        final RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Runs on a brand-new file, and also after dropAllTables when RoomOpenHelper falls
            // back to a destructive rebuild. The index statements have no IF NOT EXISTS. That
            // still works because dropping a table in SQLite drops its indexes too, so each CREATE
            // INDEX meets a table that was created just before it and has no indexes yet.
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // countries_id is a non-null INTEGER primary key. The three indexes that follow
                // are plain, not unique, so two countries may share an ISO code, region id or
                // region code.
                database.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`countries_id` INTEGER NOT NULL, `countries_name` TEXT, `countries_iso_code` TEXT, `countries_region_code` TEXT, `countries_region_id` INTEGER, PRIMARY KEY(`countries_id`))");
                database.execSQL("CREATE  INDEX `index_countries_countries_iso_code` ON `countries` (`countries_iso_code`)");
                database.execSQL("CREATE  INDEX `index_countries_countries_region_id` ON `countries` (`countries_region_id`)");
                database.execSQL("CREATE  INDEX `index_countries_countries_region_code` ON `countries` (`countries_region_code`)");
                // languages has only its primary key. Every other column is nullable TEXT, and no
                // index is declared.
                database.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languages_id` INTEGER NOT NULL, `languages_name` TEXT, `languages_name_native` TEXT, `languages_iso_code` TEXT, PRIMARY KEY(`languages_id`))");
                // labels_id is a TEXT primary key. labels_key and labels_language are indexed
                // separately, not as one unique pair, so the schema itself does not stop the same
                // key being stored more than once for a language.
                database.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`labels_id` TEXT NOT NULL, `labels_key` TEXT, `labels_value` TEXT, `labels_language` TEXT, PRIMARY KEY(`labels_id`))");
                database.execSQL("CREATE  INDEX `index_labels_labels_key` ON `labels` (`labels_key`)");
                database.execSQL("CREATE  INDEX `index_labels_labels_language` ON `labels` (`labels_language`)");
                // users_id is a TEXT primary key, and every other column is nullable. An unknown
                // users_accept_terms, users_subscribe or users_updated_at is therefore stored as
                // NULL rather than forced to a value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`users_id` TEXT NOT NULL, `users_phone` TEXT, `users_email` TEXT, `users_user_type` TEXT, `users_name` TEXT, `users_surname` TEXT, `users_username` TEXT, `users_accept_terms` INTEGER, `users_subscribe` INTEGER, `users_language` TEXT, `users_updated_at` INTEGER, PRIMARY KEY(`users_id`))");
                // currencies has an INTEGER primary key and three nullable TEXT columns, and no
                // index.
                database.execSQL("CREATE TABLE IF NOT EXISTS `currencies` (`currencies_id` INTEGER NOT NULL, `currencies_code` TEXT, `currencies_name` TEXT, `currencies_glyph` TEXT, PRIMARY KEY(`currencies_id`))");
                // The foreign key from products_category_id names product_categories before that
                // table exists. SQLite accepts this and checks the key only when rows are written
                // while enforcement is on, which onOpen turns on. NO ACTION on update and delete
                // means a category still referenced by a product cannot be deleted or renamed
                // under immediate checking. The columns product_details_has_frame and
                // product_details_has_message_bottom live in this table despite their prefix, and
                // validateMigration expects them here.
                database.execSQL("CREATE TABLE IF NOT EXISTS `products` (`products_id` INTEGER NOT NULL, `products_name` TEXT, `products_type` TEXT, `products_description` TEXT, `products_strapline` TEXT, `products_collection_name` TEXT, `products_collection_slug` TEXT, `products_product_slug` TEXT, `products_is_base` INTEGER, `products_order` INTEGER NOT NULL, `products_meta_title` TEXT, `products_meta_description` TEXT, `products_seo_text` TEXT, `products_finish` TEXT, `products_has_border_colour` INTEGER NOT NULL, `products_has_border_pattern` INTEGER NOT NULL, `product_details_has_frame` INTEGER NOT NULL, `products_frame_color` TEXT, `product_details_has_message_bottom` INTEGER NOT NULL, `products_category_id` TEXT, `products_bundle` INTEGER, PRIMARY KEY(`products_id`), FOREIGN KEY(`products_category_id`) REFERENCES `product_categories`(`product_categories_category_name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Indexes the child side of the category foreign key. Without it, SQLite would
                // have to scan all of products to check references whenever a category row
                // changes.
                database.execSQL("CREATE  INDEX `index_products_products_category_id` ON `products` (`products_category_id`)");
                // pages_open_from and pages_open_to are nullable INTEGER columns, so a page row
                // may leave either bound empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS `pages` (`pages_id` INTEGER NOT NULL, `pages_slug` TEXT, `pages_title` TEXT, `pages_content` TEXT, `pages_open_from` INTEGER, `pages_open_to` INTEGER, `pages_iso` TEXT, PRIMARY KEY(`pages_id`))");
                // product_details_id is the only key. No foreign key or index ties this table to
                // products, so the two can drift apart unless the DAOs keep them in step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_details` (`product_details_id` INTEGER NOT NULL, `product_details_has_mount` INTEGER NOT NULL, `product_details_has_wrap` INTEGER NOT NULL, `product_details_has_message_top` INTEGER NOT NULL, `product_details_format` TEXT, `product_details_has_wrap_colour` INTEGER NOT NULL, `product_details_has_wrap_image` INTEGER NOT NULL, `product_details_has_mount_colour` INTEGER NOT NULL, `product_details_has_mount_pattern` INTEGER NOT NULL, `product_details_message_top_font` TEXT, `product_details_message_bottom_font` TEXT, `product_details_frame_colour` TEXT, `product_details_delivery` TEXT, `product_details_description_title` TEXT, `product_details_detail_title` TEXT, `product_details_size_title` TEXT, `product_details_size_description` TEXT, `product_details_shipping_title` TEXT, `product_details_shipping_description` TEXT, `product_details_packaging_title` TEXT, `product_details_packaging_description` TEXT, `product_details_customisation_title` TEXT, `product_details_colour_pattern_title` TEXT, `product_details_colour_pattern_description` TEXT, `product_details_message_title` TEXT, `product_details_message_description` TEXT, `product_details_finish_title` TEXT, `product_details_finish_description` TEXT, `product_details_inspirational_title` TEXT, `product_details_inspirational_description` TEXT, `product_details_shop_title` TEXT, `product_details_shop_description` TEXT, `product_details_options` TEXT, PRIMARY KEY(`product_details_id`))");
                // The primary key is the TEXT url, so two rows with the same URL collide even when
                // they carry different product ids. product_images_product_id is NOT NULL and
                // indexed but is not a declared foreign key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`product_images_url` TEXT NOT NULL, `product_images_link` TEXT, `product_images_alt_text` TEXT, `product_images_image_order` INTEGER NOT NULL, `product_images_type` TEXT, `product_images_product_id` INTEGER NOT NULL, PRIMARY KEY(`product_images_url`))");
                database.execSQL("CREATE  INDEX `index_product_images_product_images_product_id` ON `product_images` (`product_images_product_id`)");
                // size_patterns_size_id is NOT NULL and indexed but not a foreign key, so a
                // pattern row can hold a size id with no matching product_size row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `size_patterns` (`size_patterns_id` INTEGER NOT NULL, `size_patterns_image_filename` TEXT, `size_patterns_thumb_filename` TEXT, `size_patterns_order` INTEGER NOT NULL, `size_patterns_orientation` TEXT, `size_patterns_size_id` INTEGER NOT NULL, PRIMARY KEY(`size_patterns_id`))");
                database.execSQL("CREATE  INDEX `index_size_patterns_size_patterns_size_id` ON `size_patterns` (`size_patterns_size_id`)");
                // product_prices_id is TEXT. price and extra_print_price are nullable REAL, so a
                // missing price stays NULL rather than 0.0, and size_id is indexed for lookups by
                // size.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_prices` (`product_prices_id` TEXT NOT NULL, `product_prices_currency_code` TEXT, `product_prices_currency_glyph` TEXT, `product_prices_price` REAL, `product_prices_extra_print_price` REAL, `product_prices_size_id` INTEGER NOT NULL, PRIMARY KEY(`product_prices_id`))");
                database.execSQL("CREATE  INDEX `index_product_prices_product_prices_size_id` ON `product_prices` (`product_prices_size_id`)");
                // The primary key is the TEXT shipping_coasts_key. shipping_coasts_id is an
                // ordinary NOT NULL column, so several rows may share an id as long as their keys
                // differ. size_cost_join refers to the key, not to this id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `shipping_coasts` (`shipping_coasts_key` TEXT NOT NULL, `shipping_coasts_id` INTEGER NOT NULL, `shipping_coasts_name` TEXT, `shipping_coasts_description` TEXT, `shipping_coasts_price` REAL NOT NULL, `shipping_coasts_currency_code` TEXT, `shipping_coasts_region_id` INTEGER NOT NULL, `shipping_coasts_region_name` TEXT, `shipping_coasts_order` INTEGER NOT NULL, `shipping_coasts_size_id` INTEGER NOT NULL, `shipping_coasts_additional_price` REAL, PRIMARY KEY(`shipping_coasts_key`))");
                // product_size_id is the parent key for size_cost_join_size_id. Only name, sku and
                // border_colour are nullable; every width, height, bleed, frame, border and
                // minimum measure is NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_size` (`product_size_id` INTEGER NOT NULL, `product_size_name` TEXT, `product_size_sku` TEXT, `product_size_width` REAL NOT NULL, `product_size_height` REAL NOT NULL, `product_size_image_bleed` INTEGER NOT NULL, `product_size_wrap_depth` INTEGER NOT NULL, `product_size_mount_bleed` INTEGER NOT NULL, `product_size_mount_width` INTEGER NOT NULL, `product_size_mount_height` INTEGER NOT NULL, `product_size_frame_width` INTEGER NOT NULL, `product_size_frame_height` INTEGER NOT NULL, `product_size_frame_depth` INTEGER NOT NULL, `product_size_frame_thickness` INTEGER NOT NULL, `product_size_min_set` INTEGER NOT NULL, `product_size_min_width` REAL NOT NULL, `product_size_min_height` REAL NOT NULL, `product_size_min_dpi` INTEGER NOT NULL, `product_size_border_top` INTEGER NOT NULL, `product_size_border_right` INTEGER NOT NULL, `product_size_border_bottom` INTEGER NOT NULL, `product_size_border_left` INTEGER NOT NULL, `product_size_border_colour` TEXT, `product_size_is_low_quality` INTEGER NOT NULL, `product_size_product_id` INTEGER NOT NULL, PRIMARY KEY(`product_size_id`))");
                database.execSQL("CREATE  INDEX `index_product_size_product_size_product_id` ON `product_size` (`product_size_product_id`)");
                // The category name itself is the primary key, and products_category_id refers to
                // it. Renaming a category therefore changes its key, which the products foreign
                // key will refuse while products still point at the old name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_categories` (`product_categories_category_name` TEXT NOT NULL, `product_categories_category_order` INTEGER NOT NULL, `product_categories_category_strapline` TEXT, PRIMARY KEY(`product_categories_category_name`))");
                // Links product_size rows to shipping_coasts rows through two foreign keys.
                // size_cost_join_size_id is NOT NULL, so each row must name an existing size.
                // size_cost_join_cost_key is nullable, and SQLite skips the check when a child key
                // is NULL, so a row without a cost key is accepted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `size_cost_join` (`size_cost_join_id` TEXT NOT NULL, `size_cost_join_size_id` INTEGER NOT NULL, `size_cost_join_cost_key` TEXT, PRIMARY KEY(`size_cost_join_id`), FOREIGN KEY(`size_cost_join_cost_key`) REFERENCES `shipping_coasts`(`shipping_coasts_key`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`size_cost_join_size_id`) REFERENCES `product_size`(`product_size_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Both child columns get their own index, which keeps the foreign key checks on
                // deletes from the two parent tables from scanning this table.
                database.execSQL("CREATE  INDEX `index_size_cost_join_size_cost_join_cost_key` ON `size_cost_join` (`size_cost_join_cost_key`)");
                database.execSQL("CREATE  INDEX `index_size_cost_join_size_cost_join_size_id` ON `size_cost_join` (`size_cost_join_size_id`)");
                // discounts_product_id is nullable and indexed but not a foreign key.
                // discounts_from and discounts_to are nullable INTEGER, while min_order_total,
                // max_use_count and use_count are NOT NULL INTEGER.
                database.execSQL("CREATE TABLE IF NOT EXISTS `discounts` (`discounts_id` INTEGER NOT NULL, `discounts_code` TEXT, `discounts_amount` REAL NOT NULL, `discounts_type` TEXT, `discounts_amount_type` TEXT, `discounts_currency_code` TEXT, `discounts_from` INTEGER, `discounts_to` INTEGER, `discounts_min_order_total` INTEGER NOT NULL, `discounts_apply_discount_to` TEXT, `discounts_max_use_count` INTEGER NOT NULL, `discounts_use_count` INTEGER NOT NULL, `discounts_text_1` TEXT, `discounts_text_2` TEXT, `discounts_product_id` INTEGER, PRIMARY KEY(`discounts_id`))");
                database.execSQL("CREATE  INDEX `index_discounts_discounts_product_id` ON `discounts` (`discounts_product_id`)");
                // occasions_table_id is an AUTOINCREMENT surrogate key, so occasions_id is an
                // ordinary NOT NULL column that may repeat across rows. AUTOINCREMENT makes SQLite
                // record the highest id used in sqlite_sequence and never hand out a smaller one
                // again.
                database.execSQL("CREATE TABLE IF NOT EXISTS `occasions` (`occasions_table_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `occasions_id` INTEGER NOT NULL, `occasions_text` TEXT, `occasions_language` TEXT)");
                // Separate non-unique indexes on language and text, matching the two index entries
                // expected by validateMigration.
                database.execSQL("CREATE  INDEX `index_occasions_occasions_language` ON `occasions` (`occasions_language`)");
                database.execSQL("CREATE  INDEX `index_occasions_occasions_text` ON `occasions` (`occasions_text`)");
                // The largest table, with 41 columns and an AUTOINCREMENT id. product_id,
                // product_size_id, basket_item_id and border_pattern_id are nullable INTEGER with
                // no foreign key or index. The four crop coordinates, rotation_degrees and
                // zoom_factor are NOT NULL, so each row must hold a full crop state.
                database.execSQL("CREATE TABLE IF NOT EXISTS `image_transformations` (`image_transformations_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_transformations_order` INTEGER NOT NULL, `image_transformations_source_id` TEXT, `image_transformations_name` TEXT, `image_transformations_resource` TEXT, `image_transformations_preview_resource` TEXT, `image_transformations_local_path` TEXT, `image_transformations_width` INTEGER NOT NULL, `image_transformations_height` INTEGER NOT NULL, `image_transformations_file_size` INTEGER NOT NULL, `image_transformations_source_type` TEXT, `image_transformations_product_id` INTEGER, `image_transformations_product_size_id` INTEGER, `image_transformations_media_quantity` INTEGER NOT NULL, `image_transformations_message_top` TEXT, `image_transformations_message_top_colour` TEXT, `image_transformations_message_top_font` TEXT, `image_transformations_message_bottom` TEXT, `image_transformations_message_bottom_colour` TEXT, `image_transformations_message_bottom_font` TEXT, `image_transformations_border_colour` TEXT, `image_transformations_border_pattern_id` INTEGER, `image_transformations_cropped_manually` INTEGER NOT NULL, `image_transformations_finish` TEXT, `image_transformations_format` TEXT, `image_transformations_wrap_colour` TEXT, `image_transformations_wrap_image` INTEGER NOT NULL, `image_transformations_mount_colour` TEXT, `image_transformations_mount_pattern` TEXT, `image_transformations_frame_colour` TEXT, `image_transformations_crop_top_left_x` REAL NOT NULL, `image_transformations_crop_top_left_y` REAL NOT NULL, `image_transformations_crop_bottom_right_x` REAL NOT NULL, `image_transformations_crop_bottom_right_y` REAL NOT NULL, `image_transformations_rotation_degrees` INTEGER NOT NULL, `image_transformations_zoom_factor` REAL NOT NULL, `image_transformations_checked_for_size` TEXT, `image_transformations_basket_item_id` INTEGER, `image_transformations_original_orientation` INTEGER, `image_transformations_checksum` TEXT, `image_transformations_upload_status` TEXT)");
                // Every reference column here (product, size, pattern, address, shipping, order,
                // order product) is NOT NULL INTEGER with no foreign key. A row without one of
                // these links must still store a number; NULL is refused.
                database.execSQL("CREATE TABLE IF NOT EXISTS `basket_items` (`basket_items_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basket_items_product_id` INTEGER NOT NULL, `basket_items_product_type` TEXT, `basket_items_size_unit` TEXT, `basket_items_product_finish` TEXT, `basket_items_photos_count` INTEGER NOT NULL, `basket_items_pattern_id` INTEGER NOT NULL, `basket_items_product_size_id` INTEGER NOT NULL, `basket_items_recipient_address_id` INTEGER NOT NULL, `basket_items_shipping_id` INTEGER NOT NULL, `basket_items_quantity` INTEGER NOT NULL, `basket_items_occasion` TEXT, `basket_items_recipient_name` TEXT, `basket_items_recipient_email` TEXT, `basket_items_message` TEXT, `basket_items_deliver_on` TEXT, `basket_items_order_id` INTEGER NOT NULL, `basket_items_order_product_id` INTEGER NOT NULL, `basket_items_order_status` TEXT, `basket_items_date_created` INTEGER)");
                // Column names here carry no table prefix, unlike the other tables. Because of
                // this, product_size_id has the same name as the primary key column of
                // product_size, and a query joining the two must qualify it. order_product_id is
                // the primary key, while order_id is an ordinary column that several rows may
                // share.
                database.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`order_product_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_size_id` INTEGER NOT NULL, `created_on` INTEGER, `shipped_date` INTEGER, `status` TEXT, `tracking_url` TEXT, `product_id` INTEGER NOT NULL, `product_name` TEXT, `product_category_name` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `order_frame_width` REAL NOT NULL, `order_frame_height` REAL NOT NULL, `border_top` INTEGER NOT NULL, `border_right` INTEGER NOT NULL, `border_bottom` INTEGER NOT NULL, `border_left` INTEGER NOT NULL, `image_url` TEXT, `is_base` INTEGER NOT NULL, `border_url` TEXT, `border_color` TEXT, `reorder` INTEGER NOT NULL, `has_frame` INTEGER NOT NULL, `frame_color` TEXT, PRIMARY KEY(`order_product_id`))");
                // order_bucket_id is a plain INTEGER primary key without AUTOINCREMENT.
                // order_bucket_vat is INTEGER, while total, shipping, discount and subtotal are
                // REAL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `order_buckets` (`order_bucket_id` INTEGER NOT NULL, `order_bucket_order_id` INTEGER NOT NULL, `order_bucket_total` REAL NOT NULL, `order_bucket_shipping` REAL NOT NULL, `order_bucket_vat` INTEGER NOT NULL, `order_bucket_discount` REAL NOT NULL, `order_bucket_subtotal` REAL NOT NULL, `order_bucket_discount_code` TEXT, `order_bucket_card_last_4` TEXT, `order_bucket_phone` TEXT, `order_bucket_email` TEXT, `order_bucket_surname` TEXT, `order_bucket_name` TEXT, `order_bucket_currency_id` INTEGER NOT NULL, `order_bucket_status` TEXT, `order_bucket_discount_id` INTEGER NOT NULL, `order_bucket_user_id` TEXT, `order_bucket_user_type` TEXT, `order_bucket_discount_applied_time` INTEGER, PRIMARY KEY(`order_bucket_id`))");
                // addresses_id is the local AUTOINCREMENT key. addresses_server_id and
                // addresses_synced are separate NOT NULL INTEGER columns, so a local row always
                // carries both values even before it has a server id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`addresses_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addresses_recipient_first_name` TEXT, `addresses_recipient_last_name` TEXT, `addresses_address_first_line` TEXT, `addresses_address_second_line` TEXT, `addresses_city_town` TEXT, `addresses_county_state` TEXT, `addresses_postcode_zip` TEXT, `addresses_country_id` INTEGER NOT NULL, `addresses_user_id` TEXT, `addresses_server_id` INTEGER NOT NULL, `addresses_synced` INTEGER NOT NULL, `addresses_last_used` INTEGER)");
                // colors has an AUTOINCREMENT id and two nullable columns, and is the last
                // application table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `colors` (`color_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color_color` TEXT, `color_created_at` INTEGER)");
                // room_master_table is not one of the 23 application tables. dropAllTables,
                // clearAllTables and the invalidation tracker all leave it alone, and
                // RoomOpenHelper reads the identity hash from it when the file is opened.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again after
                // a destructive rebuild overwrites the stored hash instead of adding a second row.
                // This literal must stay equal to the first hash passed to RoomOpenHelper; if one
                // changes without the other, the identity check fails on open.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"878e99c36dd75fe846ca2fbf04d0a376\")");
            }

            // Drops the 23 application tables one by one with IF EXISTS, so it also works on a
            // file where some tables were never created. room_master_table is not dropped; the
            // createAllTables call that RoomOpenHelper makes after this rewrites its hash row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `countries`");
                database.execSQL("DROP TABLE IF EXISTS `languages`");
                database.execSQL("DROP TABLE IF EXISTS `labels`");
                database.execSQL("DROP TABLE IF EXISTS `users`");
                database.execSQL("DROP TABLE IF EXISTS `currencies`");
                database.execSQL("DROP TABLE IF EXISTS `products`");
                database.execSQL("DROP TABLE IF EXISTS `pages`");
                database.execSQL("DROP TABLE IF EXISTS `product_details`");
                database.execSQL("DROP TABLE IF EXISTS `product_images`");
                database.execSQL("DROP TABLE IF EXISTS `size_patterns`");
                database.execSQL("DROP TABLE IF EXISTS `product_prices`");
                database.execSQL("DROP TABLE IF EXISTS `shipping_coasts`");
                database.execSQL("DROP TABLE IF EXISTS `product_size`");
                database.execSQL("DROP TABLE IF EXISTS `product_categories`");
                database.execSQL("DROP TABLE IF EXISTS `size_cost_join`");
                database.execSQL("DROP TABLE IF EXISTS `discounts`");
                database.execSQL("DROP TABLE IF EXISTS `occasions`");
                database.execSQL("DROP TABLE IF EXISTS `image_transformations`");
                database.execSQL("DROP TABLE IF EXISTS `basket_items`");
                database.execSQL("DROP TABLE IF EXISTS `orders`");
                database.execSQL("DROP TABLE IF EXISTS `order_buckets`");
                database.execSQL("DROP TABLE IF EXISTS `addresses`");
                database.execSQL("DROP TABLE IF EXISTS `colors`");
            }

            // Runs once after createAllTables has built a new file, and forwards the event to each
            // registered callback in list order. mCallbacks may be null, so the loop is guarded.
            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop and elements are fetched by index, so
                    // callbacks added to the list during the loop are not visited.
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            // Runs on every open, after creation or migration. mDatabase is set first so later
            // code can reach the connection. Foreign keys are switched on next, so callbacks
            // receive a connection that already enforces them. The invalidation tracker is set up
            // before any callback runs.
            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                AppDatabase_Impl.this.mDatabase = database;
                database.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection for the tables listed in
                // createInvalidationTracker.
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            // RoomOpenHelper calls this after migrations have run, to prove the migrated file has
            // exactly the layout createAllTables would build. For each of the 23 tables it
            // describes the expected columns, foreign keys and indexes, reads the real ones with
            // TableInfo.read and compares them. On the first mismatch it throws
            // IllegalStateException, so tables after the failing one are not checked.
            @Override
            protected void validateMigration(SupportSQLiteDatabase database) {
                // Each TableInfo.Column records the name, SQL type, NOT NULL flag and position in
                // the primary key, with 0 meaning not part of it. countries_id becomes INTEGER,
                // true, 1 because the create statement makes it NOT NULL and the only key column;
                // countries_name becomes TEXT, false, 0. The map capacity of 5 equals the column
                // count but is only a sizing hint.
                final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(5);
                _columnsCountries.put("countries_id", new TableInfo.Column("countries_id", "INTEGER", true, 1));
                _columnsCountries.put("countries_name", new TableInfo.Column("countries_name", "TEXT", false, 0));
                _columnsCountries.put("countries_iso_code", new TableInfo.Column("countries_iso_code", "TEXT", false, 0));
                _columnsCountries.put("countries_region_code", new TableInfo.Column("countries_region_code", "TEXT", false, 0));
                _columnsCountries.put("countries_region_id", new TableInfo.Column("countries_region_id", "INTEGER", false, 0));
                // An empty foreign key set still takes part in the comparison. A migrated
                // countries table that gained a foreign key would fail here just as one that lost
                // a column would.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(3);
                // An index entry gives its name, the unique flag and its column list. false
                // matches the plain CREATE INDEX statements, and the name must equal the one used
                // in createAllTables, so a migration that builds the same index under another name
                // fails.
                _indicesCountries.add(new TableInfo.Index("index_countries_countries_iso_code", false, Arrays.asList("countries_iso_code")));
                _indicesCountries.add(new TableInfo.Index("index_countries_countries_region_id", false, Arrays.asList("countries_region_id")));
                _indicesCountries.add(new TableInfo.Index("index_countries_countries_region_code", false, Arrays.asList("countries_region_code")));
                final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
                // TableInfo.read inspects the table as it actually exists in the file. If a
                // migration never created the table, the result has no columns and cannot equal
                // the expected description.
                final TableInfo _existingCountries = TableInfo.read(database, "countries");
                if (!_infoCountries.equals(_existingCountries)) {
                    // The message names the table and its entity class and prints both layouts, so
                    // the column, key or index that differs can be read directly from the
                    // exception.
                    throw new IllegalStateException("Migration didn't properly handle countries(com.taltaria.photoprinting.data.local.entities.CountryEntity).\n"
                            + " Expected:\n" + _infoCountries + "\n"
                            + " Found:\n" + _existingCountries);
                }
                // languages is expected with four columns, of which only languages_id is NOT NULL,
                // and with no keys or indexes beyond the primary key.
                final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<String, TableInfo.Column>(4);
                _columnsLanguages.put("languages_id", new TableInfo.Column("languages_id", "INTEGER", true, 1));
                _columnsLanguages.put("languages_name", new TableInfo.Column("languages_name", "TEXT", false, 0));
                _columnsLanguages.put("languages_name_native", new TableInfo.Column("languages_name_native", "TEXT", false, 0));
                _columnsLanguages.put("languages_iso_code", new TableInfo.Column("languages_iso_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLanguages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
                final TableInfo _existingLanguages = TableInfo.read(database, "languages");
                if (!_infoLanguages.equals(_existingLanguages)) {
                    throw new IllegalStateException("Migration didn't properly handle languages(com.taltaria.photoprinting.data.local.entities.LanguageEntity).\n"
                            + " Expected:\n" + _infoLanguages + "\n"
                            + " Found:\n" + _existingLanguages);
                }
                // labels is expected with a TEXT primary key at position 1 and exactly two
                // non-unique indexes named as in createAllTables. An extra unique index added by a
                // migration would make the sets differ.
                final HashMap<String, TableInfo.Column> _columnsLabels = new HashMap<String, TableInfo.Column>(4);
                _columnsLabels.put("labels_id", new TableInfo.Column("labels_id", "TEXT", true, 1));
                _columnsLabels.put("labels_key", new TableInfo.Column("labels_key", "TEXT", false, 0));
                _columnsLabels.put("labels_value", new TableInfo.Column("labels_value", "TEXT", false, 0));
                _columnsLabels.put("labels_language", new TableInfo.Column("labels_language", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabels = new HashSet<TableInfo.Index>(2);
                _indicesLabels.add(new TableInfo.Index("index_labels_labels_key", false, Arrays.asList("labels_key")));
                _indicesLabels.add(new TableInfo.Index("index_labels_labels_language", false, Arrays.asList("labels_language")));
                final TableInfo _infoLabels = new TableInfo("labels", _columnsLabels, _foreignKeysLabels, _indicesLabels);
                final TableInfo _existingLabels = TableInfo.read(database, "labels");
                if (!_infoLabels.equals(_existingLabels)) {
                    throw new IllegalStateException("Migration didn't properly handle labels(com.taltaria.photoprinting.data.local.entities.LabelEntity).\n"
                            + " Expected:\n" + _infoLabels + "\n"
                            + " Found:\n" + _existingLabels);
                }
                // users is expected with 11 columns, of which only users_id is NOT NULL. A
                // migration that declared users_subscribe as NOT NULL INTEGER would fail even
                // though the type matches, because the NOT NULL flag is compared too.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(11);
                _columnsUsers.put("users_id", new TableInfo.Column("users_id", "TEXT", true, 1));
                _columnsUsers.put("users_phone", new TableInfo.Column("users_phone", "TEXT", false, 0));
                _columnsUsers.put("users_email", new TableInfo.Column("users_email", "TEXT", false, 0));
                _columnsUsers.put("users_user_type", new TableInfo.Column("users_user_type", "TEXT", false, 0));
                _columnsUsers.put("users_name", new TableInfo.Column("users_name", "TEXT", false, 0));
                _columnsUsers.put("users_surname", new TableInfo.Column("users_surname", "TEXT", false, 0));
                _columnsUsers.put("users_username", new TableInfo.Column("users_username", "TEXT", false, 0));
                _columnsUsers.put("users_accept_terms", new TableInfo.Column("users_accept_terms", "INTEGER", false, 0));
                _columnsUsers.put("users_subscribe", new TableInfo.Column("users_subscribe", "INTEGER", false, 0));
                _columnsUsers.put("users_language", new TableInfo.Column("users_language", "TEXT", false, 0));
                _columnsUsers.put("users_updated_at", new TableInfo.Column("users_updated_at", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(database, "users");
                if (!_infoUsers.equals(_existingUsers)) {
                    throw new IllegalStateException("Migration didn't properly handle users(com.taltaria.photoprinting.data.local.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // currencies is expected with four columns, no foreign keys and no indexes,
                // mirroring its create statement.
                final HashMap<String, TableInfo.Column> _columnsCurrencies = new HashMap<String, TableInfo.Column>(4);
                _columnsCurrencies.put("currencies_id", new TableInfo.Column("currencies_id", "INTEGER", true, 1));
                _columnsCurrencies.put("currencies_code", new TableInfo.Column("currencies_code", "TEXT", false, 0));
                _columnsCurrencies.put("currencies_name", new TableInfo.Column("currencies_name", "TEXT", false, 0));
                _columnsCurrencies.put("currencies_glyph", new TableInfo.Column("currencies_glyph", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencies = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCurrencies = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCurrencies = new TableInfo("currencies", _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
                final TableInfo _existingCurrencies = TableInfo.read(database, "currencies");
                if (!_infoCurrencies.equals(_existingCurrencies)) {
                    throw new IllegalStateException("Migration didn't properly handle currencies(com.taltaria.photoprinting.data.local.entities.CurrencyEntity).\n"
                            + " Expected:\n" + _infoCurrencies + "\n"
                            + " Found:\n" + _existingCurrencies);
                }
                // products is one of only two tables expected to carry a foreign key. It expects
                // 21 columns, among them the two product_details_ prefixed flags, which a
                // migration must create under exactly those names in this table.
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(21);
                _columnsProducts.put("products_id", new TableInfo.Column("products_id", "INTEGER", true, 1));
                _columnsProducts.put("products_name", new TableInfo.Column("products_name", "TEXT", false, 0));
                _columnsProducts.put("products_type", new TableInfo.Column("products_type", "TEXT", false, 0));
                _columnsProducts.put("products_description", new TableInfo.Column("products_description", "TEXT", false, 0));
                _columnsProducts.put("products_strapline", new TableInfo.Column("products_strapline", "TEXT", false, 0));
                _columnsProducts.put("products_collection_name", new TableInfo.Column("products_collection_name", "TEXT", false, 0));
                _columnsProducts.put("products_collection_slug", new TableInfo.Column("products_collection_slug", "TEXT", false, 0));
                _columnsProducts.put("products_product_slug", new TableInfo.Column("products_product_slug", "TEXT", false, 0));
                _columnsProducts.put("products_is_base", new TableInfo.Column("products_is_base", "INTEGER", false, 0));
                // products_order and the four flags that follow (except products_is_base) are
                // expected NOT NULL, matching the create statement; changing the nullability in
                // either place alone breaks validation.
                _columnsProducts.put("products_order", new TableInfo.Column("products_order", "INTEGER", true, 0));
                _columnsProducts.put("products_meta_title", new TableInfo.Column("products_meta_title", "TEXT", false, 0));
                _columnsProducts.put("products_meta_description", new TableInfo.Column("products_meta_description", "TEXT", false, 0));
                _columnsProducts.put("products_seo_text", new TableInfo.Column("products_seo_text", "TEXT", false, 0));
                _columnsProducts.put("products_finish", new TableInfo.Column("products_finish", "TEXT", false, 0));
                _columnsProducts.put("products_has_border_colour", new TableInfo.Column("products_has_border_colour", "INTEGER", true, 0));
                _columnsProducts.put("products_has_border_pattern", new TableInfo.Column("products_has_border_pattern", "INTEGER", true, 0));
                _columnsProducts.put("product_details_has_frame", new TableInfo.Column("product_details_has_frame", "INTEGER", true, 0));
                _columnsProducts.put("products_frame_color", new TableInfo.Column("products_frame_color", "TEXT", false, 0));
                _columnsProducts.put("product_details_has_message_bottom", new TableInfo.Column("product_details_has_message_bottom", "INTEGER", true, 0));
                _columnsProducts.put("products_category_id", new TableInfo.Column("products_category_id", "TEXT", false, 0));
                _columnsProducts.put("products_bundle", new TableInfo.Column("products_bundle", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(1);
                // The foreign key entry names the parent table, the two NO ACTION actions, and the
                // child and parent column lists in matching order. A migration that rebuilds
                // products without this constraint, or with CASCADE, fails the check.
                _foreignKeysProducts.add(new TableInfo.ForeignKey("product_categories", "NO ACTION", "NO ACTION", Arrays.asList("products_category_id"), Arrays.asList("product_categories_category_name")));
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(1);
                _indicesProducts.add(new TableInfo.Index("index_products_products_category_id", false, Arrays.asList("products_category_id")));
                final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(database, "products");
                if (!_infoProducts.equals(_existingProducts)) {
                    throw new IllegalStateException("Migration didn't properly handle products(com.taltaria.photoprinting.data.local.entities.ProductEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }
                // pages is expected with seven columns, only pages_id NOT NULL, and nothing else
                // declared.
                final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(7);
                _columnsPages.put("pages_id", new TableInfo.Column("pages_id", "INTEGER", true, 1));
                _columnsPages.put("pages_slug", new TableInfo.Column("pages_slug", "TEXT", false, 0));
                _columnsPages.put("pages_title", new TableInfo.Column("pages_title", "TEXT", false, 0));
                _columnsPages.put("pages_content", new TableInfo.Column("pages_content", "TEXT", false, 0));
                _columnsPages.put("pages_open_from", new TableInfo.Column("pages_open_from", "INTEGER", false, 0));
                _columnsPages.put("pages_open_to", new TableInfo.Column("pages_open_to", "INTEGER", false, 0));
                _columnsPages.put("pages_iso", new TableInfo.Column("pages_iso", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
                final TableInfo _existingPages = TableInfo.read(database, "pages");
                if (!_infoPages.equals(_existingPages)) {
                    throw new IllegalStateException("Migration didn't properly handle pages(com.taltaria.photoprinting.data.local.entities.PageEntity).\n"
                            + " Expected:\n" + _infoPages + "\n"
                            + " Found:\n" + _existingPages);
                }
                // product_details is expected with 33 entries. Seven INTEGER flags plus the id are
                // NOT NULL; the format, fonts, frame colour, options and every title and
                // description are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProductDetails = new HashMap<String, TableInfo.Column>(33);
                _columnsProductDetails.put("product_details_id", new TableInfo.Column("product_details_id", "INTEGER", true, 1));
                _columnsProductDetails.put("product_details_has_mount", new TableInfo.Column("product_details_has_mount", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_has_wrap", new TableInfo.Column("product_details_has_wrap", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_has_message_top", new TableInfo.Column("product_details_has_message_top", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_format", new TableInfo.Column("product_details_format", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_has_wrap_colour", new TableInfo.Column("product_details_has_wrap_colour", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_has_wrap_image", new TableInfo.Column("product_details_has_wrap_image", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_has_mount_colour", new TableInfo.Column("product_details_has_mount_colour", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_has_mount_pattern", new TableInfo.Column("product_details_has_mount_pattern", "INTEGER", true, 0));
                _columnsProductDetails.put("product_details_message_top_font", new TableInfo.Column("product_details_message_top_font", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_message_bottom_font", new TableInfo.Column("product_details_message_bottom_font", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_frame_colour", new TableInfo.Column("product_details_frame_colour", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_delivery", new TableInfo.Column("product_details_delivery", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_description_title", new TableInfo.Column("product_details_description_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_detail_title", new TableInfo.Column("product_details_detail_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_size_title", new TableInfo.Column("product_details_size_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_size_description", new TableInfo.Column("product_details_size_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_shipping_title", new TableInfo.Column("product_details_shipping_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_shipping_description", new TableInfo.Column("product_details_shipping_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_packaging_title", new TableInfo.Column("product_details_packaging_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_packaging_description", new TableInfo.Column("product_details_packaging_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_customisation_title", new TableInfo.Column("product_details_customisation_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_colour_pattern_title", new TableInfo.Column("product_details_colour_pattern_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_colour_pattern_description", new TableInfo.Column("product_details_colour_pattern_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_message_title", new TableInfo.Column("product_details_message_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_message_description", new TableInfo.Column("product_details_message_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_finish_title", new TableInfo.Column("product_details_finish_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_finish_description", new TableInfo.Column("product_details_finish_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_inspirational_title", new TableInfo.Column("product_details_inspirational_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_inspirational_description", new TableInfo.Column("product_details_inspirational_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_shop_title", new TableInfo.Column("product_details_shop_title", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_shop_description", new TableInfo.Column("product_details_shop_description", "TEXT", false, 0));
                _columnsProductDetails.put("product_details_options", new TableInfo.Column("product_details_options", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductDetails = new TableInfo("product_details", _columnsProductDetails, _foreignKeysProductDetails, _indicesProductDetails);
                final TableInfo _existingProductDetails = TableInfo.read(database, "product_details");
                if (!_infoProductDetails.equals(_existingProductDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle product_details(com.taltaria.photoprinting.data.local.entities.ProductDetailsEntity).\n"
                            + " Expected:\n" + _infoProductDetails + "\n"
                            + " Found:\n" + _existingProductDetails);
                }
                // The primary key position 1 sits on the TEXT url column. image_order and
                // product_id are NOT NULL INTEGER, and only the product id is expected to be
                // indexed.
                final HashMap<String, TableInfo.Column> _columnsProductImages = new HashMap<String, TableInfo.Column>(6);
                _columnsProductImages.put("product_images_url", new TableInfo.Column("product_images_url", "TEXT", true, 1));
                _columnsProductImages.put("product_images_link", new TableInfo.Column("product_images_link", "TEXT", false, 0));
                _columnsProductImages.put("product_images_alt_text", new TableInfo.Column("product_images_alt_text", "TEXT", false, 0));
                _columnsProductImages.put("product_images_image_order", new TableInfo.Column("product_images_image_order", "INTEGER", true, 0));
                _columnsProductImages.put("product_images_type", new TableInfo.Column("product_images_type", "TEXT", false, 0));
                _columnsProductImages.put("product_images_product_id", new TableInfo.Column("product_images_product_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductImages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductImages = new HashSet<TableInfo.Index>(1);
                _indicesProductImages.add(new TableInfo.Index("index_product_images_product_images_product_id", false, Arrays.asList("product_images_product_id")));
                final TableInfo _infoProductImages = new TableInfo("product_images", _columnsProductImages, _foreignKeysProductImages, _indicesProductImages);
                final TableInfo _existingProductImages = TableInfo.read(database, "product_images");
                if (!_infoProductImages.equals(_existingProductImages)) {
                    throw new IllegalStateException("Migration didn't properly handle product_images(com.taltaria.photoprinting.data.local.entities.ProductImageEntity).\n"
                            + " Expected:\n" + _infoProductImages + "\n"
                            + " Found:\n" + _existingProductImages);
                }
                // size_patterns is expected with an INTEGER key, NOT NULL order and size_id, and
                // the single size_id index.
                final HashMap<String, TableInfo.Column> _columnsSizePatterns = new HashMap<String, TableInfo.Column>(6);
                _columnsSizePatterns.put("size_patterns_id", new TableInfo.Column("size_patterns_id", "INTEGER", true, 1));
                _columnsSizePatterns.put("size_patterns_image_filename", new TableInfo.Column("size_patterns_image_filename", "TEXT", false, 0));
                _columnsSizePatterns.put("size_patterns_thumb_filename", new TableInfo.Column("size_patterns_thumb_filename", "TEXT", false, 0));
                _columnsSizePatterns.put("size_patterns_order", new TableInfo.Column("size_patterns_order", "INTEGER", true, 0));
                _columnsSizePatterns.put("size_patterns_orientation", new TableInfo.Column("size_patterns_orientation", "TEXT", false, 0));
                _columnsSizePatterns.put("size_patterns_size_id", new TableInfo.Column("size_patterns_size_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSizePatterns = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSizePatterns = new HashSet<TableInfo.Index>(1);
                _indicesSizePatterns.add(new TableInfo.Index("index_size_patterns_size_patterns_size_id", false, Arrays.asList("size_patterns_size_id")));
                final TableInfo _infoSizePatterns = new TableInfo("size_patterns", _columnsSizePatterns, _foreignKeysSizePatterns, _indicesSizePatterns);
                final TableInfo _existingSizePatterns = TableInfo.read(database, "size_patterns");
                if (!_infoSizePatterns.equals(_existingSizePatterns)) {
                    throw new IllegalStateException("Migration didn't properly handle size_patterns(com.taltaria.photoprinting.data.local.entities.ProductSizePatternEntity).\n"
                            + " Expected:\n" + _infoSizePatterns + "\n"
                            + " Found:\n" + _existingSizePatterns);
                }
                // product_prices is expected with a TEXT key, nullable REAL price columns and one
                // index on size_id. Giving the prices NOT NULL in a migration would fail the check
                // even if every stored value is present.
                final HashMap<String, TableInfo.Column> _columnsProductPrices = new HashMap<String, TableInfo.Column>(6);
                _columnsProductPrices.put("product_prices_id", new TableInfo.Column("product_prices_id", "TEXT", true, 1));
                _columnsProductPrices.put("product_prices_currency_code", new TableInfo.Column("product_prices_currency_code", "TEXT", false, 0));
                _columnsProductPrices.put("product_prices_currency_glyph", new TableInfo.Column("product_prices_currency_glyph", "TEXT", false, 0));
                _columnsProductPrices.put("product_prices_price", new TableInfo.Column("product_prices_price", "REAL", false, 0));
                _columnsProductPrices.put("product_prices_extra_print_price", new TableInfo.Column("product_prices_extra_print_price", "REAL", false, 0));
                _columnsProductPrices.put("product_prices_size_id", new TableInfo.Column("product_prices_size_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductPrices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductPrices = new HashSet<TableInfo.Index>(1);
                _indicesProductPrices.add(new TableInfo.Index("index_product_prices_product_prices_size_id", false, Arrays.asList("product_prices_size_id")));
                final TableInfo _infoProductPrices = new TableInfo("product_prices", _columnsProductPrices, _foreignKeysProductPrices, _indicesProductPrices);
                final TableInfo _existingProductPrices = TableInfo.read(database, "product_prices");
                if (!_infoProductPrices.equals(_existingProductPrices)) {
                    throw new IllegalStateException("Migration didn't properly handle product_prices(com.taltaria.photoprinting.data.local.entities.ProductPriceEntity).\n"
                            + " Expected:\n" + _infoProductPrices + "\n"
                            + " Found:\n" + _existingProductPrices);
                }
                // The key position 1 is on shipping_coasts_key, while shipping_coasts_id is NOT
                // NULL with position 0. A migration that made the id the primary key instead fails
                // here. No index is expected.
                final HashMap<String, TableInfo.Column> _columnsShippingCoasts = new HashMap<String, TableInfo.Column>(11);
                _columnsShippingCoasts.put("shipping_coasts_key", new TableInfo.Column("shipping_coasts_key", "TEXT", true, 1));
                _columnsShippingCoasts.put("shipping_coasts_id", new TableInfo.Column("shipping_coasts_id", "INTEGER", true, 0));
                _columnsShippingCoasts.put("shipping_coasts_name", new TableInfo.Column("shipping_coasts_name", "TEXT", false, 0));
                _columnsShippingCoasts.put("shipping_coasts_description", new TableInfo.Column("shipping_coasts_description", "TEXT", false, 0));
                _columnsShippingCoasts.put("shipping_coasts_price", new TableInfo.Column("shipping_coasts_price", "REAL", true, 0));
                _columnsShippingCoasts.put("shipping_coasts_currency_code", new TableInfo.Column("shipping_coasts_currency_code", "TEXT", false, 0));
                _columnsShippingCoasts.put("shipping_coasts_region_id", new TableInfo.Column("shipping_coasts_region_id", "INTEGER", true, 0));
                _columnsShippingCoasts.put("shipping_coasts_region_name", new TableInfo.Column("shipping_coasts_region_name", "TEXT", false, 0));
                _columnsShippingCoasts.put("shipping_coasts_order", new TableInfo.Column("shipping_coasts_order", "INTEGER", true, 0));
                _columnsShippingCoasts.put("shipping_coasts_size_id", new TableInfo.Column("shipping_coasts_size_id", "INTEGER", true, 0));
                _columnsShippingCoasts.put("shipping_coasts_additional_price", new TableInfo.Column("shipping_coasts_additional_price", "REAL", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShippingCoasts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShippingCoasts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShippingCoasts = new TableInfo("shipping_coasts", _columnsShippingCoasts, _foreignKeysShippingCoasts, _indicesShippingCoasts);
                final TableInfo _existingShippingCoasts = TableInfo.read(database, "shipping_coasts");
                if (!_infoShippingCoasts.equals(_existingShippingCoasts)) {
                    throw new IllegalStateException("Migration didn't properly handle shipping_coasts(com.taltaria.photoprinting.data.local.entities.ShippingCostEntity).\n"
                            + " Expected:\n" + _infoShippingCoasts + "\n"
                            + " Found:\n" + _existingShippingCoasts);
                }
                // product_size is expected with 25 columns, all NOT NULL except name, sku and
                // border_colour, and one index on product_size_product_id.
                final HashMap<String, TableInfo.Column> _columnsProductSize = new HashMap<String, TableInfo.Column>(25);
                _columnsProductSize.put("product_size_id", new TableInfo.Column("product_size_id", "INTEGER", true, 1));
                _columnsProductSize.put("product_size_name", new TableInfo.Column("product_size_name", "TEXT", false, 0));
                _columnsProductSize.put("product_size_sku", new TableInfo.Column("product_size_sku", "TEXT", false, 0));
                _columnsProductSize.put("product_size_width", new TableInfo.Column("product_size_width", "REAL", true, 0));
                _columnsProductSize.put("product_size_height", new TableInfo.Column("product_size_height", "REAL", true, 0));
                _columnsProductSize.put("product_size_image_bleed", new TableInfo.Column("product_size_image_bleed", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_wrap_depth", new TableInfo.Column("product_size_wrap_depth", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_mount_bleed", new TableInfo.Column("product_size_mount_bleed", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_mount_width", new TableInfo.Column("product_size_mount_width", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_mount_height", new TableInfo.Column("product_size_mount_height", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_frame_width", new TableInfo.Column("product_size_frame_width", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_frame_height", new TableInfo.Column("product_size_frame_height", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_frame_depth", new TableInfo.Column("product_size_frame_depth", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_frame_thickness", new TableInfo.Column("product_size_frame_thickness", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_min_set", new TableInfo.Column("product_size_min_set", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_min_width", new TableInfo.Column("product_size_min_width", "REAL", true, 0));
                _columnsProductSize.put("product_size_min_height", new TableInfo.Column("product_size_min_height", "REAL", true, 0));
                _columnsProductSize.put("product_size_min_dpi", new TableInfo.Column("product_size_min_dpi", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_border_top", new TableInfo.Column("product_size_border_top", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_border_right", new TableInfo.Column("product_size_border_right", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_border_bottom", new TableInfo.Column("product_size_border_bottom", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_border_left", new TableInfo.Column("product_size_border_left", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_border_colour", new TableInfo.Column("product_size_border_colour", "TEXT", false, 0));
                _columnsProductSize.put("product_size_is_low_quality", new TableInfo.Column("product_size_is_low_quality", "INTEGER", true, 0));
                _columnsProductSize.put("product_size_product_id", new TableInfo.Column("product_size_product_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductSize = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductSize = new HashSet<TableInfo.Index>(1);
                _indicesProductSize.add(new TableInfo.Index("index_product_size_product_size_product_id", false, Arrays.asList("product_size_product_id")));
                final TableInfo _infoProductSize = new TableInfo("product_size", _columnsProductSize, _foreignKeysProductSize, _indicesProductSize);
                final TableInfo _existingProductSize = TableInfo.read(database, "product_size");
                if (!_infoProductSize.equals(_existingProductSize)) {
                    throw new IllegalStateException("Migration didn't properly handle product_size(com.taltaria.photoprinting.data.local.entities.ProductSizeEntity).\n"
                            + " Expected:\n" + _infoProductSize + "\n"
                            + " Found:\n" + _existingProductSize);
                }
                // product_categories is expected with the TEXT category name as sole key and a NOT
                // NULL INTEGER order.
                final HashMap<String, TableInfo.Column> _columnsProductCategories = new HashMap<String, TableInfo.Column>(3);
                _columnsProductCategories.put("product_categories_category_name", new TableInfo.Column("product_categories_category_name", "TEXT", true, 1));
                _columnsProductCategories.put("product_categories_category_order", new TableInfo.Column("product_categories_category_order", "INTEGER", true, 0));
                _columnsProductCategories.put("product_categories_category_strapline", new TableInfo.Column("product_categories_category_strapline", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductCategories = new TableInfo("product_categories", _columnsProductCategories, _foreignKeysProductCategories, _indicesProductCategories);
                final TableInfo _existingProductCategories = TableInfo.read(database, "product_categories");
                if (!_infoProductCategories.equals(_existingProductCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle product_categories(com.taltaria.photoprinting.data.local.entities.ProductCategoryEntity).\n"
                            + " Expected:\n" + _infoProductCategories + "\n"
                            + " Found:\n" + _existingProductCategories);
                }
                // size_cost_join expects two foreign keys. They sit in a HashSet, so their order
                // does not matter, but each must match its parent table, actions and column
                // pairing exactly: size_cost_join_cost_key to shipping_coasts_key, and
                // size_cost_join_size_id to product_size_id.
                final HashMap<String, TableInfo.Column> _columnsSizeCostJoin = new HashMap<String, TableInfo.Column>(3);
                _columnsSizeCostJoin.put("size_cost_join_id", new TableInfo.Column("size_cost_join_id", "TEXT", true, 1));
                _columnsSizeCostJoin.put("size_cost_join_size_id", new TableInfo.Column("size_cost_join_size_id", "INTEGER", true, 0));
                _columnsSizeCostJoin.put("size_cost_join_cost_key", new TableInfo.Column("size_cost_join_cost_key", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSizeCostJoin = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysSizeCostJoin.add(new TableInfo.ForeignKey("shipping_coasts", "NO ACTION", "NO ACTION", Arrays.asList("size_cost_join_cost_key"), Arrays.asList("shipping_coasts_key")));
                _foreignKeysSizeCostJoin.add(new TableInfo.ForeignKey("product_size", "NO ACTION", "NO ACTION", Arrays.asList("size_cost_join_size_id"), Arrays.asList("product_size_id")));
                final HashSet<TableInfo.Index> _indicesSizeCostJoin = new HashSet<TableInfo.Index>(2);
                _indicesSizeCostJoin.add(new TableInfo.Index("index_size_cost_join_size_cost_join_cost_key", false, Arrays.asList("size_cost_join_cost_key")));
                _indicesSizeCostJoin.add(new TableInfo.Index("index_size_cost_join_size_cost_join_size_id", false, Arrays.asList("size_cost_join_size_id")));
                final TableInfo _infoSizeCostJoin = new TableInfo("size_cost_join", _columnsSizeCostJoin, _foreignKeysSizeCostJoin, _indicesSizeCostJoin);
                final TableInfo _existingSizeCostJoin = TableInfo.read(database, "size_cost_join");
                if (!_infoSizeCostJoin.equals(_existingSizeCostJoin)) {
                    throw new IllegalStateException("Migration didn't properly handle size_cost_join(com.taltaria.photoprinting.data.local.entities.SizeCostJoin).\n"
                            + " Expected:\n" + _infoSizeCostJoin + "\n"
                            + " Found:\n" + _existingSizeCostJoin);
                }
                // discounts is expected with 15 columns and one index on the nullable
                // discounts_product_id. discounts_amount is NOT NULL REAL, and the use counts and
                // minimum order total are NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsDiscounts = new HashMap<String, TableInfo.Column>(15);
                _columnsDiscounts.put("discounts_id", new TableInfo.Column("discounts_id", "INTEGER", true, 1));
                _columnsDiscounts.put("discounts_code", new TableInfo.Column("discounts_code", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_amount", new TableInfo.Column("discounts_amount", "REAL", true, 0));
                _columnsDiscounts.put("discounts_type", new TableInfo.Column("discounts_type", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_amount_type", new TableInfo.Column("discounts_amount_type", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_currency_code", new TableInfo.Column("discounts_currency_code", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_from", new TableInfo.Column("discounts_from", "INTEGER", false, 0));
                _columnsDiscounts.put("discounts_to", new TableInfo.Column("discounts_to", "INTEGER", false, 0));
                _columnsDiscounts.put("discounts_min_order_total", new TableInfo.Column("discounts_min_order_total", "INTEGER", true, 0));
                _columnsDiscounts.put("discounts_apply_discount_to", new TableInfo.Column("discounts_apply_discount_to", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_max_use_count", new TableInfo.Column("discounts_max_use_count", "INTEGER", true, 0));
                _columnsDiscounts.put("discounts_use_count", new TableInfo.Column("discounts_use_count", "INTEGER", true, 0));
                _columnsDiscounts.put("discounts_text_1", new TableInfo.Column("discounts_text_1", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_text_2", new TableInfo.Column("discounts_text_2", "TEXT", false, 0));
                _columnsDiscounts.put("discounts_product_id", new TableInfo.Column("discounts_product_id", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDiscounts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDiscounts = new HashSet<TableInfo.Index>(1);
                _indicesDiscounts.add(new TableInfo.Index("index_discounts_discounts_product_id", false, Arrays.asList("discounts_product_id")));
                final TableInfo _infoDiscounts = new TableInfo("discounts", _columnsDiscounts, _foreignKeysDiscounts, _indicesDiscounts);
                final TableInfo _existingDiscounts = TableInfo.read(database, "discounts");
                if (!_infoDiscounts.equals(_existingDiscounts)) {
                    throw new IllegalStateException("Migration didn't properly handle discounts(com.taltaria.photoprinting.data.local.entities.DiscountEntity).\n"
                            + " Expected:\n" + _infoDiscounts + "\n"
                            + " Found:\n" + _existingDiscounts);
                }
                // occasions_table_id is expected as INTEGER, NOT NULL, position 1. The
                // four-argument Column holds nothing about AUTOINCREMENT, so that keyword in the
                // create statement is not part of what is compared.
                final HashMap<String, TableInfo.Column> _columnsOccasions = new HashMap<String, TableInfo.Column>(4);
                _columnsOccasions.put("occasions_table_id", new TableInfo.Column("occasions_table_id", "INTEGER", true, 1));
                _columnsOccasions.put("occasions_id", new TableInfo.Column("occasions_id", "INTEGER", true, 0));
                _columnsOccasions.put("occasions_text", new TableInfo.Column("occasions_text", "TEXT", false, 0));
                _columnsOccasions.put("occasions_language", new TableInfo.Column("occasions_language", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOccasions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOccasions = new HashSet<TableInfo.Index>(2);
                _indicesOccasions.add(new TableInfo.Index("index_occasions_occasions_language", false, Arrays.asList("occasions_language")));
                _indicesOccasions.add(new TableInfo.Index("index_occasions_occasions_text", false, Arrays.asList("occasions_text")));
                final TableInfo _infoOccasions = new TableInfo("occasions", _columnsOccasions, _foreignKeysOccasions, _indicesOccasions);
                final TableInfo _existingOccasions = TableInfo.read(database, "occasions");
                if (!_infoOccasions.equals(_existingOccasions)) {
                    throw new IllegalStateException("Migration didn't properly handle occasions(com.taltaria.photoprinting.data.local.entities.OccasionEntity).\n"
                            + " Expected:\n" + _infoOccasions + "\n"
                            + " Found:\n" + _existingOccasions);
                }
                // image_transformations is expected with 41 columns and no foreign keys or
                // indexes. The crop corners and zoom are NOT NULL REAL, rotation is NOT NULL
                // INTEGER, and the links to product, size, basket item and border pattern are
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsImageTransformations = new HashMap<String, TableInfo.Column>(41);
                _columnsImageTransformations.put("image_transformations_id", new TableInfo.Column("image_transformations_id", "INTEGER", true, 1));
                _columnsImageTransformations.put("image_transformations_order", new TableInfo.Column("image_transformations_order", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_source_id", new TableInfo.Column("image_transformations_source_id", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_name", new TableInfo.Column("image_transformations_name", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_resource", new TableInfo.Column("image_transformations_resource", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_preview_resource", new TableInfo.Column("image_transformations_preview_resource", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_local_path", new TableInfo.Column("image_transformations_local_path", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_width", new TableInfo.Column("image_transformations_width", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_height", new TableInfo.Column("image_transformations_height", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_file_size", new TableInfo.Column("image_transformations_file_size", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_source_type", new TableInfo.Column("image_transformations_source_type", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_product_id", new TableInfo.Column("image_transformations_product_id", "INTEGER", false, 0));
                _columnsImageTransformations.put("image_transformations_product_size_id", new TableInfo.Column("image_transformations_product_size_id", "INTEGER", false, 0));
                _columnsImageTransformations.put("image_transformations_media_quantity", new TableInfo.Column("image_transformations_media_quantity", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_message_top", new TableInfo.Column("image_transformations_message_top", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_message_top_colour", new TableInfo.Column("image_transformations_message_top_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_message_top_font", new TableInfo.Column("image_transformations_message_top_font", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_message_bottom", new TableInfo.Column("image_transformations_message_bottom", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_message_bottom_colour", new TableInfo.Column("image_transformations_message_bottom_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_message_bottom_font", new TableInfo.Column("image_transformations_message_bottom_font", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_border_colour", new TableInfo.Column("image_transformations_border_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_border_pattern_id", new TableInfo.Column("image_transformations_border_pattern_id", "INTEGER", false, 0));
                _columnsImageTransformations.put("image_transformations_cropped_manually", new TableInfo.Column("image_transformations_cropped_manually", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_finish", new TableInfo.Column("image_transformations_finish", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_format", new TableInfo.Column("image_transformations_format", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_wrap_colour", new TableInfo.Column("image_transformations_wrap_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_wrap_image", new TableInfo.Column("image_transformations_wrap_image", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_mount_colour", new TableInfo.Column("image_transformations_mount_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_mount_pattern", new TableInfo.Column("image_transformations_mount_pattern", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_frame_colour", new TableInfo.Column("image_transformations_frame_colour", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_crop_top_left_x", new TableInfo.Column("image_transformations_crop_top_left_x", "REAL", true, 0));
                _columnsImageTransformations.put("image_transformations_crop_top_left_y", new TableInfo.Column("image_transformations_crop_top_left_y", "REAL", true, 0));
                _columnsImageTransformations.put("image_transformations_crop_bottom_right_x", new TableInfo.Column("image_transformations_crop_bottom_right_x", "REAL", true, 0));
                _columnsImageTransformations.put("image_transformations_crop_bottom_right_y", new TableInfo.Column("image_transformations_crop_bottom_right_y", "REAL", true, 0));
                _columnsImageTransformations.put("image_transformations_rotation_degrees", new TableInfo.Column("image_transformations_rotation_degrees", "INTEGER", true, 0));
                _columnsImageTransformations.put("image_transformations_zoom_factor", new TableInfo.Column("image_transformations_zoom_factor", "REAL", true, 0));
                _columnsImageTransformations.put("image_transformations_checked_for_size", new TableInfo.Column("image_transformations_checked_for_size", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_basket_item_id", new TableInfo.Column("image_transformations_basket_item_id", "INTEGER", false, 0));
                _columnsImageTransformations.put("image_transformations_original_orientation", new TableInfo.Column("image_transformations_original_orientation", "INTEGER", false, 0));
                _columnsImageTransformations.put("image_transformations_checksum", new TableInfo.Column("image_transformations_checksum", "TEXT", false, 0));
                _columnsImageTransformations.put("image_transformations_upload_status", new TableInfo.Column("image_transformations_upload_status", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageTransformations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageTransformations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageTransformations = new TableInfo("image_transformations", _columnsImageTransformations, _foreignKeysImageTransformations, _indicesImageTransformations);
                final TableInfo _existingImageTransformations = TableInfo.read(database, "image_transformations");
                if (!_infoImageTransformations.equals(_existingImageTransformations)) {
                    throw new IllegalStateException("Migration didn't properly handle image_transformations(com.taltaria.photoprinting.data.local.entities.ImageTransformationEntity).\n"
                            + " Expected:\n" + _infoImageTransformations + "\n"
                            + " Found:\n" + _existingImageTransformations);
                }
                // basket_items is expected with 20 columns. Only the TEXT fields and
                // basket_items_date_created are nullable; every id, count and quantity is NOT NULL
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsBasketItems = new HashMap<String, TableInfo.Column>(20);
                _columnsBasketItems.put("basket_items_id", new TableInfo.Column("basket_items_id", "INTEGER", true, 1));
                _columnsBasketItems.put("basket_items_product_id", new TableInfo.Column("basket_items_product_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_product_type", new TableInfo.Column("basket_items_product_type", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_size_unit", new TableInfo.Column("basket_items_size_unit", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_product_finish", new TableInfo.Column("basket_items_product_finish", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_photos_count", new TableInfo.Column("basket_items_photos_count", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_pattern_id", new TableInfo.Column("basket_items_pattern_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_product_size_id", new TableInfo.Column("basket_items_product_size_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_recipient_address_id", new TableInfo.Column("basket_items_recipient_address_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_shipping_id", new TableInfo.Column("basket_items_shipping_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_quantity", new TableInfo.Column("basket_items_quantity", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_occasion", new TableInfo.Column("basket_items_occasion", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_recipient_name", new TableInfo.Column("basket_items_recipient_name", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_recipient_email", new TableInfo.Column("basket_items_recipient_email", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_message", new TableInfo.Column("basket_items_message", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_deliver_on", new TableInfo.Column("basket_items_deliver_on", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_order_id", new TableInfo.Column("basket_items_order_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_order_product_id", new TableInfo.Column("basket_items_order_product_id", "INTEGER", true, 0));
                _columnsBasketItems.put("basket_items_order_status", new TableInfo.Column("basket_items_order_status", "TEXT", false, 0));
                _columnsBasketItems.put("basket_items_date_created", new TableInfo.Column("basket_items_date_created", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasketItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasketItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasketItems = new TableInfo("basket_items", _columnsBasketItems, _foreignKeysBasketItems, _indicesBasketItems);
                final TableInfo _existingBasketItems = TableInfo.read(database, "basket_items");
                if (!_infoBasketItems.equals(_existingBasketItems)) {
                    throw new IllegalStateException("Migration didn't properly handle basket_items(com.taltaria.photoprinting.data.local.entities.BasketItemEntity).\n"
                            + " Expected:\n" + _infoBasketItems + "\n"
                            + " Found:\n" + _existingBasketItems);
                }
                // orders is expected with 25 unprefixed column names. A migration must create them
                // exactly as written, including order_frame_width and order_frame_height, which,
                // unlike width and height, do carry a prefix.
                final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(25);
                _columnsOrders.put("order_product_id", new TableInfo.Column("order_product_id", "INTEGER", true, 1));
                _columnsOrders.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0));
                _columnsOrders.put("product_size_id", new TableInfo.Column("product_size_id", "INTEGER", true, 0));
                _columnsOrders.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0));
                _columnsOrders.put("shipped_date", new TableInfo.Column("shipped_date", "INTEGER", false, 0));
                _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsOrders.put("tracking_url", new TableInfo.Column("tracking_url", "TEXT", false, 0));
                _columnsOrders.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
                _columnsOrders.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
                _columnsOrders.put("product_category_name", new TableInfo.Column("product_category_name", "TEXT", false, 0));
                _columnsOrders.put("width", new TableInfo.Column("width", "REAL", true, 0));
                _columnsOrders.put("height", new TableInfo.Column("height", "REAL", true, 0));
                _columnsOrders.put("order_frame_width", new TableInfo.Column("order_frame_width", "REAL", true, 0));
                _columnsOrders.put("order_frame_height", new TableInfo.Column("order_frame_height", "REAL", true, 0));
                _columnsOrders.put("border_top", new TableInfo.Column("border_top", "INTEGER", true, 0));
                _columnsOrders.put("border_right", new TableInfo.Column("border_right", "INTEGER", true, 0));
                _columnsOrders.put("border_bottom", new TableInfo.Column("border_bottom", "INTEGER", true, 0));
                _columnsOrders.put("border_left", new TableInfo.Column("border_left", "INTEGER", true, 0));
                _columnsOrders.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsOrders.put("is_base", new TableInfo.Column("is_base", "INTEGER", true, 0));
                _columnsOrders.put("border_url", new TableInfo.Column("border_url", "TEXT", false, 0));
                _columnsOrders.put("border_color", new TableInfo.Column("border_color", "TEXT", false, 0));
                _columnsOrders.put("reorder", new TableInfo.Column("reorder", "INTEGER", true, 0));
                _columnsOrders.put("has_frame", new TableInfo.Column("has_frame", "INTEGER", true, 0));
                _columnsOrders.put("frame_color", new TableInfo.Column("frame_color", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
                final TableInfo _existingOrders = TableInfo.read(database, "orders");
                if (!_infoOrders.equals(_existingOrders)) {
                    throw new IllegalStateException("Migration didn't properly handle orders(com.taltaria.photoprinting.data.local.entities.OrderEntity).\n"
                            + " Expected:\n" + _infoOrders + "\n"
                            + " Found:\n" + _existingOrders);
                }
                // order_buckets is expected with order_bucket_vat as INTEGER while total,
                // shipping, discount and subtotal are REAL. Changing that column's type in a
                // migration fails the check.
                final HashMap<String, TableInfo.Column> _columnsOrderBuckets = new HashMap<String, TableInfo.Column>(19);
                _columnsOrderBuckets.put("order_bucket_id", new TableInfo.Column("order_bucket_id", "INTEGER", true, 1));
                _columnsOrderBuckets.put("order_bucket_order_id", new TableInfo.Column("order_bucket_order_id", "INTEGER", true, 0));
                _columnsOrderBuckets.put("order_bucket_total", new TableInfo.Column("order_bucket_total", "REAL", true, 0));
                _columnsOrderBuckets.put("order_bucket_shipping", new TableInfo.Column("order_bucket_shipping", "REAL", true, 0));
                _columnsOrderBuckets.put("order_bucket_vat", new TableInfo.Column("order_bucket_vat", "INTEGER", true, 0));
                _columnsOrderBuckets.put("order_bucket_discount", new TableInfo.Column("order_bucket_discount", "REAL", true, 0));
                _columnsOrderBuckets.put("order_bucket_subtotal", new TableInfo.Column("order_bucket_subtotal", "REAL", true, 0));
                _columnsOrderBuckets.put("order_bucket_discount_code", new TableInfo.Column("order_bucket_discount_code", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_card_last_4", new TableInfo.Column("order_bucket_card_last_4", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_phone", new TableInfo.Column("order_bucket_phone", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_email", new TableInfo.Column("order_bucket_email", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_surname", new TableInfo.Column("order_bucket_surname", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_name", new TableInfo.Column("order_bucket_name", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_currency_id", new TableInfo.Column("order_bucket_currency_id", "INTEGER", true, 0));
                _columnsOrderBuckets.put("order_bucket_status", new TableInfo.Column("order_bucket_status", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_discount_id", new TableInfo.Column("order_bucket_discount_id", "INTEGER", true, 0));
                _columnsOrderBuckets.put("order_bucket_user_id", new TableInfo.Column("order_bucket_user_id", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_user_type", new TableInfo.Column("order_bucket_user_type", "TEXT", false, 0));
                _columnsOrderBuckets.put("order_bucket_discount_applied_time", new TableInfo.Column("order_bucket_discount_applied_time", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderBuckets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderBuckets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderBuckets = new TableInfo("order_buckets", _columnsOrderBuckets, _foreignKeysOrderBuckets, _indicesOrderBuckets);
                final TableInfo _existingOrderBuckets = TableInfo.read(database, "order_buckets");
                if (!_infoOrderBuckets.equals(_existingOrderBuckets)) {
                    throw new IllegalStateException("Migration didn't properly handle order_buckets(com.taltaria.photoprinting.data.local.entities.OrderBucketEntity).\n"
                            + " Expected:\n" + _infoOrderBuckets + "\n"
                            + " Found:\n" + _existingOrderBuckets);
                }
                // addresses is expected with 13 columns. country_id, server_id and synced are NOT
                // NULL INTEGER, and last_used is a nullable INTEGER.
                final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(13);
                _columnsAddresses.put("addresses_id", new TableInfo.Column("addresses_id", "INTEGER", true, 1));
                _columnsAddresses.put("addresses_recipient_first_name", new TableInfo.Column("addresses_recipient_first_name", "TEXT", false, 0));
                _columnsAddresses.put("addresses_recipient_last_name", new TableInfo.Column("addresses_recipient_last_name", "TEXT", false, 0));
                _columnsAddresses.put("addresses_address_first_line", new TableInfo.Column("addresses_address_first_line", "TEXT", false, 0));
                _columnsAddresses.put("addresses_address_second_line", new TableInfo.Column("addresses_address_second_line", "TEXT", false, 0));
                _columnsAddresses.put("addresses_city_town", new TableInfo.Column("addresses_city_town", "TEXT", false, 0));
                _columnsAddresses.put("addresses_county_state", new TableInfo.Column("addresses_county_state", "TEXT", false, 0));
                _columnsAddresses.put("addresses_postcode_zip", new TableInfo.Column("addresses_postcode_zip", "TEXT", false, 0));
                _columnsAddresses.put("addresses_country_id", new TableInfo.Column("addresses_country_id", "INTEGER", true, 0));
                _columnsAddresses.put("addresses_user_id", new TableInfo.Column("addresses_user_id", "TEXT", false, 0));
                _columnsAddresses.put("addresses_server_id", new TableInfo.Column("addresses_server_id", "INTEGER", true, 0));
                _columnsAddresses.put("addresses_synced", new TableInfo.Column("addresses_synced", "INTEGER", true, 0));
                _columnsAddresses.put("addresses_last_used", new TableInfo.Column("addresses_last_used", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
                final TableInfo _existingAddresses = TableInfo.read(database, "addresses");
                if (!_infoAddresses.equals(_existingAddresses)) {
                    throw new IllegalStateException("Migration didn't properly handle addresses(com.taltaria.photoprinting.data.local.entities.AddressEntity).\n"
                            + " Expected:\n" + _infoAddresses + "\n"
                            + " Found:\n" + _existingAddresses);
                }
                // colors is the last block. If it matches, the method returns normally and
                // RoomOpenHelper goes on to finish opening the file.
                final HashMap<String, TableInfo.Column> _columnsColors = new HashMap<String, TableInfo.Column>(3);
                _columnsColors.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 1));
                _columnsColors.put("color_color", new TableInfo.Column("color_color", "TEXT", false, 0));
                _columnsColors.put("color_created_at", new TableInfo.Column("color_created_at", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysColors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesColors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoColors = new TableInfo("colors", _columnsColors, _foreignKeysColors, _indicesColors);
                final TableInfo _existingColors = TableInfo.read(database, "colors");
                if (!_infoColors.equals(_existingColors)) {
                    throw new IllegalStateException("Migration didn't properly handle colors(com.taltaria.photoprinting.data.local.entities.ColorEntity).\n"
                            + " Expected:\n" + _infoColors + "\n"
                            + " Found:\n" + _existingColors);
                }
            }
        }, "878e99c36dd75fe846ca2fbf04d0a376", "e6c7a9414e8c3685974aa43778fe96b5");
        // Builds the SupportSQLiteOpenHelper configuration from the context and file name in the
        // Room configuration, with the RoomOpenHelper as its callback. That callback is what
        // routes create, upgrade and open events to the delegate methods above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(helper)
                .build();
        // The factory set on the Room builder creates the actual helper; the base class then opens
        // every connection through the object returned here.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lists the 23 tables whose changes the tracker watches. The names must match the created
     * tables exactly; a table added to the schema but left off this list would not be tracked, so
     * observers would not hear of changes to it.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "countries", "languages", "labels", "users", "currencies", "products", "pages", "product_details", "product_images", "size_patterns", "product_prices", "shipping_coasts", "product_size", "product_categories", "size_cost_join", "discounts", "occasions", "image_transformations", "basket_items", "orders", "order_buckets", "addresses", "colors");
    }

    /**
     * Empties all 23 tables in one transaction, keeping the schema and room_master_table, then
     * checkpoints and compacts the file. Foreign keys are active, and the delete order removes
     * some parents before their children, so the method either defers the checks to commit or
     * switches them off for the duration.
     */
    @Override
    public void clearAllTables() {
        // Room's guard against running this blocking work on the main thread.
        super.assertNotMainThread();
        // Obtaining the writable database may first create or migrate the file through the
        // delegate, before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // From API 21 (LOLLIPOP) the method relies on deferred foreign key checks; on older
        // devices it switches enforcement off instead.
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // All deletes share one transaction, so either every table is emptied or, when a
            // delete throws, none of the changes is kept.
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Parents are deleted before some children. shipping_coasts and product_size go before
            // size_cost_join, which can still reference them at that moment. With deferred checks,
            // only the state at commit counts, and by then size_cost_join is empty too. With
            // immediate checks, the shipping_coasts delete could fail.
            _db.execSQL("DELETE FROM `countries`");
            _db.execSQL("DELETE FROM `languages`");
            _db.execSQL("DELETE FROM `labels`");
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `currencies`");
            _db.execSQL("DELETE FROM `products`");
            _db.execSQL("DELETE FROM `pages`");
            _db.execSQL("DELETE FROM `product_details`");
            _db.execSQL("DELETE FROM `product_images`");
            _db.execSQL("DELETE FROM `size_patterns`");
            _db.execSQL("DELETE FROM `product_prices`");
            _db.execSQL("DELETE FROM `shipping_coasts`");
            _db.execSQL("DELETE FROM `product_size`");
            _db.execSQL("DELETE FROM `product_categories`");
            _db.execSQL("DELETE FROM `size_cost_join`");
            _db.execSQL("DELETE FROM `discounts`");
            // DELETE leaves the sqlite_sequence entries of the AUTOINCREMENT tables (occasions,
            // image_transformations, basket_items, addresses, colors) in place. Ids assigned after
            // a clear therefore continue above the highest id used before it.
            _db.execSQL("DELETE FROM `occasions`");
            _db.execSQL("DELETE FROM `image_transformations`");
            _db.execSQL("DELETE FROM `basket_items`");
            _db.execSQL("DELETE FROM `orders`");
            _db.execSQL("DELETE FROM `order_buckets`");
            _db.execSQL("DELETE FROM `addresses`");
            _db.execSQL("DELETE FROM `colors`");
            // Marks the transaction for commit. If any delete throws, this is skipped and
            // endTransaction rolls back every delete made so far.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back from the finally block, so the transaction is closed even when
            // a delete failed.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the connection is
            // still in one. That happens, for example, when clearAllTables is called within an
            // outer transaction; the rows are then gone but the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. Once the field is set, the first read returns without locking;
     * otherwise the field is checked again under this object's monitor. Two threads racing here
     * therefore build only one LanguageDaoImpl and both receive it, and it is kept for the life of
     * this database.
     */
    @Override
    public LanguageDao getLanguageDao() {
        // This lock-free fast path is correct only because the field is volatile, which guarantees
        // a non-null value read here refers to a fully constructed object.
        if (languageDao != null) {
            return languageDao;
        } else {
            synchronized(this) {
                // Re-checked inside the lock because another thread may have created the DAO
                // between the unlocked check and entering the monitor; skipping this would build a
                // second instance.
                if(languageDao == null) {
                    languageDao = new LanguageDaoImpl(this);
                }
                // Returning from inside the lock gives the caller the instance this thread either
                // found or just stored.
                return languageDao;
            }
        }
    }

    /**
     * Same lazy pattern as getLanguageDao. It produces one LabelDaoImpl that every caller shares.
     */
    @Override
    public LabelDao getLabelDao() {
        if (labelDao != null) {
            return labelDao;
        } else {
            synchronized(this) {
                if(labelDao == null) {
                    labelDao = new LabelDaoImpl(this);
                }
                return labelDao;
            }
        }
    }

    /**
     * Returns the BaseUserDao type backed by a UserDaoImpl and cached in baseUserDao. Changing the
     * implementation here also means keeping that field's type compatible.
     */
    @Override
    public BaseUserDao getUserDao() {
        if (baseUserDao != null) {
            return baseUserDao;
        } else {
            synchronized(this) {
                if(baseUserDao == null) {
                    baseUserDao = new UserDaoImpl(this);
                }
                return baseUserDao;
            }
        }
    }

    /**
     * Builds and caches one CountryDaoImpl using the same double-checked pattern; every later call
     * returns that instance.
     */
    @Override
    public CountryDao getCountryDao() {
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized(this) {
                if(countryDao == null) {
                    countryDao = new CountryDaoImpl(this);
                }
                return countryDao;
            }
        }
    }

    /**
     * Hands out a CurrencyDaoImpl through the ReactiveEntityDao type, cached in the
     * reactiveEntityDao field. Any other getter that used that field would return this currency
     * object too.
     */
    @Override
    public ReactiveEntityDao getCurrencyDao() {
        if (reactiveEntityDao != null) {
            return reactiveEntityDao;
        } else {
            synchronized(this) {
                if(reactiveEntityDao == null) {
                    reactiveEntityDao = new CurrencyDaoImpl(this);
                }
                return reactiveEntityDao;
            }
        }
    }

    /**
     * Builds the single ProductDaoImpl on first call and returns the cached one afterwards.
     */
    @Override
    public ProductDao getProductDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized(this) {
                if(productDao == null) {
                    productDao = new ProductDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the PageDaoImpl, following the locking pattern described on
     * getLanguageDao.
     */
    @Override
    public PageDao getPageDao() {
        if (pageDao != null) {
            return pageDao;
        } else {
            synchronized(this) {
                if(pageDao == null) {
                    pageDao = new PageDaoImpl(this);
                }
                return pageDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the ProductDetailDaoImpl, using the same volatile field plus
     * monitor pattern.
     */
    @Override
    public ProductDetailDao getProductDetailDao() {
        if (productDetailDao != null) {
            return productDetailDao;
        } else {
            synchronized(this) {
                if(productDetailDao == null) {
                    productDetailDao = new ProductDetailDaoImpl(this);
                }
                return productDetailDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the DiscountDaoImpl; the first caller constructs it and the
     * rest reuse it.
     */
    @Override
    public DiscountDao getDiscountDao() {
        if (discountDao != null) {
            return discountDao;
        } else {
            synchronized(this) {
                if(discountDao == null) {
                    discountDao = new DiscountDaoImpl(this);
                }
                return discountDao;
            }
        }
    }

    /**
     * Returns a ProductImageDaoImpl through the ProductDao2 type, cached in the productDao2 field.
     */
    @Override
    public ProductDao2 getProductImageDao() {
        if (productDao2 != null) {
            return productDao2;
        } else {
            synchronized(this) {
                if(productDao2 == null) {
                    productDao2 = new ProductImageDaoImpl(this);
                }
                return productDao2;
            }
        }
    }

    /**
     * Returns a ProductCategoryDaoImpl through the ConfigDao type, cached in configDao.
     */
    @Override
    public ConfigDao getProductCategoryDao() {
        if (configDao != null) {
            return configDao;
        } else {
            synchronized(this) {
                if(configDao == null) {
                    configDao = new ProductCategoryDaoImpl(this);
                }
                return configDao;
            }
        }
    }

    /**
     * Returns a ProductSizeDaoImpl through the ClearableDao type, cached in clearableDao rather
     * than in sizeDao.
     */
    @Override
    public ClearableDao getProductSizeDao() {
        if (clearableDao != null) {
            return clearableDao;
        } else {
            synchronized(this) {
                if(clearableDao == null) {
                    clearableDao = new ProductSizeDaoImpl(this);
                }
                return clearableDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the ProductPriceDaoImpl.
     */
    @Override
    public ProductPriceDao getProductPriceDao() {
        if (productPriceDao != null) {
            return productPriceDao;
        } else {
            synchronized(this) {
                if(productPriceDao == null) {
                    productPriceDao = new ProductPriceDaoImpl(this);
                }
                return productPriceDao;
            }
        }
    }

    /**
     * Returns a SizePatternDaoImpl through the SettingsDao type, cached in settingsDao.
     */
    @Override
    public SettingsDao getSizePatternDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new SizePatternDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    /**
     * Returns a ShippingCoastDaoImpl through the SizeDao type, cached in sizeDao. The getter name,
     * the field name and the declared type each name something different, so match them by this
     * code, not by their names.
     */
    @Override
    public SizeDao getShippingCoastDao() {
        if (sizeDao != null) {
            return sizeDao;
        } else {
            synchronized(this) {
                if(sizeDao == null) {
                    sizeDao = new ShippingCoastDaoImpl(this);
                }
                return sizeDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the SizeCostJoinDaoImpl.
     */
    @Override
    public SizeCostJoinDao getSizeCostJoinDao() {
        if (sizeCostJoinDao != null) {
            return sizeCostJoinDao;
        } else {
            synchronized(this) {
                if(sizeCostJoinDao == null) {
                    sizeCostJoinDao = new SizeCostJoinDaoImpl(this);
                }
                return sizeCostJoinDao;
            }
        }
    }

    /**
     * Returns an OccasionDao instance through the ItemDao type, cached in itemDao.
     */
    @Override
    public ItemDao getOccasionDao() {
        if (itemDao != null) {
            return itemDao;
        } else {
            synchronized(this) {
                if(itemDao == null) {
                    itemDao = new OccasionDao(this);
                }
                return itemDao;
            }
        }
    }

    /**
     * Returns an AddressDao instance through the OrderBucketDao type, cached in the orderBucketDao
     * field. That field belongs to this getter; getOrderBucketDao caches its object in orderDao2.
     */
    @Override
    public OrderBucketDao getAddressDao() {
        if (orderBucketDao != null) {
            return orderBucketDao;
        } else {
            synchronized(this) {
                if(orderBucketDao == null) {
                    orderBucketDao = new AddressDao(this);
                }
                return orderBucketDao;
            }
        }
    }

    /**
     * Returns an ImageTransformationDaoImpl through the ProductDao3 type, cached in productDao3.
     */
    @Override
    public ProductDao3 getImageTransformationDao() {
        if (productDao3 != null) {
            return productDao3;
        } else {
            synchronized(this) {
                if(productDao3 == null) {
                    productDao3 = new ImageTransformationDaoImpl(this);
                }
                return productDao3;
            }
        }
    }

    /**
     * Returns an OrderDao instance through the EntityDao type, cached in entityDao.
     */
    @Override
    public EntityDao getOrderDao() {
        if (entityDao != null) {
            return entityDao;
        } else {
            synchronized(this) {
                if(entityDao == null) {
                    entityDao = new OrderDao(this);
                }
                return entityDao;
            }
        }
    }

    /**
     * Returns an OrderBucketRoomDao through the OrderDao2 type, cached in orderDao2. It does not
     * share the orderBucketDao field used by getAddressDao.
     */
    @Override
    public OrderDao2 getOrderBucketDao() {
        if (orderDao2 != null) {
            return orderDao2;
        } else {
            synchronized(this) {
                if(orderDao2 == null) {
                    orderDao2 = new OrderBucketRoomDao(this);
                }
                return orderDao2;
            }
        }
    }

    /**
     * Returns a BasketItemDao instance through the RecordDao type, cached in recordDao.
     */
    @Override
    public RecordDao getBasketItemDao() {
        if (recordDao != null) {
            return recordDao;
        } else {
            synchronized(this) {
                if(recordDao == null) {
                    recordDao = new BasketItemDao(this);
                }
                return recordDao;
            }
        }
    }

    /**
     * Lazy, single-instance access to the ColorDaoImpl, the last of the 23 getters, each of which
     * owns exactly one cache field.
     */
    @Override
    public ColorDao getColorDao() {
        if (colorDao != null) {
            return colorDao;
        } else {
            synchronized(this) {
                if(colorDao == null) {
                    colorDao = new ColorDaoImpl(this);
                }
                return colorDao;
            }
        }
    }
}
