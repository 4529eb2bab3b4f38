/*
 * Unchecked exception signalling a failed image upload, carrying its message.
 */
package com.taltaria.photoprinting.data.repository.exception;

public class UploadImageException extends RuntimeException {
    public UploadImageException(String message) {
        super(message);
    }
}
