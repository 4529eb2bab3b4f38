/*
 * Moves the schema from version 7 to 8 by adding a text column to image_transformations.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration7To8 {

    public static Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows get NULL because no default is given.
            database.execSQL("ALTER TABLE image_transformations ADD COLUMN image_transformations_upload_status TEXT");
        }
    };

}
