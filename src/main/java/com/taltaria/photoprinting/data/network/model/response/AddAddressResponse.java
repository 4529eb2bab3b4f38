/*
 * Reply to adding an address: the base status and error fields plus a data object holding the new
 * address id as a long.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AddAddressResponse extends BaseResponse {

    /**
     * Null until the JSON has a data object, and it stays null when data was JSON null.
     */
    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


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
