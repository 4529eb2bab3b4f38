/*
 * Checks that DatabaseModule.buildAppDatabase creates the app's Room database at schema version
 * 11, and that it upgrades an existing version 10 file in place. setUp deletes the file before
 * each test, so both tests start with no database on disk. openFile reopens the same file through
 * the plain SQLite API, outside Room, so a test can read or rewrite its version and schema while
 * Room has it closed.
 */
package com.taltaria.photoprinting.di.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseModuleTest {

    /**
     * The tests read and delete the file by this name, so it has to be the name the database
     * module gives Room; otherwise openFile, which opens without a create flag, fails on a missing
     * file.
     */
    private static final String NAME = "super_snaps.sqlite3";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(NAME);
    }

    @Test
    public void createsTheDatabaseFileAtVersion11() {
        AppDatabase db = new DatabaseModule().buildAppDatabase(context);
        // Room opens its file lazily, so asking for the writable database is the step that creates
        // the file here and stamps its version.
        assertEquals(11, db.getOpenHelper().getWritableDatabase().getVersion());
        // Room's connection is closed before openFile, so the raw connection is the only one on
        // the file.
        db.close();
        SQLiteDatabase file = openFile();
        assertEquals(11, file.getVersion());
        file.close();
    }

    // The version 10 file is the created schema minus the column that MIGRATION_10_11 adds.
    @Test
    public void migratesAVersion10FileTo11AndKeepsItsRows() {
        AppDatabase db = new DatabaseModule().buildAppDatabase(context);
        UploadedImage image = new UploadedImage();
        image.setChecksum("c1");
        image.setOriginalOrientation(7);
        db.getImageTransformationDao().insert(image);
        db.close();
        SQLiteDatabase file = openFile();
        file.execSQL("ALTER TABLE image_transformations DROP COLUMN image_transformations_original_orientation");
        // Dropping the column and stamping version 10 leaves a file recorded below Room's 11, so
        // the next open must run the 10-to-11 migration; the row inserted above stays in the
        // table.
        file.setVersion(10);
        file.close();

        db = new DatabaseModule().buildAppDatabase(context);
        // Opening the writable database here is what triggers the migration on the version 10
        // file.
        SupportSQLiteDatabase migrated = db.getOpenHelper().getWritableDatabase();
        assertEquals(11, migrated.getVersion());
        Cursor cursor = migrated.query("SELECT image_transformations_checksum, image_transformations_original_orientation FROM image_transformations");
        // A new cursor sits before the first row, so it is moved there before column 0 (checksum)
        // and column 1 (orientation) are read.
        cursor.moveToFirst();
        assertEquals(1, cursor.getCount());
        assertEquals("c1", cursor.getString(0));
        // The 7 stored earlier was lost with the dropped column, so the old row reads 0 in the
        // column the migration adds back.
        assertEquals(0, cursor.getInt(1));
        cursor.close();
        db.close();
    }

    private SQLiteDatabase openFile() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
