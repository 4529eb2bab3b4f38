/*
 * Response whose "data" member is kept as a Boolean, so it can be true, false, or null when absent
 * or null, alongside the fields it inherits.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DeleteAddressResponse extends BaseResponse{

    @JsonField(name = "data")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
