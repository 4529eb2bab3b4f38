/*
 * Restores backed-up files through the standard helper, then deletes any restored file whose
 * absolute path contains "Hawk" or "first_launch".
 */
package com.taltaria.photoprinting.presentation.utils;

import android.app.backup.BackupAgentHelper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class CustomBackupAgent extends BackupAgentHelper {
    @Override
    public void onRestoreFile(ParcelFileDescriptor data, long size,
            File destination, int type, long mode, long mtime)
            throws IOException {
        // The superclass writes the file first, so the deletion has to come after it; removing the
        // file any earlier would leave the restore to write it back.
        super.onRestoreFile(data, size, destination, type, mode, mtime);

        // Stored app state and the first-launch marker are not kept across restores
        if (destination.getAbsolutePath().contains("Hawk") || destination.getAbsolutePath().contains("first_launch")) {
            destination.delete();
        }
    }
}
