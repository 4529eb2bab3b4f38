/*
 * Upgrades the Room database from schema version 10 to 11 by adding an integer column to
 * image_transformations.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration10To11 {

    public static Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows already in the table get 0, and later inserts may still store NULL.
            database.execSQL("ALTER TABLE image_transformations ADD COLUMN image_transformations_original_orientation INTEGER DEFAULT 0");
        }
    };

}
