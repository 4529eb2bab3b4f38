/*
 * Creates the order_buckets table when upgrading from schema version 5 to 6; no existing rows are
 * copied or changed.
 */
package com.taltaria.photoprinting.data.local.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public class Migration5To6 {

    public static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps any table of this name that is already present as it is, and
            // Room then checks the result against the schema it expects. AUTOINCREMENT stops
            // SQLite from reusing the id of a deleted row. Amounts use REAL with 0.0 defaults,
            // order_bucket_vat and the currency and discount ids use INTEGER with 0 defaults, and
            // the text columns allow NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS order_buckets (order_bucket_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "order_bucket_order_id INTEGER NOT NULL DEFAULT 0, " +
                            "order_bucket_total REAL NOT NULL DEFAULT 0.0, " +
                            "order_bucket_shipping REAL NOT NULL DEFAULT 0.0, " +
                            "order_bucket_vat INTEGER NOT NULL DEFAULT 0, " +
                            "order_bucket_discount REAL NOT NULL DEFAULT 0.0, " +
                            "order_bucket_subtotal REAL NOT NULL DEFAULT 0.0, " +
                            "order_bucket_discount_code TEXT, " +
                            "order_bucket_card_last_4 TEXT, " +
                            "order_bucket_phone TEXT, " +
                            "order_bucket_email TEXT, " +
                            "order_bucket_surname TEXT, " +
                            "order_bucket_name TEXT, " +
                            "order_bucket_currency_id INTEGER NOT NULL DEFAULT 0, " +
                            "order_bucket_status TEXT, " +
                            "order_bucket_discount_id INTEGER NOT NULL DEFAULT 0, " +
                            "order_bucket_user_id TEXT, " +
                            "order_bucket_user_type TEXT)");
        }
    };

}
