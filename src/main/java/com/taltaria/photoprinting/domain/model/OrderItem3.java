/*
 * Holds one shipping cost option with a plain getter and setter per field and no logic. It carries
 * a uuid, a cost id, a display name and description, a price with its currency code, the region it
 * applies to, an additional product price and an optional country id.
 */
package com.taltaria.photoprinting.domain.model;

public class OrderItem3 {
    private String uuid;
    private long shippingCostId;
    private String shippingName;
    private String shippingDescription;
    private double price;
    private String currencyCode;
    private long regionId;
    private String regionName;
    private double additionalProductPrice;
    /**
     * countryId is an Integer and can be null, so unboxing it to int without a check throws
     * NullPointerException; every other numeric field here is primitive and starts at zero.
     */
    private Integer countryId;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public long getShippingCostId() { return shippingCostId; }
    public void setShippingCostId(long shippingCostId) { this.shippingCostId = shippingCostId; }
    public String getShippingName() { return shippingName; }
    public void setShippingName(String shippingName) { this.shippingName = shippingName; }
    public String getShippingDescription() { return shippingDescription; }
    public void setShippingDescription(String shippingDescription) { this.shippingDescription = shippingDescription; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public long getRegionId() { return regionId; }
    public void setRegionId(long regionId) { this.regionId = regionId; }
    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
    public double getAdditionalProductPrice() { return additionalProductPrice; }
    public void setAdditionalProductPrice(double additionalProductPrice) { this.additionalProductPrice = additionalProductPrice; }
    public Integer getCountryId() { return countryId; }
    public void setCountryId(Integer countryId) { this.countryId = countryId; }
}
