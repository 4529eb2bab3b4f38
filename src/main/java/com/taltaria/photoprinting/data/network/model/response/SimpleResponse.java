package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * SimpleResponse.java
 * <p>
 * This response just passes the value of data fields and should be used only for the
 * requests in which no additional information besides data is retrieved.
 * </p>
 */
@JsonObject
public class SimpleResponse extends BaseResponse {

    /**
     * The "data" key is read as a boolean. A missing or non-boolean value gives false, so false
     * cannot be told apart from absence.
     */
    @JsonField(name = "data")
    private boolean simpleResult;

    public boolean getSimpleResult() {
        return simpleResult;
    }

    public void setSimpleResult(boolean simpleResult) {
        this.simpleResult = simpleResult;
    }
}
