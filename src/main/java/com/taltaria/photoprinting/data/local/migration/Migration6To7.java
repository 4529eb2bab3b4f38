/*
 * Moves the schema from version 6 to 7 by adding an integer column to addresses.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration6To7 {

    public static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No default is given, so existing rows hold NULL.
            database.execSQL("ALTER TABLE addresses ADD COLUMN addresses_last_used INTEGER");
        }
    };

}
