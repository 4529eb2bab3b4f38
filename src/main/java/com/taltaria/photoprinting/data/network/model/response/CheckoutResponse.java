/*
 * Reply to a checkout: a data object with the order id and success flag, and a status code stored
 * in this class's own field rather than the parent's.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CheckoutResponse extends BaseResponse{

    @JsonField(name = "data")
    private Data data;
    // Own copy of status_code; the status code accessors below use it instead of the parent's.
    @JsonField (name = "status_code")
    private int statusCode2;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Overridden to read the subclass field, so code holding this as a BaseResponse still sees the
     * checkout status; the parent's own statusCode stays 0.
     */
    @Override
    public int getStatusCode() {
        return statusCode2;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode2 = statusCode;
    }

    /**
     * The result of a checkout: the order id as a long and whether it succeeded, which default to
     * 0 and false.
     */
    @JsonObject
    public static class Data{
        @JsonField(name = "order_id")
        private long orderId;
        @JsonField(name = "success")
        private boolean success;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
