/*
 * Moves the schema from version 4 to 5, adding one text column to products and four columns to
 * orders.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration4To5 {

    public static Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE products ADD COLUMN products_frame_color TEXT");
            // Existing orders get 0 here, while frame_color below stays NULL.
            database.execSQL("ALTER TABLE orders ADD COLUMN has_frame INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE orders ADD COLUMN frame_color TEXT");
            // Both REAL columns need the 0.0 default because SQLite refuses to add a NOT NULL
            // column without one.
            database.execSQL("ALTER TABLE orders ADD COLUMN order_frame_width REAL NOT NULL DEFAULT 0.0");
            database.execSQL("ALTER TABLE orders ADD COLUMN order_frame_height REAL NOT NULL DEFAULT 0.0");
        }
    };

}
