/*
 * Builds the Room database behind AppDatabase in the file named by the given string, registering
 * schema migrations that chain from version 1 up to 11 and allowing queries on the main thread.
 */
package com.taltaria.photoprinting.di.module;

import static com.taltaria.photoprinting.data.local.migration.Migration10To11.MIGRATION_10_11;
import static com.taltaria.photoprinting.data.local.migration.Migration1To2.MIGRATION_1_2;
import static com.taltaria.photoprinting.data.local.migration.Migration2To3.MIGRATION_2_3;
import static com.taltaria.photoprinting.data.local.migration.Migration3To4.MIGRATION_3_4;
import static com.taltaria.photoprinting.data.local.migration.Migration4To5.MIGRATION_4_5;
import static com.taltaria.photoprinting.data.local.migration.Migration5To6.MIGRATION_5_6;
import static com.taltaria.photoprinting.data.local.migration.Migration6To7.MIGRATION_6_7;
import static com.taltaria.photoprinting.data.local.migration.Migration7To8.MIGRATION_7_8;
import static com.taltaria.photoprinting.data.local.migration.Migration8To9.MIGRATION_8_9;
import static com.taltaria.photoprinting.data.local.migration.Migration9To10.MIGRATION_9_10;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;

public class DatabaseModule {

  /**
   * Package-private so that AppDatabaseFactory in the same package can call it. Each call builds a
   * separate AppDatabase object, so sharing one instance depends on the caller.
   */
  AppDatabase buildAppDatabase(Context application) {
    // Room picks migrations by each one's start and end versions, so the listing order does not
    // matter, but a gap in the chain makes opening an older database fail. allowMainThreadQueries
    // turns off Room's check that throws when a query runs on the main thread.
    return Room.databaseBuilder(application, AppDatabase.class, "super_snaps.sqlite3")
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3,
            MIGRATION_3_4, MIGRATION_4_5,
            MIGRATION_5_6, MIGRATION_6_7,
            MIGRATION_7_8, MIGRATION_8_9,
            MIGRATION_9_10, MIGRATION_10_11)
        .allowMainThreadQueries().build();
  }
}
