/*
 * Moves the schema from version 2 to 3, adding two non-null integer columns and one text column to
 * basket_items, and one text column to image_transformations.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration2To3 {

    public static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows already in basket_items get 0 for both integer columns, while the added text
            // columns start as NULL.
            database.execSQL("ALTER TABLE basket_items ADD COLUMN basket_items_order_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE basket_items ADD COLUMN basket_items_order_product_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE basket_items ADD COLUMN basket_items_order_status TEXT");
            database.execSQL("ALTER TABLE image_transformations ADD COLUMN image_transformations_checksum TEXT");
        }
    };

}
