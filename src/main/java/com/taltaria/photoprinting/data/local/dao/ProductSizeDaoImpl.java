/*
 * Persists ProductSpec rows in the product_size table through Room's adapter classes. The
 * constructor builds one prepared-statement holder per kind of write, each pairing a SQL string
 * with a bind method that fills its ? slots in column order. The public methods run a holder
 * inside a begin, mark-successful, end transaction, so an exception thrown mid-write leaves the
 * table as it was. The bulk delete uses a shared compiled statement that has to be acquired before
 * and released after each run.
 */
package com.taltaria.photoprinting.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.taltaria.photoprinting.data.local.entity.ProductSpec;

import java.util.List;

public class ProductSizeDaoImpl extends ClearableDao {
    /**
     * Handed to each adapter so it can compile its statement, and used for the transaction calls
     * around every public write below.
     */
    private final RoomDatabase __database;
    /**
     * Holds the INSERT OR REPLACE statement used by both insert and insertAll.
     */
    private final EntityInsertionAdapter __insertionAdapter;
    /**
     * Its statement matches a row by product_size_id alone, the only value its bind sets.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapter;
    /**
     * Used by update; binds all 25 columns plus the key again for the WHERE clause, 26 slots in
     * total.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapter;
    /**
     * Shared compiled DELETE FROM product_size; deleteAll borrows it with acquire and hands it
     * back with release.
     */
    private final SharedSQLiteStatement __deleteAllStatement;

    /**
     * Builds the four statement holders once per DAO instance, so every later call reuses them.
     */
    public ProductSizeDaoImpl(RoomDatabase database) {
        this.__database = database;
        this.__insertionAdapter = new EntityInsertionAdapter<ProductSpec>(database) {
            public void bind(SupportSQLiteStatement statement, ProductSpec size) {
                // Slot numbers follow the column list in createQuery: slot 1 is product_size_id
                // and slot 25 is product_size_product_id, so adding a column means editing both
                // places at the same position.
                statement.bindLong(1, size.getId());
                // A null name is stored as SQL NULL rather than passed to bindString; sku and
                // border colour get the same treatment.
                if (size.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, size.getName());
                }

                if (size.getSku() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, size.getSku());
                }

                // Width, height, min width and min height are bound as doubles; the bleed, mount,
                // frame, border, min_set and min_dpi values go through bindLong.
                statement.bindDouble(4, size.getWidth());
                statement.bindDouble(5, size.getHeight());
                statement.bindLong(6, size.getImageBleed());
                statement.bindLong(7, size.getWrapDepth());
                statement.bindLong(8, size.getMountBleed());
                statement.bindLong(9, size.getMountWidth());
                statement.bindLong(10, size.getMountHeight());
                statement.bindLong(11, size.getFrameWidth());
                statement.bindLong(12, size.getFrameHeight());
                statement.bindLong(13, size.getFrameDepth());
                statement.bindLong(14, size.getFrameThickness());
                statement.bindLong(15, size.getMinSet());
                statement.bindDouble(16, size.getMinWidth());
                statement.bindDouble(17, size.getMinHeight());
                statement.bindLong(18, size.getMinDpi());
                statement.bindLong(19, size.getBorderTop());
                statement.bindLong(20, size.getBorderRight());
                statement.bindLong(21, size.getBorderBottom());
                statement.bindLong(22, size.getBorderLeft());
                if (size.getBorderColour() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, size.getBorderColour());
                }

                // The boolean is stored as an integer: true becomes 1 and false becomes 0 in
                // product_size_is_low_quality.
                statement.bindLong(24, (long) (size.isLowQuality() ? 1 : 0));
                statement.bindLong(25, size.getProductId());
            }

            // With INSERT OR REPLACE, a spec whose product_size_id already exists replaces that
            // row instead of failing; inserting id 7 twice leaves one row holding the second
            // spec's values.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `product_size`(`product_size_id`,`product_size_name`,`product_size_sku`,`product_size_width`,`product_size_height`,`product_size_image_bleed`,`product_size_wrap_depth`,`product_size_mount_bleed`,`product_size_mount_width`,`product_size_mount_height`,`product_size_frame_width`,`product_size_frame_height`,`product_size_frame_depth`,`product_size_frame_thickness`,`product_size_min_set`,`product_size_min_width`,`product_size_min_height`,`product_size_min_dpi`,`product_size_border_top`,`product_size_border_right`,`product_size_border_bottom`,`product_size_border_left`,`product_size_border_colour`,`product_size_is_low_quality`,`product_size_product_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<ProductSpec>(database) {
            public void bind(SupportSQLiteStatement statement, ProductSpec size) {
                statement.bindLong(1, size.getId());
            }

            public String createQuery() {
                return "DELETE FROM `product_size` WHERE `product_size_id` = ?";
            }
        };
        // Slots 1 to 25 mirror the insertion binding exactly, so the two bind methods must change
        // together.
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ProductSpec>(database) {
            public void bind(SupportSQLiteStatement statement, ProductSpec size) {
                statement.bindLong(1, size.getId());
                if (size.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, size.getName());
                }

                if (size.getSku() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, size.getSku());
                }

                statement.bindDouble(4, size.getWidth());
                statement.bindDouble(5, size.getHeight());
                statement.bindLong(6, size.getImageBleed());
                statement.bindLong(7, size.getWrapDepth());
                statement.bindLong(8, size.getMountBleed());
                statement.bindLong(9, size.getMountWidth());
                statement.bindLong(10, size.getMountHeight());
                statement.bindLong(11, size.getFrameWidth());
                statement.bindLong(12, size.getFrameHeight());
                statement.bindLong(13, size.getFrameDepth());
                statement.bindLong(14, size.getFrameThickness());
                statement.bindLong(15, size.getMinSet());
                statement.bindDouble(16, size.getMinWidth());
                statement.bindDouble(17, size.getMinHeight());
                statement.bindLong(18, size.getMinDpi());
                statement.bindLong(19, size.getBorderTop());
                statement.bindLong(20, size.getBorderRight());
                statement.bindLong(21, size.getBorderBottom());
                statement.bindLong(22, size.getBorderLeft());
                if (size.getBorderColour() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, size.getBorderColour());
                }

                statement.bindLong(24, (long) (size.isLowQuality() ? 1 : 0));
                statement.bindLong(25, size.getProductId());
                // id again for the WHERE clause
                statement.bindLong(26, size.getId());
            }

            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort the statement and throw,
                // which skips setTransactionSuccessful in update. Because product_size_id is also
                // in SET with the same value as the WHERE key, the key itself does not change
                // here.
                return "UPDATE OR ABORT `product_size` SET `product_size_id` = ?,`product_size_name` = ?,`product_size_sku` = ?,`product_size_width` = ?,`product_size_height` = ?,`product_size_image_bleed` = ?,`product_size_wrap_depth` = ?,`product_size_mount_bleed` = ?,`product_size_mount_width` = ?,`product_size_mount_height` = ?,`product_size_frame_width` = ?,`product_size_frame_height` = ?,`product_size_frame_depth` = ?,`product_size_frame_thickness` = ?,`product_size_min_set` = ?,`product_size_min_width` = ?,`product_size_min_height` = ?,`product_size_min_dpi` = ?,`product_size_border_top` = ?,`product_size_border_right` = ?,`product_size_border_bottom` = ?,`product_size_border_left` = ?,`product_size_border_colour` = ?,`product_size_is_low_quality` = ?,`product_size_product_id` = ? WHERE `product_size_id` = ?";
            }
        };
        // No placeholders, so the same compiled statement can be reused by every deleteAll call.
        this.__deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM product_size";
            }
        };
    }

    @Override
    public List<Long> insertAll(List<ProductSpec> sizes) {
        // One transaction around the whole batch: if any row throws, endTransaction runs without
        // setTransactionSuccessful and none of the batch is kept.
        this.__database.beginTransaction();

        List ids;
        try {
            // Ids come back in the same order as the input list.
            ids = this.__insertionAdapter.insertAndReturnIdsList(sizes);
            this.__database.setTransactionSuccessful();
        } finally {
            // Reached on every path, including after an exception, so the transaction is not left
            // open on this thread.
            this.__database.endTransaction();
        }

        return ids;
    }

    @Override
    public long insert(ProductSpec size) {
        this.__database.beginTransaction();

        long id;
        try {
            // insertAndReturnId yields the SQLite row id of the inserted or replacing row.
            id = this.__insertionAdapter.insertAndReturnId(size);
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }

        return id;
    }

    @Override
    public int update(ProductSpec size) {
        this.__database.beginTransaction();

        int count;
        try {
            // handle returns the number of rows changed, so 0 means no row had this id.
            count = this.__updateAdapter.handle(size) + 0;
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
        }

        return count;
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction begins and released in the finally block after it ends,
        // so the shared statement goes back even when the delete throws.
        SupportSQLiteStatement statement = this.__deleteAllStatement.acquire();
        this.__database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__database.setTransactionSuccessful();
        } finally {
            this.__database.endTransaction();
            this.__deleteAllStatement.release(statement);
        }
    }
}
