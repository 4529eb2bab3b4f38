/*
 * Wraps a response whose "data" array holds full product objects; BaseResponse supplies any shared
 * keys.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ProductListResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no "data" key or when its value is not an array.
     */
    @JsonField(name = "data")
    private List<ProductFullResponse> products;

    public List<ProductFullResponse> getProducts() {
        return products;
    }

    public void setProducts(List<ProductFullResponse> products) {
        this.products = products;
    }

}
