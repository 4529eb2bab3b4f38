/*
 * Response that adds a nested Data object, holding only address_id, to the fields inherited from
 * BaseResponse.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * UpdateAddressResponse.java
 * <p>
 * Response containing the ID of the address.
 * </p>
 */
@JsonObject
public class UpdateAddressResponse extends BaseResponse {

    /**
     * Null when the reply lacks "data" or sends it as null, so callers must check it before
     * reading the id.
     */
    @JsonField(name = "data")
    private Data addressData;

    public Data getAddressData() {
        return addressData;
    }

    public void setAddressData(Data addressData) {
        this.addressData = addressData;
    }

    /**
     * Static nested class, so the mapper can create it without an enclosing instance.
     */
    @JsonObject
    public static class Data {

        @JsonField(name = "address_id")
        private long addressId;

        public long getAddressId() {
            return addressId;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }
    }
}
