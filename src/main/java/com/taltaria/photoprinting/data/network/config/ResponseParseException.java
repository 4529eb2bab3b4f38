package com.taltaria.photoprinting.data.network.config;

/**
 * Exception if ResponseBody could not be parsed.
 */
public class ResponseParseException extends RuntimeException {
}
