/*
 * Base of the reply types here; the subclasses add a data field and inherit these two fields,
 * which the base mapper fills.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This class is used for a response which would have a status_code and error_message.
 */
@JsonObject
public class BaseResponse {

    /**
     * Stays 0 when the JSON has no status_code; a subclass may override the accessors to keep its
     * own copy.
     */
    @JsonField (name = "status_code")
    private int statusCode;

    @JsonField (name = "error_message")
    private String errorMessage;


    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
