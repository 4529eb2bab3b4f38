/*
 * Holds a price entry keyed by code, with a name, a currency, two optional amounts and a long
 * update time.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `product_prices` table. Accessor names are the ones its callers use.
 */
public class Price {
    private String code;
    private String name;
    private String currency;
    /**
     * unitPrice and discountPrice are boxed Doubles that stay null until set. Reading one into a
     * double while it is null throws NullPointerException, so check for null first.
     */
    private Double unitPrice;
    private Double discountPrice;
    private long updatedAt;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public Double getUnitPrice() { return unitPrice; }
    public void setUnitPrice(Double unitPrice) { this.unitPrice = unitPrice; }
    public Double getDiscountPrice() { return discountPrice; }
    public void setDiscountPrice(Double discountPrice) { this.discountPrice = discountPrice; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
