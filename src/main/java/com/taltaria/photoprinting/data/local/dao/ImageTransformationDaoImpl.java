/*
 * Stores and reads image transformation rows through Room, one UploadedImage per row of
 * image_transformations, with its crop, zoom, rotation, text, border, mount, frame and upload
 * fields. Writes go through three entity adapters (insert-or-replace, update by id, delete by id),
 * two reusable statements keyed by basket item, and two statements built per call for id and
 * checksum lists. Every write runs inside a transaction on the one shared RoomDatabase, so an
 * exception before the success mark rolls that call back. Reads return RxJava Singles that run a
 * four-table LEFT JOIN only when subscribed. Each row becomes a Basket holding an UploadedImage, a
 * ProductSize, a Product and a ProductSpec, and each part is null when its joined columns are all
 * NULL.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.converter.ImageSourceTypeConverter;
import com.taltaria.photoprinting.data.local.converter.ProductFinishConverter;
import com.taltaria.photoprinting.data.local.converter.ProductSizeOrientationConverter;
import com.taltaria.photoprinting.data.local.converter.ProductTypeConverter;
import com.taltaria.photoprinting.data.local.converter.UploadStatusConverter;
import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.entity.ProductSize;
import com.taltaria.photoprinting.data.local.entity.ProductSpec;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.model.Basket;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Needed because the adapter fields below are declared with raw types, so calling their generic
 * insert and handle methods with UploadedImage values, and assigning the raw list they return to
 * List<Long>, raises unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class ImageTransformationDaoImpl extends ProductDao3 {
    /**
     * The one database handle used by every adapter, shared statement and query in this class. All
     * transactions begin, are marked successful and end on it, and the adapters and shared
     * statements are created against it in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Writes a whole UploadedImage with INSERT OR REPLACE. It serves insert, insertItem and the
     * list form of insertAll, and reports the row id of each written row.
     */
    private final EntityInsertionAdapter __insertionAdapter;
    /**
     * Deletes by image_transformations_id only; the other fields of the passed UploadedImage are
     * never read, so an object carrying the right id is enough to remove its row.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapter;
    /**
     * Rewrites every column of the row whose id equals the object's id. An object whose id is not
     * in the table creates nothing; the adapter just reports zero changed rows.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapter;
    /**
     * Reusable DELETE keyed on basket item id. It is acquired and released around each call; if
     * the cached statement is already in use, acquire hands out a separate one, so two callers
     * never bind into the same statement.
     */
    private final SharedSQLiteStatement deleteByBasketItemStatement;
    /**
     * Reusable UPDATE that puts a basket item's images back to their default zoom, rotation and
     * some crop, border and bottom-message fields, skipping the images already at a given product
     * size.
     */
    private final SharedSQLiteStatement resetTransformationStatement;

    /**
     * Single-item insert required by the base class; the value returned is the row id that
     * insertItem gets from the insertion adapter.
     */
    @Override
    public long insert(UploadedImage item) {
        return insertItem(item);
    }

    /**
     * Returns the count from updateItem: the number of rows whose id matched the item's id, 0 when
     * none did.
     */
    @Override
    public int update(UploadedImage item) {
        return updateItem(item);
    }

    /**
     * Only builds the adapters and statements; each SQL string is handed to Room and compiled when
     * its adapter or statement is first acquired, so an error in a query surfaces on first use
     * rather than here.
     */
    public ImageTransformationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<UploadedImage>(__db) {
            @Override
            public String createQuery() {
                // Lists 41 columns and 41 placeholders. nullif(?, 0) turns a bound id of 0 into
                // NULL, so an item that has not been given an id is not written with the literal
                // key 0. Any other id that matches an existing row replaces that row, because of
                // OR REPLACE, instead of failing on the key.
                return "INSERT OR REPLACE INTO `image_transformations`(`image_transformations_id`,`image_transformations_order`,`image_transformations_source_id`,`image_transformations_name`,`image_transformations_resource`,`image_transformations_preview_resource`,`image_transformations_local_path`,`image_transformations_width`,`image_transformations_height`,`image_transformations_file_size`,`image_transformations_source_type`,`image_transformations_product_id`,`image_transformations_product_size_id`,`image_transformations_media_quantity`,`image_transformations_message_top`,`image_transformations_message_top_colour`,`image_transformations_message_top_font`,`image_transformations_message_bottom`,`image_transformations_message_bottom_colour`,`image_transformations_message_bottom_font`,`image_transformations_border_colour`,`image_transformations_border_pattern_id`,`image_transformations_cropped_manually`,`image_transformations_finish`,`image_transformations_format`,`image_transformations_wrap_colour`,`image_transformations_wrap_image`,`image_transformations_mount_colour`,`image_transformations_mount_pattern`,`image_transformations_frame_colour`,`image_transformations_crop_top_left_x`,`image_transformations_crop_top_left_y`,`image_transformations_crop_bottom_right_x`,`image_transformations_crop_bottom_right_y`,`image_transformations_rotation_degrees`,`image_transformations_zoom_factor`,`image_transformations_checked_for_size`,`image_transformations_basket_item_id`,`image_transformations_original_orientation`,`image_transformations_checksum`,`image_transformations_upload_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedImage value) {
                // Parameter positions follow the column list one for one: 1 is the id, 2 the
                // order, up to 41 for upload status. Moving a column in the SQL without moving its
                // bind here would write values into the wrong columns without any error.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOrder());
                // Nullable text fields all follow this pattern: a null reference is bound with
                // bindNull, because bindString does not accept null, and any other value is bound
                // as text.
                if (value.getSourceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSourceId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getResource() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResource());
                }
                if (value.getPreviewResource() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPreviewResource());
                }
                if (value.getLocalPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocalPath());
                }
                // Width and height are widened to long for binding; the readers bring them back
                // with getInt and file size with getLong, so stored values must fit those Java
                // types.
                stmt.bindLong(8, value.getWidth());
                stmt.bindLong(9, value.getHeight());
                stmt.bindLong(10, value.getFileSize());
                // The source type enum is turned into text by its converter, and a null result
                // binds NULL. __tmp is reused further down for the finish and upload status
                // conversions, so each is bound right after it is computed.
                String __tmp = ImageSourceTypeConverter.imageSourceTypeToString(value.getSourceType());
                if (__tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, __tmp);
                }
                // Boxed Long ids (product, product size, border pattern, basket item) may be null,
                // and unboxing a null would throw a NullPointerException, so null is tested first
                // and bound as NULL.
                if (value.getProductId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getProductId().longValue());
                }
                if (value.getProductSizeId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getProductSizeId().longValue());
                }
                // Media quantity is a primitive and is bound every time, with no null case; the
                // readers restore it with getInt.
                stmt.bindLong(14, value.getMediaQuantity());
                if (value.getMessageTop() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMessageTop());
                }
                if (value.getMessageTopColour() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMessageTopColour());
                }
                if (value.getMessageTopFont() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMessageTopFont());
                }
                if (value.getMessageBottom() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMessageBottom());
                }
                if (value.getMessageBottomColour() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMessageBottomColour());
                }
                if (value.getMessageBottomFont() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMessageBottomFont());
                }
                if (value.getBorderColour() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBorderColour());
                }
                if (value.getBorderPatternId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getBorderPatternId().longValue());
                }
                // Booleans are stored as 1 or 0; both readers turn any non-zero stored value back
                // into true.
                stmt.bindLong(23, value.isCroppedManually() ? 1L : 0L);
                // The finish goes through its own converter and shares __tmp; a null conversion
                // result binds NULL.
                __tmp = ProductFinishConverter.productFinishToString(value.getFinish());
                if (__tmp == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, __tmp);
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getFormat());
                }
                if (value.getWrapColour() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getWrapColour());
                }
                // Same 1/0 encoding as the manual-crop flag.
                stmt.bindLong(27, value.isWrapImage() ? 1L : 0L);
                if (value.getMountColour() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMountColour());
                }
                if (value.getMountPattern() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getMountPattern());
                }
                if (value.getFrameColour() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getFrameColour());
                }
                // The four crop corners and the zoom factor are bound as doubles; the readers use
                // getFloat, so after a round trip each value is held as a float in the
                // UploadedImage.
                stmt.bindDouble(31, value.getCropTopLeftX());
                stmt.bindDouble(32, value.getCropTopLeftY());
                stmt.bindDouble(33, value.getCropBottomRightX());
                stmt.bindDouble(34, value.getCropBottomRightY());
                // Rotation is a primitive int bound as long; resetByBasketItem sets this column
                // back to 0.
                stmt.bindLong(35, value.getRotationDegrees());
                stmt.bindDouble(36, value.getZoomFactor());
                // checkedForSize is stored as plain text and read back with getString, with no
                // conversion.
                if (value.getCheckedForSize() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getCheckedForSize());
                }
                // The basket item id is what deleteByBasketItemId, resetByBasketItem and
                // findByBasketItemId filter on. A row stored with NULL here matches none of them,
                // because NULL never compares equal to a bound value in SQL.
                if (value.getBasketItemId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.getBasketItemId().longValue());
                }
                // Original orientation is a boxed Integer bound as long when set; both readers
                // turn NULL back into null rather than 0.
                if (value.getOriginalOrientation() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, value.getOriginalOrientation());
                }
                // The checksum is the column updateUploadStatusByChecksums matches on; a row with
                // a NULL checksum is never selected by its IN list.
                if (value.getChecksum() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getChecksum());
                }
                // Upload status is stored as the converter's text. updateUploadStatusByChecksums
                // writes this same column from a raw string, so the two forms have to agree for
                // the readers' converter to get the enum back.
                __tmp = UploadStatusConverter.uploadStatusToString(value.getUploadStatus());
                if (__tmp == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, __tmp);
                }
            }
        };
        // Delete adapter: one placeholder, the row id, taken from the passed object.
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UploadedImage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `image_transformations` WHERE `image_transformations_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedImage value) {
                // Only the id is bound, so any UploadedImage whose other fields are stale or null
                // still deletes the right row.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter: binds the same 41 values as the insert plus the id again for the WHERE
        // clause.
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UploadedImage>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement with an
                // exception, which unwinds through the callers' finally blocks and ends their
                // transactions without success. The SET list writes all 41 columns, including the
                // id itself with its unchanged value, and the 42nd placeholder selects the row.
                return "UPDATE OR ABORT `image_transformations` SET `image_transformations_id` = ?,`image_transformations_order` = ?,`image_transformations_source_id` = ?,`image_transformations_name` = ?,`image_transformations_resource` = ?,`image_transformations_preview_resource` = ?,`image_transformations_local_path` = ?,`image_transformations_width` = ?,`image_transformations_height` = ?,`image_transformations_file_size` = ?,`image_transformations_source_type` = ?,`image_transformations_product_id` = ?,`image_transformations_product_size_id` = ?,`image_transformations_media_quantity` = ?,`image_transformations_message_top` = ?,`image_transformations_message_top_colour` = ?,`image_transformations_message_top_font` = ?,`image_transformations_message_bottom` = ?,`image_transformations_message_bottom_colour` = ?,`image_transformations_message_bottom_font` = ?,`image_transformations_border_colour` = ?,`image_transformations_border_pattern_id` = ?,`image_transformations_cropped_manually` = ?,`image_transformations_finish` = ?,`image_transformations_format` = ?,`image_transformations_wrap_colour` = ?,`image_transformations_wrap_image` = ?,`image_transformations_mount_colour` = ?,`image_transformations_mount_pattern` = ?,`image_transformations_frame_colour` = ?,`image_transformations_crop_top_left_x` = ?,`image_transformations_crop_top_left_y` = ?,`image_transformations_crop_bottom_right_x` = ?,`image_transformations_crop_bottom_right_y` = ?,`image_transformations_rotation_degrees` = ?,`image_transformations_zoom_factor` = ?,`image_transformations_checked_for_size` = ?,`image_transformations_basket_item_id` = ?,`image_transformations_original_orientation` = ?,`image_transformations_checksum` = ?,`image_transformations_upload_status` = ? WHERE `image_transformations_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadedImage value) {
                // Positions 1 to 41 are bound exactly as in the insert adapter; a change to one
                // binder has to be copied to the other, or inserted and updated rows would store
                // fields differently.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOrder());
                if (value.getSourceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSourceId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getResource() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResource());
                }
                if (value.getPreviewResource() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPreviewResource());
                }
                if (value.getLocalPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocalPath());
                }
                stmt.bindLong(8, value.getWidth());
                stmt.bindLong(9, value.getHeight());
                stmt.bindLong(10, value.getFileSize());
                String __tmp = ImageSourceTypeConverter.imageSourceTypeToString(value.getSourceType());
                if (__tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, __tmp);
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getProductId().longValue());
                }
                if (value.getProductSizeId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getProductSizeId().longValue());
                }
                stmt.bindLong(14, value.getMediaQuantity());
                if (value.getMessageTop() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMessageTop());
                }
                if (value.getMessageTopColour() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMessageTopColour());
                }
                if (value.getMessageTopFont() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMessageTopFont());
                }
                if (value.getMessageBottom() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMessageBottom());
                }
                if (value.getMessageBottomColour() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMessageBottomColour());
                }
                if (value.getMessageBottomFont() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMessageBottomFont());
                }
                if (value.getBorderColour() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBorderColour());
                }
                if (value.getBorderPatternId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getBorderPatternId().longValue());
                }
                stmt.bindLong(23, value.isCroppedManually() ? 1L : 0L);
                __tmp = ProductFinishConverter.productFinishToString(value.getFinish());
                if (__tmp == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, __tmp);
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getFormat());
                }
                if (value.getWrapColour() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getWrapColour());
                }
                stmt.bindLong(27, value.isWrapImage() ? 1L : 0L);
                if (value.getMountColour() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMountColour());
                }
                if (value.getMountPattern() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getMountPattern());
                }
                if (value.getFrameColour() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getFrameColour());
                }
                stmt.bindDouble(31, value.getCropTopLeftX());
                stmt.bindDouble(32, value.getCropTopLeftY());
                stmt.bindDouble(33, value.getCropBottomRightX());
                stmt.bindDouble(34, value.getCropBottomRightY());
                stmt.bindLong(35, value.getRotationDegrees());
                stmt.bindDouble(36, value.getZoomFactor());
                if (value.getCheckedForSize() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getCheckedForSize());
                }
                if (value.getBasketItemId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.getBasketItemId().longValue());
                }
                if (value.getOriginalOrientation() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, value.getOriginalOrientation());
                }
                if (value.getChecksum() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getChecksum());
                }
                __tmp = UploadStatusConverter.uploadStatusToString(value.getUploadStatus());
                if (__tmp == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, __tmp);
                }
                // Position 42 is the WHERE id, so the row updated is the one whose id equals the
                // object's id.
                stmt.bindLong(42, value.getId());
            }
        };
        // Removes every transformation row linked to one basket item; deleteByBasketItemId returns
        // how many were removed.
        this.deleteByBasketItemStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM image_transformations WHERE image_transformations_basket_item_id = ?";
                return _query;
            }
        };
        this.resetTransformationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // For one basket item, this sets zoom to 1, rotation to 0 and the top-left crop
                // corner to 0,0. It also clears the manual-crop flag and nulls the border pattern,
                // border colour and bottom message fields. It touches only rows whose product size
                // differs from the bound size. Example: with size 7 and basket item 3, rows of
                // item 3 at size 7 keep their edits while rows of item 3 at size 9 are changed.
                // Rows with a NULL product size are left alone, because NULL <> 7 is not true.
                String _query = "UPDATE image_transformations SET image_transformations_zoom_factor = 1, image_transformations_rotation_degrees = 0, image_transformations_crop_top_left_x = 0, image_transformations_crop_top_left_y = 0, image_transformations_cropped_manually = 0, image_transformations_border_pattern_id = NULL, image_transformations_border_colour = NULL, image_transformations_message_bottom_font = NULL, image_transformations_message_bottom = NULL, image_transformations_message_bottom_colour = NULL WHERE image_transformations_product_size_id <> ? AND image_transformations_basket_item_id = ?";
                return _query;
            }
        };
    }
    /**
     * Writes the whole list in one transaction, so either every item is stored or, if any insert
     * throws, none are. The returned ids are in the same order as the input list.
     */
    @Override
    public List<Long> insertAll(List<UploadedImage> list) {
        this.__db.beginTransaction();
        try {
            // insertAndReturnIdsList runs the insert once per item on one compiled statement and
            // collects each row id; with REPLACE, an item whose id already exists replaces that
            // row instead of failing.
            List<Long> _result = this.__insertionAdapter.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts one item in its own transaction and returns its row id. An exception skips
     * setTransactionSuccessful, so endTransaction rolls the write back.
     */
    public long insertItem(UploadedImage item) {
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapter.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * total starts at 0 and adds the adapter's count, so the result is the number of rows changed,
     * 0 when no row has the item's id.
     */
    public int updateItem(UploadedImage item) {
        int total = 0;
        this.__db.beginTransaction();
        try {
            total = 0 + this.__updateAdapter.handle(item);
            this.__db.setTransactionSuccessful();
            return total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates each item in turn inside one transaction. The per-item counts are not returned, so a
     * caller cannot tell from this method whether any id was missing; use updateItem when that
     * matters.
     */
    @Override
    public void update(List<UploadedImage> list) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapter.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes each item by id in one transaction; ids that are not in the table are passed over
     * without an error.
     */
    @Override
    public void delete(List<UploadedImage> list) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapter.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Wraps the base class's insertAll in a transaction, so every write it makes through this DAO
     * for the basket item commits together or, on an exception, not at all. Android's
     * SQLiteDatabase nests transactions, so one begun inside the base method joins this one.
     */
    @Override
    public void insertAll(List<UploadedImage> list, long basketItemId) {
        this.__db.beginTransaction();
        try {
            // Runs the base method's inserts for this basket item inside the transaction opened
            // above.
            super.insertAll(list, basketItemId);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction opens and released only after it ends, so
     * no other caller can take this bound statement mid-use. The return value is the number of
     * deleted rows, 0 if the basket item had none.
     */
    @Override
    public int deleteByBasketItemId(long basketItemId) {
        SupportSQLiteStatement _stmt = this.deleteByBasketItemStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, basketItemId);
            // executeUpdateDelete returns the number of rows this DELETE removed.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Release hands the statement back for reuse; it sits in finally so that a failed
            // delete does not keep it locked.
            this.deleteByBasketItemStatement.release(_stmt);
        }
    }

    /**
     * Parameter order matters: the SQL takes the product size first, for the <> test, and the
     * basket item second, matching the two bindLong calls below. The number of rows changed is not
     * returned.
     */
    @Override
    public void resetByBasketItem(long productSizeId, long basketItemId) {
        SupportSQLiteStatement _stmt = this.resetTransformationStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, productSizeId);
            _stmt.bindLong(2, basketItemId);
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction, in finally, so the shared statement is freed whether
            // or not the update threw.
            this.resetTransformationStatement.release(_stmt);
        }
    }

    /**
     * Returns a deferred Single: nothing runs until it is subscribed, and each subscription reruns
     * the same bound query. It emits one Basket built from the first matching row, or fails with
     * EmptyResultSetException when no image has that id.
     */
    @Override
    public Single<Basket> findById(long id) {
        // SELECT * over four tables depends on each table's columns having their own prefix, so
        // the getColumnIndexOrThrow lookups by name below are unambiguous. The 1 passed to acquire
        // is the number of arguments the query takes, and the id is bound now, when findById is
        // called, not at subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_transformations LEFT JOIN size_patterns ON size_patterns_id = image_transformations_border_pattern_id LEFT JOIN products ON products_id = image_transformations_product_id LEFT JOIN product_size ON product_size_id = image_transformations_product_size_id WHERE image_transformations_id = ? ORDER BY image_transformations_order ASC", 1);
        _statement.bindLong(1, id);
        // fromCallable moves the query into the subscription, so calling findById does no database
        // I/O; the scheduler the subscriber chooses decides which thread runs it.
        return Single.fromCallable(new Callable<Basket>() {
            @Override
            public Basket call() {
                return loadResult();
            }

            public Basket loadResult() {
                // The read runs inside a transaction so the joined tables are read in one pass; it
                // is marked successful only when a row was found.
                __db.beginTransaction();
                try {
                    Cursor _cursor = __db.query(_statement);
                    try {
                        // Each column position is resolved once by name before any row is read.
                        // getColumnIndexOrThrow throws IllegalArgumentException when a name is
                        // absent from the result, which is how a mismatch between these strings
                        // and the table schema shows up.
                        int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("image_transformations_id");
                        int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("image_transformations_order");
                        int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("image_transformations_source_id");
                        int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("image_transformations_name");
                        int _cursorIndexOfResource = _cursor.getColumnIndexOrThrow("image_transformations_resource");
                        int _cursorIndexOfPreviewResource = _cursor.getColumnIndexOrThrow("image_transformations_preview_resource");
                        int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("image_transformations_local_path");
                        int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("image_transformations_width");
                        int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("image_transformations_height");
                        int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("image_transformations_file_size");
                        int _cursorIndexOfSourceType = _cursor.getColumnIndexOrThrow("image_transformations_source_type");
                        int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("image_transformations_product_id");
                        int _cursorIndexOfProductSizeId = _cursor.getColumnIndexOrThrow("image_transformations_product_size_id");
                        int _cursorIndexOfMediaQuantity = _cursor.getColumnIndexOrThrow("image_transformations_media_quantity");
                        int _cursorIndexOfMessageTop = _cursor.getColumnIndexOrThrow("image_transformations_message_top");
                        int _cursorIndexOfMessageTopColour = _cursor.getColumnIndexOrThrow("image_transformations_message_top_colour");
                        int _cursorIndexOfMessageTopFont = _cursor.getColumnIndexOrThrow("image_transformations_message_top_font");
                        int _cursorIndexOfMessageBottom = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom");
                        int _cursorIndexOfMessageBottomColour = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom_colour");
                        int _cursorIndexOfMessageBottomFont = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom_font");
                        int _cursorIndexOfBorderColour = _cursor.getColumnIndexOrThrow("image_transformations_border_colour");
                        int _cursorIndexOfBorderPatternId = _cursor.getColumnIndexOrThrow("image_transformations_border_pattern_id");
                        int _cursorIndexOfCroppedManually = _cursor.getColumnIndexOrThrow("image_transformations_cropped_manually");
                        int _cursorIndexOfProductFinish = _cursor.getColumnIndexOrThrow("image_transformations_finish");
                        int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("image_transformations_format");
                        int _cursorIndexOfWrapColour = _cursor.getColumnIndexOrThrow("image_transformations_wrap_colour");
                        int _cursorIndexOfWrapImage = _cursor.getColumnIndexOrThrow("image_transformations_wrap_image");
                        int _cursorIndexOfMountColour = _cursor.getColumnIndexOrThrow("image_transformations_mount_colour");
                        int _cursorIndexOfMountPattern = _cursor.getColumnIndexOrThrow("image_transformations_mount_pattern");
                        int _cursorIndexOfFrameColour = _cursor.getColumnIndexOrThrow("image_transformations_frame_colour");
                        int _cursorIndexOfCropTopLeftX = _cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_x");
                        int _cursorIndexOfCropTopLeftY = _cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_y");
                        int _cursorIndexOfCropBottomRightX = _cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_x");
                        int _cursorIndexOfCropBottomRightY = _cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_y");
                        int _cursorIndexOfRotationDegrees = _cursor.getColumnIndexOrThrow("image_transformations_rotation_degrees");
                        int _cursorIndexOfZoomFactor = _cursor.getColumnIndexOrThrow("image_transformations_zoom_factor");
                        int _cursorIndexOfCheckedForSize = _cursor.getColumnIndexOrThrow("image_transformations_checked_for_size");
                        int _cursorIndexOfBasketItemId = _cursor.getColumnIndexOrThrow("image_transformations_basket_item_id");
                        int _cursorIndexOfOriginalOrientation = _cursor.getColumnIndexOrThrow("image_transformations_original_orientation");
                        int _cursorIndexOfChecksum = _cursor.getColumnIndexOrThrow("image_transformations_checksum");
                        int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("image_transformations_upload_status");
                        // Columns from size_patterns, joined on the image's border pattern id;
                        // they all come back NULL when the image has no border pattern id or the
                        // id matches no pattern row.
                        int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("size_patterns_id");
                        int _cursorIndexOfImageFilename = _cursor.getColumnIndexOrThrow("size_patterns_image_filename");
                        int _cursorIndexOfThumbFilename = _cursor.getColumnIndexOrThrow("size_patterns_thumb_filename");
                        int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("size_patterns_order");
                        int _cursorIndexOfLandscape = _cursor.getColumnIndexOrThrow("size_patterns_orientation");
                        int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("size_patterns_size_id");
                        // Columns from products, joined on the image's product id; all NULL when
                        // there is no matching product.
                        int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("products_id");
                        int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("products_name");
                        int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("products_type");
                        int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("products_description");
                        int _cursorIndexOfStrapLine = _cursor.getColumnIndexOrThrow("products_strapline");
                        int _cursorIndexOfCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
                        int _cursorIndexOfCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
                        int _cursorIndexOfProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
                        int _cursorIndexOfIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
                        int _cursorIndexOfSortOrder_1 = _cursor.getColumnIndexOrThrow("products_order");
                        int _cursorIndexOfMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
                        int _cursorIndexOfMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
                        int _cursorIndexOfSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
                        int _cursorIndexOfFinish = _cursor.getColumnIndexOrThrow("products_finish");
                        int _cursorIndexOfHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
                        int _cursorIndexOfHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
                        int _cursorIndexOfHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
                        int _cursorIndexOfFrameColour_1 = _cursor.getColumnIndexOrThrow("products_frame_color");
                        int _cursorIndexOfHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
                        int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
                        int _cursorIndexOfBundled = _cursor.getColumnIndexOrThrow("products_bundle");
                        // Columns from product_size, joined on the image's product size id. The
                        // _1, _2 and _3 suffixes on index names keep them apart from image columns
                        // with similar names.
                        int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("product_size_id");
                        int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("product_size_name");
                        int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("product_size_sku");
                        int _cursorIndexOfWidth_1 = _cursor.getColumnIndexOrThrow("product_size_width");
                        int _cursorIndexOfHeight_1 = _cursor.getColumnIndexOrThrow("product_size_height");
                        int _cursorIndexOfImageBleed = _cursor.getColumnIndexOrThrow("product_size_image_bleed");
                        int _cursorIndexOfWrapDepth = _cursor.getColumnIndexOrThrow("product_size_wrap_depth");
                        int _cursorIndexOfMountBleed = _cursor.getColumnIndexOrThrow("product_size_mount_bleed");
                        int _cursorIndexOfMountWidth = _cursor.getColumnIndexOrThrow("product_size_mount_width");
                        int _cursorIndexOfMountHeight = _cursor.getColumnIndexOrThrow("product_size_mount_height");
                        int _cursorIndexOfFrameWidth = _cursor.getColumnIndexOrThrow("product_size_frame_width");
                        int _cursorIndexOfFrameHeight = _cursor.getColumnIndexOrThrow("product_size_frame_height");
                        int _cursorIndexOfFrameDepth = _cursor.getColumnIndexOrThrow("product_size_frame_depth");
                        int _cursorIndexOfFrameThickness = _cursor.getColumnIndexOrThrow("product_size_frame_thickness");
                        int _cursorIndexOfMinSet = _cursor.getColumnIndexOrThrow("product_size_min_set");
                        int _cursorIndexOfMinWidth = _cursor.getColumnIndexOrThrow("product_size_min_width");
                        int _cursorIndexOfMinHeight = _cursor.getColumnIndexOrThrow("product_size_min_height");
                        int _cursorIndexOfMinDpi = _cursor.getColumnIndexOrThrow("product_size_min_dpi");
                        int _cursorIndexOfBorderTop = _cursor.getColumnIndexOrThrow("product_size_border_top");
                        int _cursorIndexOfBorderRight = _cursor.getColumnIndexOrThrow("product_size_border_right");
                        int _cursorIndexOfBorderBottom = _cursor.getColumnIndexOrThrow("product_size_border_bottom");
                        int _cursorIndexOfBorderLeft = _cursor.getColumnIndexOrThrow("product_size_border_left");
                        int _cursorIndexOfBorderColour_1 = _cursor.getColumnIndexOrThrow("product_size_border_colour");
                        int _cursorIndexOfIsLowQuality = _cursor.getColumnIndexOrThrow("product_size_is_low_quality");
                        int _cursorIndexOfProductId_1 = _cursor.getColumnIndexOrThrow("product_size_product_id");
                        final Basket _result;
                        // Only the first row is mapped; any further rows the query returns are
                        // ignored.
                        if (_cursor.moveToFirst()) {
                            // An embedded entity is left null when all of its columns are null (unmatched LEFT JOIN)
                            UploadedImage _tmpImageTransformation;
                            if (!(_cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfOrder)
                                    && _cursor.isNull(_cursorIndexOfSourceId)
                                    && _cursor.isNull(_cursorIndexOfName)
                                    && _cursor.isNull(_cursorIndexOfResource)
                                    && _cursor.isNull(_cursorIndexOfPreviewResource)
                                    && _cursor.isNull(_cursorIndexOfLocalPath)
                                    && _cursor.isNull(_cursorIndexOfWidth)
                                    && _cursor.isNull(_cursorIndexOfHeight)
                                    && _cursor.isNull(_cursorIndexOfFileSize)
                                    && _cursor.isNull(_cursorIndexOfSourceType)
                                    && _cursor.isNull(_cursorIndexOfProductId)
                                    && _cursor.isNull(_cursorIndexOfProductSizeId)
                                    && _cursor.isNull(_cursorIndexOfMediaQuantity)
                                    && _cursor.isNull(_cursorIndexOfMessageTop)
                                    && _cursor.isNull(_cursorIndexOfMessageTopColour)
                                    && _cursor.isNull(_cursorIndexOfMessageTopFont)
                                    && _cursor.isNull(_cursorIndexOfMessageBottom)
                                    && _cursor.isNull(_cursorIndexOfMessageBottomColour)
                                    && _cursor.isNull(_cursorIndexOfMessageBottomFont)
                                    && _cursor.isNull(_cursorIndexOfBorderColour)
                                    && _cursor.isNull(_cursorIndexOfBorderPatternId)
                                    && _cursor.isNull(_cursorIndexOfCroppedManually)
                                    && _cursor.isNull(_cursorIndexOfProductFinish)
                                    && _cursor.isNull(_cursorIndexOfFormat)
                                    && _cursor.isNull(_cursorIndexOfWrapColour)
                                    && _cursor.isNull(_cursorIndexOfWrapImage)
                                    && _cursor.isNull(_cursorIndexOfMountColour)
                                    && _cursor.isNull(_cursorIndexOfMountPattern)
                                    && _cursor.isNull(_cursorIndexOfFrameColour)
                                    && _cursor.isNull(_cursorIndexOfCropTopLeftX)
                                    && _cursor.isNull(_cursorIndexOfCropTopLeftY)
                                    && _cursor.isNull(_cursorIndexOfCropBottomRightX)
                                    && _cursor.isNull(_cursorIndexOfCropBottomRightY)
                                    && _cursor.isNull(_cursorIndexOfRotationDegrees)
                                    && _cursor.isNull(_cursorIndexOfZoomFactor)
                                    && _cursor.isNull(_cursorIndexOfCheckedForSize)
                                    && _cursor.isNull(_cursorIndexOfBasketItemId)
                                    && _cursor.isNull(_cursorIndexOfOriginalOrientation)
                                    && _cursor.isNull(_cursorIndexOfChecksum)
                                    && _cursor.isNull(_cursorIndexOfUploadStatus))) {
                                // Each image column is copied to its setter. Nullable ids and
                                // orientation are tested with isNull first so NULL stays null
                                // instead of becoming 0.
                                _tmpImageTransformation = new UploadedImage();
                                _tmpImageTransformation.setId(_cursor.getLong(_cursorIndexOfId));
                                _tmpImageTransformation.setOrder(_cursor.getLong(_cursorIndexOfOrder));
                                _tmpImageTransformation.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                                _tmpImageTransformation.setName(_cursor.getString(_cursorIndexOfName));
                                _tmpImageTransformation.setResource(_cursor.getString(_cursorIndexOfResource));
                                _tmpImageTransformation.setPreviewResource(_cursor.getString(_cursorIndexOfPreviewResource));
                                _tmpImageTransformation.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
                                _tmpImageTransformation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                                _tmpImageTransformation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                                _tmpImageTransformation.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
                                // Enum columns go back through the same converters the adapters
                                // used to write them, so stored text must be a form the converter
                                // reads.
                                _tmpImageTransformation.setSourceType(ImageSourceTypeConverter.stringToImageSourceType(_cursor.getString(_cursorIndexOfSourceType)));
                                _tmpImageTransformation.setProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getLong(_cursorIndexOfProductId));
                                _tmpImageTransformation.setProductSizeId(_cursor.isNull(_cursorIndexOfProductSizeId) ? null : _cursor.getLong(_cursorIndexOfProductSizeId));
                                _tmpImageTransformation.setMediaQuantity(_cursor.getInt(_cursorIndexOfMediaQuantity));
                                _tmpImageTransformation.setMessageTop(_cursor.getString(_cursorIndexOfMessageTop));
                                _tmpImageTransformation.setMessageTopColour(_cursor.getString(_cursorIndexOfMessageTopColour));
                                _tmpImageTransformation.setMessageTopFont(_cursor.getString(_cursorIndexOfMessageTopFont));
                                _tmpImageTransformation.setMessageBottom(_cursor.getString(_cursorIndexOfMessageBottom));
                                _tmpImageTransformation.setMessageBottomColour(_cursor.getString(_cursorIndexOfMessageBottomColour));
                                _tmpImageTransformation.setMessageBottomFont(_cursor.getString(_cursorIndexOfMessageBottomFont));
                                _tmpImageTransformation.setBorderColour(_cursor.getString(_cursorIndexOfBorderColour));
                                _tmpImageTransformation.setBorderPatternId(_cursor.isNull(_cursorIndexOfBorderPatternId) ? null : _cursor.getLong(_cursorIndexOfBorderPatternId));
                                final boolean _tmp;
                                // Stored 1/0 flags become booleans by a non-zero test.
                                _tmp = _cursor.getInt(_cursorIndexOfCroppedManually) != 0;
                                _tmpImageTransformation.setCroppedManually(_tmp);
                                _tmpImageTransformation.setFinish(ProductFinishConverter.stringToProductFinish(_cursor.getString(_cursorIndexOfProductFinish)));
                                _tmpImageTransformation.setFormat(_cursor.getString(_cursorIndexOfFormat));
                                _tmpImageTransformation.setWrapColour(_cursor.getString(_cursorIndexOfWrapColour));
                                final boolean _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfWrapImage) != 0;
                                _tmpImageTransformation.setWrapImage(_tmp_1);
                                _tmpImageTransformation.setMountColour(_cursor.getString(_cursorIndexOfMountColour));
                                _tmpImageTransformation.setMountPattern(_cursor.getString(_cursorIndexOfMountPattern));
                                _tmpImageTransformation.setFrameColour(_cursor.getString(_cursorIndexOfFrameColour));
                                _tmpImageTransformation.setCropTopLeftX(_cursor.getFloat(_cursorIndexOfCropTopLeftX));
                                _tmpImageTransformation.setCropTopLeftY(_cursor.getFloat(_cursorIndexOfCropTopLeftY));
                                _tmpImageTransformation.setCropBottomRightX(_cursor.getFloat(_cursorIndexOfCropBottomRightX));
                                _tmpImageTransformation.setCropBottomRightY(_cursor.getFloat(_cursorIndexOfCropBottomRightY));
                                _tmpImageTransformation.setRotationDegrees(_cursor.getInt(_cursorIndexOfRotationDegrees));
                                _tmpImageTransformation.setZoomFactor(_cursor.getFloat(_cursorIndexOfZoomFactor));
                                _tmpImageTransformation.setCheckedForSize(_cursor.getString(_cursorIndexOfCheckedForSize));
                                _tmpImageTransformation.setBasketItemId(_cursor.isNull(_cursorIndexOfBasketItemId) ? null : _cursor.getLong(_cursorIndexOfBasketItemId));
                                _tmpImageTransformation.setOriginalOrientation(_cursor.isNull(_cursorIndexOfOriginalOrientation) ? null : _cursor.getInt(_cursorIndexOfOriginalOrientation));
                                _tmpImageTransformation.setChecksum(_cursor.getString(_cursorIndexOfChecksum));
                                _tmpImageTransformation.setUploadStatus(UploadStatusConverter.stringToUploadStatus(_cursor.getString(_cursorIndexOfUploadStatus)));
                            } else {
                                _tmpImageTransformation = null;
                            }
                            final ProductSize _tmpSelectedTemplate;
                            // Worked case: an image whose border pattern id is NULL joins no
                            // size_patterns row, all six columns come back NULL, and the Basket
                            // gets a null ProductSize through setShipping.
                            if (!(_cursor.isNull(_cursorIndexOfId_1)
                                    && _cursor.isNull(_cursorIndexOfImageFilename)
                                    && _cursor.isNull(_cursorIndexOfThumbFilename)
                                    && _cursor.isNull(_cursorIndexOfSortOrder)
                                    && _cursor.isNull(_cursorIndexOfLandscape)
                                    && _cursor.isNull(_cursorIndexOfSizeId))) {
                                _tmpSelectedTemplate = new ProductSize();
                                _tmpSelectedTemplate.setId(_cursor.getLong(_cursorIndexOfId_1));
                                _tmpSelectedTemplate.setImageFilename(_cursor.getString(_cursorIndexOfImageFilename));
                                _tmpSelectedTemplate.setThumbFilename(_cursor.getString(_cursorIndexOfThumbFilename));
                                _tmpSelectedTemplate.setOrder(_cursor.getInt(_cursorIndexOfSortOrder));
                                // Orientation text is mapped back through
                                // ProductSizeOrientationConverter, the same way the other enum
                                // columns are read.
                                _tmpSelectedTemplate.setOrientation(ProductSizeOrientationConverter.stringToProductSizeOrientation(_cursor.getString(_cursorIndexOfLandscape)));
                                _tmpSelectedTemplate.setCreatedAt(_cursor.getLong(_cursorIndexOfSizeId));
                            } else {
                                _tmpSelectedTemplate = null;
                            }
                            final Product _tmpProduct;
                            // The Product is built only if at least one of its 21 columns is
                            // non-NULL; otherwise the Basket gets null through setAddress.
                            if (!(_cursor.isNull(_cursorIndexOfId_2)
                                    && _cursor.isNull(_cursorIndexOfTitle)
                                    && _cursor.isNull(_cursorIndexOfType)
                                    && _cursor.isNull(_cursorIndexOfDescription)
                                    && _cursor.isNull(_cursorIndexOfStrapLine)
                                    && _cursor.isNull(_cursorIndexOfCollectionName)
                                    && _cursor.isNull(_cursorIndexOfCollectionSlug)
                                    && _cursor.isNull(_cursorIndexOfProductSlug)
                                    && _cursor.isNull(_cursorIndexOfIsBase)
                                    && _cursor.isNull(_cursorIndexOfSortOrder_1)
                                    && _cursor.isNull(_cursorIndexOfMetaTitle)
                                    && _cursor.isNull(_cursorIndexOfMetaDescription)
                                    && _cursor.isNull(_cursorIndexOfSeoText)
                                    && _cursor.isNull(_cursorIndexOfFinish)
                                    && _cursor.isNull(_cursorIndexOfHasBorderColour)
                                    && _cursor.isNull(_cursorIndexOfHasBorderPattern)
                                    && _cursor.isNull(_cursorIndexOfHasFrame)
                                    && _cursor.isNull(_cursorIndexOfFrameColour_1)
                                    && _cursor.isNull(_cursorIndexOfHasMessageBottom)
                                    && _cursor.isNull(_cursorIndexOfCategoryId)
                                    && _cursor.isNull(_cursorIndexOfBundled))) {
                                // Product's setters are one-letter overloads, so Java picks among
                                // them by argument type (long, String, enum, Boolean, int or
                                // boolean). Changing a column's Java type here would route its
                                // value to a different overload.
                                _tmpProduct = new Product();
                                _tmpProduct.a(_cursor.getLong(_cursorIndexOfId_2));
                                _tmpProduct.a(_cursor.getString(_cursorIndexOfTitle));
                                _tmpProduct.a(ProductTypeConverter.stringToProductType(_cursor.getString(_cursorIndexOfType)));
                                _tmpProduct.b(_cursor.getString(_cursorIndexOfDescription));
                                _tmpProduct.c(_cursor.getString(_cursorIndexOfStrapLine));
                                _tmpProduct.d(_cursor.getString(_cursorIndexOfCollectionName));
                                _tmpProduct.e(_cursor.getString(_cursorIndexOfCollectionSlug));
                                _tmpProduct.f(_cursor.getString(_cursorIndexOfProductSlug));
                                // products_is_base keeps three states: NULL becomes a null
                                // Boolean, 0 becomes false, and any other value becomes true.
                                // Example: a stored 1 gives Integer 1, then Boolean true.
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfIsBase)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                                }
                                final Boolean _tmp_3;
                                _tmp_3 = _tmp_2 == null ? null : _tmp_2 != 0;
                                _tmpProduct.a(_tmp_3);
                                _tmpProduct.a(_cursor.getInt(_cursorIndexOfSortOrder_1));
                                _tmpProduct.h(_cursor.getString(_cursorIndexOfMetaTitle));
                                _tmpProduct.i(_cursor.getString(_cursorIndexOfMetaDescription));
                                _tmpProduct.j(_cursor.getString(_cursorIndexOfSeoText));
                                _tmpProduct.k(_cursor.getString(_cursorIndexOfFinish));
                                final boolean _tmp_4;
                                // The has-flags are read as plain ints, so unlike is_base they
                                // have no null state; a NULL stored value is not kept apart from
                                // 0.
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHasBorderColour) != 0;
                                _tmpProduct.a(_tmp_4);
                                final boolean _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfHasBorderPattern) != 0;
                                _tmpProduct.b(_tmp_5);
                                final boolean _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfHasFrame) != 0;
                                _tmpProduct.c(_tmp_6);
                                _tmpProduct.l(_cursor.getString(_cursorIndexOfFrameColour_1));
                                final boolean _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfHasMessageBottom) != 0;
                                _tmpProduct.d(_tmp_7);
                                _tmpProduct.g(_cursor.getString(_cursorIndexOfCategoryId));
                                // products_bundle is read with the same three-state rule as
                                // is_base: NULL to null, 0 to false, anything else to true.
                                final Integer _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfBundled)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfBundled);
                                }
                                final Boolean _tmp_9;
                                _tmp_9 = _tmp_8 == null ? null : _tmp_8 != 0;
                                _tmpProduct.b(_tmp_9);
                            } else {
                                _tmpProduct = null;
                            }
                            final ProductSpec _tmpProductSpec;
                            // The ProductSpec is built only if at least one of its 25 product_size
                            // columns is non-NULL; otherwise the Basket gets null through
                            // setDiscount.
                            if (!(_cursor.isNull(_cursorIndexOfId_3)
                                    && _cursor.isNull(_cursorIndexOfName_1)
                                    && _cursor.isNull(_cursorIndexOfSku)
                                    && _cursor.isNull(_cursorIndexOfWidth_1)
                                    && _cursor.isNull(_cursorIndexOfHeight_1)
                                    && _cursor.isNull(_cursorIndexOfImageBleed)
                                    && _cursor.isNull(_cursorIndexOfWrapDepth)
                                    && _cursor.isNull(_cursorIndexOfMountBleed)
                                    && _cursor.isNull(_cursorIndexOfMountWidth)
                                    && _cursor.isNull(_cursorIndexOfMountHeight)
                                    && _cursor.isNull(_cursorIndexOfFrameWidth)
                                    && _cursor.isNull(_cursorIndexOfFrameHeight)
                                    && _cursor.isNull(_cursorIndexOfFrameDepth)
                                    && _cursor.isNull(_cursorIndexOfFrameThickness)
                                    && _cursor.isNull(_cursorIndexOfMinSet)
                                    && _cursor.isNull(_cursorIndexOfMinWidth)
                                    && _cursor.isNull(_cursorIndexOfMinHeight)
                                    && _cursor.isNull(_cursorIndexOfMinDpi)
                                    && _cursor.isNull(_cursorIndexOfBorderTop)
                                    && _cursor.isNull(_cursorIndexOfBorderRight)
                                    && _cursor.isNull(_cursorIndexOfBorderBottom)
                                    && _cursor.isNull(_cursorIndexOfBorderLeft)
                                    && _cursor.isNull(_cursorIndexOfBorderColour_1)
                                    && _cursor.isNull(_cursorIndexOfIsLowQuality)
                                    && _cursor.isNull(_cursorIndexOfProductId_1))) {
                                // As with Product, the one-letter overload is chosen by argument
                                // type: long, String, double, int or boolean. Width, height,
                                // minimum width and minimum height are read as doubles; the bleed,
                                // wrap, mount, frame, border, min set and dpi values as ints.
                                _tmpProductSpec = new ProductSpec();
                                _tmpProductSpec.a(_cursor.getLong(_cursorIndexOfId_3));
                                _tmpProductSpec.a(_cursor.getString(_cursorIndexOfName_1));
                                _tmpProductSpec.b(_cursor.getString(_cursorIndexOfSku));
                                _tmpProductSpec.a(_cursor.getDouble(_cursorIndexOfWidth_1));
                                _tmpProductSpec.b(_cursor.getDouble(_cursorIndexOfHeight_1));
                                _tmpProductSpec.a(_cursor.getInt(_cursorIndexOfImageBleed));
                                _tmpProductSpec.b(_cursor.getInt(_cursorIndexOfWrapDepth));
                                _tmpProductSpec.c(_cursor.getInt(_cursorIndexOfMountBleed));
                                _tmpProductSpec.d(_cursor.getInt(_cursorIndexOfMountWidth));
                                _tmpProductSpec.e(_cursor.getInt(_cursorIndexOfMountHeight));
                                _tmpProductSpec.f(_cursor.getInt(_cursorIndexOfFrameWidth));
                                _tmpProductSpec.g(_cursor.getInt(_cursorIndexOfFrameHeight));
                                _tmpProductSpec.h(_cursor.getInt(_cursorIndexOfFrameDepth));
                                _tmpProductSpec.i(_cursor.getInt(_cursorIndexOfFrameThickness));
                                _tmpProductSpec.j(_cursor.getInt(_cursorIndexOfMinSet));
                                _tmpProductSpec.c(_cursor.getDouble(_cursorIndexOfMinWidth));
                                _tmpProductSpec.d(_cursor.getDouble(_cursorIndexOfMinHeight));
                                _tmpProductSpec.k(_cursor.getInt(_cursorIndexOfMinDpi));
                                _tmpProductSpec.l(_cursor.getInt(_cursorIndexOfBorderTop));
                                _tmpProductSpec.m(_cursor.getInt(_cursorIndexOfBorderRight));
                                _tmpProductSpec.n(_cursor.getInt(_cursorIndexOfBorderBottom));
                                _tmpProductSpec.o(_cursor.getInt(_cursorIndexOfBorderLeft));
                                _tmpProductSpec.c(_cursor.getString(_cursorIndexOfBorderColour_1));
                                final boolean _tmp_10;
                                _tmp_10 = _cursor.getInt(_cursorIndexOfIsLowQuality) != 0;
                                _tmpProductSpec.a(_tmp_10);
                                _tmpProductSpec.b(_cursor.getLong(_cursorIndexOfProductId_1));
                            } else {
                                _tmpProductSpec = null;
                            }
                            // The Basket pairs the four parts read from this row. Any of them may
                            // be null, so consumers have to check each one before use.
                            _result = new Basket();
                            _result.setProduct(_tmpImageTransformation);
                            _result.setShipping(_tmpSelectedTemplate);
                            _result.setAddress(_tmpProduct);
                            _result.setDiscount(_tmpProductSpec);
                        } else {
                            _result = null;
                        }
                        // A missing row is not emitted as null: the exception leaves call, and
                        // Single.fromCallable delivers it to the subscriber as an error. The
                        // transaction is then ended without being marked successful.
                        if(_result != null) {
                            __db.setTransactionSuccessful();
                            return _result;
                        } else {
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        }
                    }
                    finally {
                        // The cursor is closed before the transaction ends, because this finally
                        // block is nested inside the one that calls endTransaction.
                        _cursor.close();
                    }
                }
                finally {
                    // Runs even when the empty-result exception is thrown, so the database is not
                    // left inside an open transaction.
                    __db.endTransaction();
                }
            }

            // Gives the acquired RoomSQLiteQuery back to Room's pool only when this callable is
            // garbage-collected, because the Single may be subscribed again and needs the bound
            // statement each time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every transformation of one basket item as a Basket, in ascending
     * image_transformations_order. Unlike findById, it emits an empty list, not an error, when the
     * basket item has no rows.
     */
    @Override
    public Single<List<Basket>> findByBasketItemId(long basketItemId) {
        // Same four-table join as findById, filtered by basket item id instead of image id; the
        // basket item id is bound when this method is called.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_transformations LEFT JOIN size_patterns ON size_patterns_id = image_transformations_border_pattern_id LEFT JOIN products ON products_id = image_transformations_product_id LEFT JOIN product_size ON product_size_id = image_transformations_product_size_id WHERE image_transformations_basket_item_id = ? ORDER BY image_transformations_order ASC", 1);
        _statement.bindLong(1, basketItemId);
        // The bound statement is captured by the callable, so every subscription reruns the query
        // and builds a new list.
        return Single.fromCallable(new Callable<List<Basket>>() {
            @Override
            public List<Basket> call() {
                return loadAll();
            }

            // The cursor starts as null so the finally block can tell whether the query ever ran:
            // if __db.query throws, only the transaction is ended.
            public List<Basket> loadAll() {
                __db.beginTransaction();
                Cursor _cursor = null;
                try {
                    _cursor = __db.query(_statement);
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("image_transformations_id");
                    int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("image_transformations_order");
                    int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("image_transformations_source_id");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("image_transformations_name");
                    int _cursorIndexOfResource = _cursor.getColumnIndexOrThrow("image_transformations_resource");
                    int _cursorIndexOfPreviewResource = _cursor.getColumnIndexOrThrow("image_transformations_preview_resource");
                    int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("image_transformations_local_path");
                    int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("image_transformations_width");
                    int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("image_transformations_height");
                    int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("image_transformations_file_size");
                    int _cursorIndexOfSourceType = _cursor.getColumnIndexOrThrow("image_transformations_source_type");
                    int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("image_transformations_product_id");
                    int _cursorIndexOfProductSizeId = _cursor.getColumnIndexOrThrow("image_transformations_product_size_id");
                    int _cursorIndexOfMediaQuantity = _cursor.getColumnIndexOrThrow("image_transformations_media_quantity");
                    int _cursorIndexOfMessageTop = _cursor.getColumnIndexOrThrow("image_transformations_message_top");
                    int _cursorIndexOfMessageTopColour = _cursor.getColumnIndexOrThrow("image_transformations_message_top_colour");
                    int _cursorIndexOfMessageTopFont = _cursor.getColumnIndexOrThrow("image_transformations_message_top_font");
                    int _cursorIndexOfMessageBottom = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom");
                    int _cursorIndexOfMessageBottomColour = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom_colour");
                    int _cursorIndexOfMessageBottomFont = _cursor.getColumnIndexOrThrow("image_transformations_message_bottom_font");
                    int _cursorIndexOfBorderColour = _cursor.getColumnIndexOrThrow("image_transformations_border_colour");
                    int _cursorIndexOfBorderPatternId = _cursor.getColumnIndexOrThrow("image_transformations_border_pattern_id");
                    int _cursorIndexOfCroppedManually = _cursor.getColumnIndexOrThrow("image_transformations_cropped_manually");
                    int _cursorIndexOfProductFinish = _cursor.getColumnIndexOrThrow("image_transformations_finish");
                    int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("image_transformations_format");
                    int _cursorIndexOfWrapColour = _cursor.getColumnIndexOrThrow("image_transformations_wrap_colour");
                    int _cursorIndexOfWrapImage = _cursor.getColumnIndexOrThrow("image_transformations_wrap_image");
                    int _cursorIndexOfMountColour = _cursor.getColumnIndexOrThrow("image_transformations_mount_colour");
                    int _cursorIndexOfMountPattern = _cursor.getColumnIndexOrThrow("image_transformations_mount_pattern");
                    int _cursorIndexOfFrameColour = _cursor.getColumnIndexOrThrow("image_transformations_frame_colour");
                    int _cursorIndexOfCropTopLeftX = _cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_x");
                    int _cursorIndexOfCropTopLeftY = _cursor.getColumnIndexOrThrow("image_transformations_crop_top_left_y");
                    int _cursorIndexOfCropBottomRightX = _cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_x");
                    int _cursorIndexOfCropBottomRightY = _cursor.getColumnIndexOrThrow("image_transformations_crop_bottom_right_y");
                    int _cursorIndexOfRotationDegrees = _cursor.getColumnIndexOrThrow("image_transformations_rotation_degrees");
                    int _cursorIndexOfZoomFactor = _cursor.getColumnIndexOrThrow("image_transformations_zoom_factor");
                    int _cursorIndexOfCheckedForSize = _cursor.getColumnIndexOrThrow("image_transformations_checked_for_size");
                    int _cursorIndexOfBasketItemId = _cursor.getColumnIndexOrThrow("image_transformations_basket_item_id");
                    int _cursorIndexOfOriginalOrientation = _cursor.getColumnIndexOrThrow("image_transformations_original_orientation");
                    int _cursorIndexOfChecksum = _cursor.getColumnIndexOrThrow("image_transformations_checksum");
                    int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("image_transformations_upload_status");
                    int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("size_patterns_id");
                    int _cursorIndexOfImageFilename = _cursor.getColumnIndexOrThrow("size_patterns_image_filename");
                    int _cursorIndexOfThumbFilename = _cursor.getColumnIndexOrThrow("size_patterns_thumb_filename");
                    int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("size_patterns_order");
                    int _cursorIndexOfLandscape = _cursor.getColumnIndexOrThrow("size_patterns_orientation");
                    int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("size_patterns_size_id");
                    int _cursorIndexOfId_2 = _cursor.getColumnIndexOrThrow("products_id");
                    int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("products_name");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("products_type");
                    int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("products_description");
                    int _cursorIndexOfStrapLine = _cursor.getColumnIndexOrThrow("products_strapline");
                    int _cursorIndexOfCollectionName = _cursor.getColumnIndexOrThrow("products_collection_name");
                    int _cursorIndexOfCollectionSlug = _cursor.getColumnIndexOrThrow("products_collection_slug");
                    int _cursorIndexOfProductSlug = _cursor.getColumnIndexOrThrow("products_product_slug");
                    int _cursorIndexOfIsBase = _cursor.getColumnIndexOrThrow("products_is_base");
                    int _cursorIndexOfSortOrder_1 = _cursor.getColumnIndexOrThrow("products_order");
                    int _cursorIndexOfMetaTitle = _cursor.getColumnIndexOrThrow("products_meta_title");
                    int _cursorIndexOfMetaDescription = _cursor.getColumnIndexOrThrow("products_meta_description");
                    int _cursorIndexOfSeoText = _cursor.getColumnIndexOrThrow("products_seo_text");
                    int _cursorIndexOfFinish = _cursor.getColumnIndexOrThrow("products_finish");
                    int _cursorIndexOfHasBorderColour = _cursor.getColumnIndexOrThrow("products_has_border_colour");
                    int _cursorIndexOfHasBorderPattern = _cursor.getColumnIndexOrThrow("products_has_border_pattern");
                    int _cursorIndexOfHasFrame = _cursor.getColumnIndexOrThrow("product_details_has_frame");
                    int _cursorIndexOfFrameColour_1 = _cursor.getColumnIndexOrThrow("products_frame_color");
                    int _cursorIndexOfHasMessageBottom = _cursor.getColumnIndexOrThrow("product_details_has_message_bottom");
                    int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("products_category_id");
                    int _cursorIndexOfBundled = _cursor.getColumnIndexOrThrow("products_bundle");
                    int _cursorIndexOfId_3 = _cursor.getColumnIndexOrThrow("product_size_id");
                    int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("product_size_name");
                    int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("product_size_sku");
                    int _cursorIndexOfWidth_1 = _cursor.getColumnIndexOrThrow("product_size_width");
                    int _cursorIndexOfHeight_1 = _cursor.getColumnIndexOrThrow("product_size_height");
                    int _cursorIndexOfImageBleed = _cursor.getColumnIndexOrThrow("product_size_image_bleed");
                    int _cursorIndexOfWrapDepth = _cursor.getColumnIndexOrThrow("product_size_wrap_depth");
                    int _cursorIndexOfMountBleed = _cursor.getColumnIndexOrThrow("product_size_mount_bleed");
                    int _cursorIndexOfMountWidth = _cursor.getColumnIndexOrThrow("product_size_mount_width");
                    int _cursorIndexOfMountHeight = _cursor.getColumnIndexOrThrow("product_size_mount_height");
                    int _cursorIndexOfFrameWidth = _cursor.getColumnIndexOrThrow("product_size_frame_width");
                    int _cursorIndexOfFrameHeight = _cursor.getColumnIndexOrThrow("product_size_frame_height");
                    int _cursorIndexOfFrameDepth = _cursor.getColumnIndexOrThrow("product_size_frame_depth");
                    int _cursorIndexOfFrameThickness = _cursor.getColumnIndexOrThrow("product_size_frame_thickness");
                    int _cursorIndexOfMinSet = _cursor.getColumnIndexOrThrow("product_size_min_set");
                    int _cursorIndexOfMinWidth = _cursor.getColumnIndexOrThrow("product_size_min_width");
                    int _cursorIndexOfMinHeight = _cursor.getColumnIndexOrThrow("product_size_min_height");
                    int _cursorIndexOfMinDpi = _cursor.getColumnIndexOrThrow("product_size_min_dpi");
                    int _cursorIndexOfBorderTop = _cursor.getColumnIndexOrThrow("product_size_border_top");
                    int _cursorIndexOfBorderRight = _cursor.getColumnIndexOrThrow("product_size_border_right");
                    int _cursorIndexOfBorderBottom = _cursor.getColumnIndexOrThrow("product_size_border_bottom");
                    int _cursorIndexOfBorderLeft = _cursor.getColumnIndexOrThrow("product_size_border_left");
                    int _cursorIndexOfBorderColour_1 = _cursor.getColumnIndexOrThrow("product_size_border_colour");
                    int _cursorIndexOfIsLowQuality = _cursor.getColumnIndexOrThrow("product_size_is_low_quality");
                    int _cursorIndexOfProductId_1 = _cursor.getColumnIndexOrThrow("product_size_product_id");
                    // The list is presized from the row count, then filled in cursor order, which
                    // is the ORDER BY order.
                    List<Basket> _result = new ArrayList<Basket>(_cursor.getCount());
                    // moveToNext from the position before the first row visits each row once and
                    // stops after the last; with no rows the loop body never runs and the list
                    // stays empty.
                    while (_cursor.moveToNext()) {
                        final UploadedImage _tmpImageTransformation;
                        // All four parts are rebuilt for each row with the same all-NULL rule as
                        // findById, so one row's missing product or size does not affect the next.
                        if (!(_cursor.isNull(_cursorIndexOfId)
                                && _cursor.isNull(_cursorIndexOfOrder)
                                && _cursor.isNull(_cursorIndexOfSourceId)
                                && _cursor.isNull(_cursorIndexOfName)
                                && _cursor.isNull(_cursorIndexOfResource)
                                && _cursor.isNull(_cursorIndexOfPreviewResource)
                                && _cursor.isNull(_cursorIndexOfLocalPath)
                                && _cursor.isNull(_cursorIndexOfWidth)
                                && _cursor.isNull(_cursorIndexOfHeight)
                                && _cursor.isNull(_cursorIndexOfFileSize)
                                && _cursor.isNull(_cursorIndexOfSourceType)
                                && _cursor.isNull(_cursorIndexOfProductId)
                                && _cursor.isNull(_cursorIndexOfProductSizeId)
                                && _cursor.isNull(_cursorIndexOfMediaQuantity)
                                && _cursor.isNull(_cursorIndexOfMessageTop)
                                && _cursor.isNull(_cursorIndexOfMessageTopColour)
                                && _cursor.isNull(_cursorIndexOfMessageTopFont)
                                && _cursor.isNull(_cursorIndexOfMessageBottom)
                                && _cursor.isNull(_cursorIndexOfMessageBottomColour)
                                && _cursor.isNull(_cursorIndexOfMessageBottomFont)
                                && _cursor.isNull(_cursorIndexOfBorderColour)
                                && _cursor.isNull(_cursorIndexOfBorderPatternId)
                                && _cursor.isNull(_cursorIndexOfCroppedManually)
                                && _cursor.isNull(_cursorIndexOfProductFinish)
                                && _cursor.isNull(_cursorIndexOfFormat)
                                && _cursor.isNull(_cursorIndexOfWrapColour)
                                && _cursor.isNull(_cursorIndexOfWrapImage)
                                && _cursor.isNull(_cursorIndexOfMountColour)
                                && _cursor.isNull(_cursorIndexOfMountPattern)
                                && _cursor.isNull(_cursorIndexOfFrameColour)
                                && _cursor.isNull(_cursorIndexOfCropTopLeftX)
                                && _cursor.isNull(_cursorIndexOfCropTopLeftY)
                                && _cursor.isNull(_cursorIndexOfCropBottomRightX)
                                && _cursor.isNull(_cursorIndexOfCropBottomRightY)
                                && _cursor.isNull(_cursorIndexOfRotationDegrees)
                                && _cursor.isNull(_cursorIndexOfZoomFactor)
                                && _cursor.isNull(_cursorIndexOfCheckedForSize)
                                && _cursor.isNull(_cursorIndexOfBasketItemId)
                                && _cursor.isNull(_cursorIndexOfOriginalOrientation)
                                && _cursor.isNull(_cursorIndexOfChecksum)
                                && _cursor.isNull(_cursorIndexOfUploadStatus))) {
                            _tmpImageTransformation = new UploadedImage();
                            _tmpImageTransformation.setId(_cursor.getLong(_cursorIndexOfId));
                            _tmpImageTransformation.setOrder(_cursor.getLong(_cursorIndexOfOrder));
                            _tmpImageTransformation.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                            _tmpImageTransformation.setName(_cursor.getString(_cursorIndexOfName));
                            _tmpImageTransformation.setResource(_cursor.getString(_cursorIndexOfResource));
                            _tmpImageTransformation.setPreviewResource(_cursor.getString(_cursorIndexOfPreviewResource));
                            _tmpImageTransformation.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
                            _tmpImageTransformation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                            _tmpImageTransformation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                            _tmpImageTransformation.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
                            _tmpImageTransformation.setSourceType(ImageSourceTypeConverter.stringToImageSourceType(_cursor.getString(_cursorIndexOfSourceType)));
                            _tmpImageTransformation.setProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getLong(_cursorIndexOfProductId));
                            // Same mapping as findById, with the nullable ids and orientation
                            // unboxed through explicit temporaries: NULL gives null, anything else
                            // the stored number.
                            final Long _tmpProductSizeId;
                            if (_cursor.isNull(_cursorIndexOfProductSizeId)) {
                                _tmpProductSizeId = null;
                            } else {
                                _tmpProductSizeId = _cursor.getLong(_cursorIndexOfProductSizeId);
                            }
                            _tmpImageTransformation.setProductSizeId(_tmpProductSizeId);
                            _tmpImageTransformation.setMediaQuantity(_cursor.getInt(_cursorIndexOfMediaQuantity));
                            _tmpImageTransformation.setMessageTop(_cursor.getString(_cursorIndexOfMessageTop));
                            _tmpImageTransformation.setMessageTopColour(_cursor.getString(_cursorIndexOfMessageTopColour));
                            _tmpImageTransformation.setMessageTopFont(_cursor.getString(_cursorIndexOfMessageTopFont));
                            _tmpImageTransformation.setMessageBottom(_cursor.getString(_cursorIndexOfMessageBottom));
                            _tmpImageTransformation.setMessageBottomColour(_cursor.getString(_cursorIndexOfMessageBottomColour));
                            _tmpImageTransformation.setMessageBottomFont(_cursor.getString(_cursorIndexOfMessageBottomFont));
                            _tmpImageTransformation.setBorderColour(_cursor.getString(_cursorIndexOfBorderColour));
                            final Long _tmpBorderPatternId;
                            if (_cursor.isNull(_cursorIndexOfBorderPatternId)) {
                                _tmpBorderPatternId = null;
                            } else {
                                _tmpBorderPatternId = _cursor.getLong(_cursorIndexOfBorderPatternId);
                            }
                            _tmpImageTransformation.setBorderPatternId(_tmpBorderPatternId);
                            final boolean _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfCroppedManually) != 0;
                            _tmpImageTransformation.setCroppedManually(_tmp);
                            _tmpImageTransformation.setFinish(ProductFinishConverter.stringToProductFinish(_cursor.getString(_cursorIndexOfProductFinish)));
                            _tmpImageTransformation.setFormat(_cursor.getString(_cursorIndexOfFormat));
                            _tmpImageTransformation.setWrapColour(_cursor.getString(_cursorIndexOfWrapColour));
                            final boolean _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfWrapImage) != 0;
                            _tmpImageTransformation.setWrapImage(_tmp_1);
                            _tmpImageTransformation.setMountColour(_cursor.getString(_cursorIndexOfMountColour));
                            _tmpImageTransformation.setMountPattern(_cursor.getString(_cursorIndexOfMountPattern));
                            _tmpImageTransformation.setFrameColour(_cursor.getString(_cursorIndexOfFrameColour));
                            _tmpImageTransformation.setCropTopLeftX(_cursor.getFloat(_cursorIndexOfCropTopLeftX));
                            _tmpImageTransformation.setCropTopLeftY(_cursor.getFloat(_cursorIndexOfCropTopLeftY));
                            _tmpImageTransformation.setCropBottomRightX(_cursor.getFloat(_cursorIndexOfCropBottomRightX));
                            _tmpImageTransformation.setCropBottomRightY(_cursor.getFloat(_cursorIndexOfCropBottomRightY));
                            _tmpImageTransformation.setRotationDegrees(_cursor.getInt(_cursorIndexOfRotationDegrees));
                            _tmpImageTransformation.setZoomFactor(_cursor.getFloat(_cursorIndexOfZoomFactor));
                            _tmpImageTransformation.setCheckedForSize(_cursor.getString(_cursorIndexOfCheckedForSize));
                            final Long _tmpBasketItemId;
                            if (_cursor.isNull(_cursorIndexOfBasketItemId)) {
                                _tmpBasketItemId = null;
                            } else {
                                _tmpBasketItemId = _cursor.getLong(_cursorIndexOfBasketItemId);
                            }
                            _tmpImageTransformation.setBasketItemId(_tmpBasketItemId);
                            final Integer _tmpOriginalOrientation;
                            if (_cursor.isNull(_cursorIndexOfOriginalOrientation)) {
                                _tmpOriginalOrientation = null;
                            } else {
                                _tmpOriginalOrientation = _cursor.getInt(_cursorIndexOfOriginalOrientation);
                            }
                            _tmpImageTransformation.setOriginalOrientation(_tmpOriginalOrientation);
                            _tmpImageTransformation.setChecksum(_cursor.getString(_cursorIndexOfChecksum));
                            _tmpImageTransformation.setUploadStatus(UploadStatusConverter.stringToUploadStatus(_cursor.getString(_cursorIndexOfUploadStatus)));
                        } else {
                            _tmpImageTransformation = null;
                        }
                        // An image row with no matching border pattern yields a null ProductSize
                        // for this Basket only.
                        final ProductSize _tmpSelectedTemplate;
                        if (!(_cursor.isNull(_cursorIndexOfId_1)
                                && _cursor.isNull(_cursorIndexOfImageFilename)
                                && _cursor.isNull(_cursorIndexOfThumbFilename)
                                && _cursor.isNull(_cursorIndexOfSortOrder)
                                && _cursor.isNull(_cursorIndexOfLandscape)
                                && _cursor.isNull(_cursorIndexOfSizeId))) {
                            _tmpSelectedTemplate = new ProductSize();
                            _tmpSelectedTemplate.setId(_cursor.getLong(_cursorIndexOfId_1));
                            _tmpSelectedTemplate.setImageFilename(_cursor.getString(_cursorIndexOfImageFilename));
                            _tmpSelectedTemplate.setThumbFilename(_cursor.getString(_cursorIndexOfThumbFilename));
                            _tmpSelectedTemplate.setOrder(_cursor.getInt(_cursorIndexOfSortOrder));
                            _tmpSelectedTemplate.setOrientation(ProductSizeOrientationConverter.stringToProductSizeOrientation(_cursor.getString(_cursorIndexOfLandscape)));
                            _tmpSelectedTemplate.setCreatedAt(_cursor.getLong(_cursorIndexOfSizeId));
                        } else {
                            _tmpSelectedTemplate = null;
                        }
                        final Product _tmpProduct;
                        if (!(_cursor.isNull(_cursorIndexOfId_2)
                                && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfType)
                                && _cursor.isNull(_cursorIndexOfDescription)
                                && _cursor.isNull(_cursorIndexOfStrapLine)
                                && _cursor.isNull(_cursorIndexOfCollectionName)
                                && _cursor.isNull(_cursorIndexOfCollectionSlug)
                                && _cursor.isNull(_cursorIndexOfProductSlug)
                                && _cursor.isNull(_cursorIndexOfIsBase)
                                && _cursor.isNull(_cursorIndexOfSortOrder_1)
                                && _cursor.isNull(_cursorIndexOfMetaTitle)
                                && _cursor.isNull(_cursorIndexOfMetaDescription)
                                && _cursor.isNull(_cursorIndexOfSeoText)
                                && _cursor.isNull(_cursorIndexOfFinish)
                                && _cursor.isNull(_cursorIndexOfHasBorderColour)
                                && _cursor.isNull(_cursorIndexOfHasBorderPattern)
                                && _cursor.isNull(_cursorIndexOfHasFrame)
                                && _cursor.isNull(_cursorIndexOfFrameColour_1)
                                && _cursor.isNull(_cursorIndexOfHasMessageBottom)
                                && _cursor.isNull(_cursorIndexOfCategoryId)
                                && _cursor.isNull(_cursorIndexOfBundled))) {
                            _tmpProduct = new Product();
                            _tmpProduct.a(_cursor.getLong(_cursorIndexOfId_2));
                            _tmpProduct.a(_cursor.getString(_cursorIndexOfTitle));
                            _tmpProduct.a(ProductTypeConverter.stringToProductType(_cursor.getString(_cursorIndexOfType)));
                            _tmpProduct.b(_cursor.getString(_cursorIndexOfDescription));
                            _tmpProduct.c(_cursor.getString(_cursorIndexOfStrapLine));
                            _tmpProduct.d(_cursor.getString(_cursorIndexOfCollectionName));
                            _tmpProduct.e(_cursor.getString(_cursorIndexOfCollectionSlug));
                            _tmpProduct.f(_cursor.getString(_cursorIndexOfProductSlug));
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsBase)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                            }
                            final Boolean _tmp_3;
                            _tmp_3 = _tmp_2 == null ? null : _tmp_2 != 0;
                            _tmpProduct.a(_tmp_3);
                            _tmpProduct.a(_cursor.getInt(_cursorIndexOfSortOrder_1));
                            _tmpProduct.h(_cursor.getString(_cursorIndexOfMetaTitle));
                            _tmpProduct.i(_cursor.getString(_cursorIndexOfMetaDescription));
                            _tmpProduct.j(_cursor.getString(_cursorIndexOfSeoText));
                            _tmpProduct.k(_cursor.getString(_cursorIndexOfFinish));
                            final boolean _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfHasBorderColour) != 0;
                            _tmpProduct.a(_tmp_4);
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHasBorderPattern) != 0;
                            _tmpProduct.b(_tmp_5);
                            final boolean _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfHasFrame) != 0;
                            _tmpProduct.c(_tmp_6);
                            _tmpProduct.l(_cursor.getString(_cursorIndexOfFrameColour_1));
                            final boolean _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfHasMessageBottom) != 0;
                            _tmpProduct.d(_tmp_7);
                            _tmpProduct.g(_cursor.getString(_cursorIndexOfCategoryId));
                            final Integer _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfBundled)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfBundled);
                            }
                            final Boolean _tmp_9;
                            _tmp_9 = _tmp_8 == null ? null : _tmp_8 != 0;
                            _tmpProduct.b(_tmp_9);
                        } else {
                            _tmpProduct = null;
                        }
                        final ProductSpec _tmpProductSpec;
                        if (!(_cursor.isNull(_cursorIndexOfId_3)
                                && _cursor.isNull(_cursorIndexOfName_1)
                                && _cursor.isNull(_cursorIndexOfSku)
                                && _cursor.isNull(_cursorIndexOfWidth_1)
                                && _cursor.isNull(_cursorIndexOfHeight_1)
                                && _cursor.isNull(_cursorIndexOfImageBleed)
                                && _cursor.isNull(_cursorIndexOfWrapDepth)
                                && _cursor.isNull(_cursorIndexOfMountBleed)
                                && _cursor.isNull(_cursorIndexOfMountWidth)
                                && _cursor.isNull(_cursorIndexOfMountHeight)
                                && _cursor.isNull(_cursorIndexOfFrameWidth)
                                && _cursor.isNull(_cursorIndexOfFrameHeight)
                                && _cursor.isNull(_cursorIndexOfFrameDepth)
                                && _cursor.isNull(_cursorIndexOfFrameThickness)
                                && _cursor.isNull(_cursorIndexOfMinSet)
                                && _cursor.isNull(_cursorIndexOfMinWidth)
                                && _cursor.isNull(_cursorIndexOfMinHeight)
                                && _cursor.isNull(_cursorIndexOfMinDpi)
                                && _cursor.isNull(_cursorIndexOfBorderTop)
                                && _cursor.isNull(_cursorIndexOfBorderRight)
                                && _cursor.isNull(_cursorIndexOfBorderBottom)
                                && _cursor.isNull(_cursorIndexOfBorderLeft)
                                && _cursor.isNull(_cursorIndexOfBorderColour_1)
                                && _cursor.isNull(_cursorIndexOfIsLowQuality)
                                && _cursor.isNull(_cursorIndexOfProductId_1))) {
                            _tmpProductSpec = new ProductSpec();
                            _tmpProductSpec.a(_cursor.getLong(_cursorIndexOfId_3));
                            _tmpProductSpec.a(_cursor.getString(_cursorIndexOfName_1));
                            _tmpProductSpec.b(_cursor.getString(_cursorIndexOfSku));
                            _tmpProductSpec.a(_cursor.getDouble(_cursorIndexOfWidth_1));
                            _tmpProductSpec.b(_cursor.getDouble(_cursorIndexOfHeight_1));
                            _tmpProductSpec.a(_cursor.getInt(_cursorIndexOfImageBleed));
                            _tmpProductSpec.b(_cursor.getInt(_cursorIndexOfWrapDepth));
                            _tmpProductSpec.c(_cursor.getInt(_cursorIndexOfMountBleed));
                            _tmpProductSpec.d(_cursor.getInt(_cursorIndexOfMountWidth));
                            _tmpProductSpec.e(_cursor.getInt(_cursorIndexOfMountHeight));
                            _tmpProductSpec.f(_cursor.getInt(_cursorIndexOfFrameWidth));
                            _tmpProductSpec.g(_cursor.getInt(_cursorIndexOfFrameHeight));
                            _tmpProductSpec.h(_cursor.getInt(_cursorIndexOfFrameDepth));
                            _tmpProductSpec.i(_cursor.getInt(_cursorIndexOfFrameThickness));
                            _tmpProductSpec.j(_cursor.getInt(_cursorIndexOfMinSet));
                            _tmpProductSpec.c(_cursor.getDouble(_cursorIndexOfMinWidth));
                            _tmpProductSpec.d(_cursor.getDouble(_cursorIndexOfMinHeight));
                            _tmpProductSpec.k(_cursor.getInt(_cursorIndexOfMinDpi));
                            _tmpProductSpec.l(_cursor.getInt(_cursorIndexOfBorderTop));
                            _tmpProductSpec.m(_cursor.getInt(_cursorIndexOfBorderRight));
                            _tmpProductSpec.n(_cursor.getInt(_cursorIndexOfBorderBottom));
                            _tmpProductSpec.o(_cursor.getInt(_cursorIndexOfBorderLeft));
                            _tmpProductSpec.c(_cursor.getString(_cursorIndexOfBorderColour_1));
                            final boolean _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsLowQuality) != 0;
                            _tmpProductSpec.a(_tmp_10);
                            _tmpProductSpec.b(_cursor.getLong(_cursorIndexOfProductId_1));
                        } else {
                            _tmpProductSpec = null;
                        }
                        // A new Basket per row; rows are never merged, so two images of one basket
                        // item give two Baskets.
                        final Basket _item;
                        _item = new Basket();
                        _item.setProduct(_tmpImageTransformation);
                        _item.setShipping(_tmpSelectedTemplate);
                        _item.setAddress(_tmpProduct);
                        _item.setDiscount(_tmpProductSpec);
                        _result.add(_item);
                    }
                    // Marked successful only after the whole cursor is read, so an exception while
                    // mapping any row ends the transaction unsuccessfully and no list is emitted.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Null when the query itself threw; otherwise the cursor is closed before the
                    // transaction ends.
                    if (_cursor != null) {
                        _cursor.close();
                    }
                    __db.endTransaction();
                }
            }

            // Returns the pooled query to Room only when this callable is collected, so
            // resubscribing still finds the statement bound.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row whose id is in the list with a single statement sized to the list. Because
     * the SQL text depends on the size, it is compiled on each call rather than taken from a
     * shared statement.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM image_transformations WHERE image_transformations_id IN( ");
        // Adds one placeholder per id, separated by commas: three ids give IN( ?,?,? ).
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(" )");
        final String _sql = _stringBuilder.toString();
        // Compiled before the transaction opens; the placeholder count matches ids.size(), so
        // every one of them is bound in the loop below.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int argIndex = 1;
        // Placeholders are numbered from 1 in list order. A null element binds NULL, which matches
        // no row because NULL never equals an id in SQL.
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(argIndex);
            } else {
                _stmt.bindLong(argIndex, _item.longValue());
            }
            argIndex++;
        }
        // Binding is done before the transaction; only the execution runs inside it.
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is not returned; ids that are absent from the table are
            // simply not matched.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets one upload status on every row whose checksum is in the list and returns how many rows
     * changed. Several rows sharing a checksum are all updated.
     */
    @Override
    public int updateUploadStatusByChecksums(String uploadStatus, List<String> checksums) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The status placeholder comes first in the text, so it is bound at index 1 and the
        // checksums from index 2 on.
        _stringBuilder.append("UPDATE image_transformations SET image_transformations_upload_status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE image_transformations_checksum IN ( ");
        // Example: a list of two checksums gives IN ( ?,? ), with the status bound at 1 and the
        // two checksums at 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, checksums.size());
        _stringBuilder.append(" )");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int argIndex = 1;
        // uploadStatus is bound as given, without the UploadStatusConverter the adapters use, so
        // it has to already be in the converter's text form for the readers to get the enum back.
        // Passing null writes NULL to the status.
        if (uploadStatus == null) {
            _stmt.bindNull(argIndex);
        } else {
            _stmt.bindString(argIndex, uploadStatus);
        }
        argIndex++;
        // Checksums are bound in list order; a null element binds NULL and matches no row.
        for (String _item : checksums) {
            if (_item == null) {
                _stmt.bindNull(argIndex);
            } else {
                _stmt.bindString(argIndex, _item);
            }
            argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows whose status was set; it is returned
            // only after the success mark, so a thrown update is rolled back and reported as an
            // exception.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }
}
