/*
 * Error payload holding a message and a list of error strings.
 */
package com.taltaria.photoprinting.data.network.config;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonObject
public class ResponseError {

    @JsonField(name = {"error_message", "message"})
    String message;

    @JsonField(name = "errors")
    List<String> errors = new ArrayList<>();

    public ResponseError(String... errors) {
        Collections.addAll(this.errors, errors);
    }

    /**
     * Prefers the first listed error. With errors ["Card declined"] and message "Failed" it
     * returns "Card declined"; with an empty or null list it returns message.
     */
    public String getErrorMessage() {
        if (errors != null && errors.size() != 0)
            return errors.get(0);
        return message;
    }
}
