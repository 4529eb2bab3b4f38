/*
 * Moves the Room schema from version 1 to 2 by adding two columns to the addresses table.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration1To2 {

    public static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE addresses ADD COLUMN addresses_user_id TEXT");
            // SQLite accepts NOT NULL on an added column only with a default, so existing
            // addresses get 0.
            database.execSQL("ALTER TABLE addresses ADD COLUMN addresses_server_id INTEGER NOT NULL DEFAULT 0");
        }
    };

}
