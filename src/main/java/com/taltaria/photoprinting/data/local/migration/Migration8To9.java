/*
 * Moves the schema from version 8 to 9, adding a nullable integer column to both basket_items and
 * order_buckets.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration8To9 {

    public static Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE basket_items ADD COLUMN basket_items_date_created INTEGER");
            // Needs order_buckets to exist already, which the 5-to-6 migration creates.
            database.execSQL("ALTER TABLE order_buckets ADD COLUMN order_bucket_discount_applied_time INTEGER");
        }
    };

}
