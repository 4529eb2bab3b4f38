/*
 * Holds one shipping option: an id, a name and description, a price with a currency code, a region
 * id and name, and additional_product_price, along with the fields inherited from BaseResponse.
 * Each @JsonField name links a JSON key to a field. The companion mapper reads and writes those
 * fields only through the getters and setters, so renaming an accessor means changing the mapper
 * too.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * ShippingCostResponse.java
 * <p>Contains shipping cost data received from the API.</p>
 *
 */
@JsonObject
public class ShippingCostResponse extends BaseResponse {

    /**
     * Primitive long, so it stays 0 when the key is absent or null. That cannot be told apart from
     * a real id of 0.
     */
    @JsonField(name = "id")
    private long shippingCostId;

    @JsonField(name = "name")
    private String shippingName;

    @JsonField(name = "description")
    private String shippingDescription;

    /**
     * price and additionalProductPrice are doubles, so they carry binary floating-point rounding.
     * Both default to 0.0 when missing.
     */
    @JsonField(name = "price")
    private double price;

    /**
     * Null when the response has no currency_code, and the mapper then leaves it out when writing
     * JSON.
     */
    @JsonField(name = "currency_code")
    private String currencyCode;

    /**
     * Defaults to 0 when region_id is missing, like the other primitive fields.
     */
    @JsonField(name = "region_id")
    private long regionId;

    @JsonField(name = "region_name")
    private String regionName;

    @JsonField(name = "additional_product_price")
    private double additionalProductPrice;

    public long getShippingCostId() {
        return shippingCostId;
    }

    public void setShippingCostId(long shippingCostId) {
        this.shippingCostId = shippingCostId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingDescription() {
        return shippingDescription;
    }

    public void setShippingDescription(String shippingDescription) {
        this.shippingDescription = shippingDescription;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getAdditionalProductPrice() {
        return additionalProductPrice;
    }

    public void setAdditionalProductPrice(double additionalProductPrice) {
        this.additionalProductPrice = additionalProductPrice;
    }
}
