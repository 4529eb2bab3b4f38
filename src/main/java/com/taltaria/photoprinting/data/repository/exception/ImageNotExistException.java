package com.taltaria.photoprinting.data.repository.exception;

/**
 * return when image not exist
 */

public class ImageNotExistException extends RuntimeException {
}
