/*
 * Carries the single code value of an add-discount request body under the JSON key "code".
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Definition of AddDiscountToOrderRequest
 */
@JsonObject
public class AddDiscountToOrderRequest extends PlaceholderRequest {

    @JsonField(name = "code")
    private String code;

    /**
     * Needed for @JsonObject
     */
    public AddDiscountToOrderRequest() {
    }

    /**
     * The code is stored as given. A null code makes the mapper leave the key out.
     */
    public AddDiscountToOrderRequest(final String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }
}
