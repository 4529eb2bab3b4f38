/*
 * Runtime exception that pairs a message with a numeric status code given at construction.
 */
package com.taltaria.photoprinting.data.network.exception;

public class ServerError extends RuntimeException {

    private int statusCode;

    public ServerError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
