/*
 * Wraps the discounts sent under the JSON key "data". After parsing, a null list means "data" was
 * absent or not an array, and an empty list means it was [].
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class DiscountListResponse {

    @JsonField(name = "data")
    private List<DiscountResponse> discounts;

    public List<DiscountResponse> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountResponse> discounts) {
        this.discounts = discounts;
    }
}
