/*
 * Moves the schema from version 9 to 10, adding one column to products and one to shipping_coasts.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration9To10 {

    public static Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns have defaults but no NOT NULL, so existing rows get 0 or 0.0 while
            // later inserts may store NULL.
            database.execSQL("ALTER TABLE products ADD COLUMN products_bundle INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE shipping_coasts ADD COLUMN shipping_coasts_additional_price REAL DEFAULT 0.0");
        }
    };

}
