/*
 * Moves the schema from version 3 to 4 by adding a non-null integer column to addresses.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration3To4 {

    public static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every existing address row receives 1 here, not 0.
            database.execSQL("ALTER TABLE addresses ADD COLUMN addresses_synced INTEGER NOT NULL DEFAULT 1");
        }
    };

}
