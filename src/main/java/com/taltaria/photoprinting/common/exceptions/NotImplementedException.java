package com.taltaria.photoprinting.common.exceptions;

/**
 * Thrown when a feature is not implemented.
 *
 */
public class NotImplementedException extends RuntimeException {

}
