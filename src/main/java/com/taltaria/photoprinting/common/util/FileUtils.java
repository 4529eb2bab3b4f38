/*
 * Streams a file through an MD5 digest in 8 KB chunks and returns the hash as 32 lowercase hex
 * characters, or null when the file can't be opened or read.
 */
package com.taltaria.photoprinting.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 checksum of a local image file, as lowercase hex; the upload sends it as the image's checksum.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String encode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros and prints a negative byte as its unsigned value, so
                // byte -16 becomes 'f0' and the 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Gives the same result as encode, null included.
     */
    public static String getFileInfo(File file) {
        return encode(file);
    }
}
