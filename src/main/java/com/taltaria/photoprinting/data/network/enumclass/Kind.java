package com.taltaria.photoprinting.data.network.enumclass;

public enum Kind {

    /**
     * An {@link java.io.IOException} occurred while communicating to the server.
     */
    NETWORK,
    /**
     * An error response was received from the server.
     */
    HTTP,
    /**
     * Failure reported through the serverError factory, which keeps the original throwable as the
     * cause.
     */
    SERVER,
    UNEXPECTED
}
