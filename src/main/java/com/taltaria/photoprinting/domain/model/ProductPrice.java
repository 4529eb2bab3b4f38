/*
 * Mutable holder for one price entry: an id, a currency code and glyph, a base price and an extra
 * print price, plus getAmount, which reads the base price back as a primitive double.
 */
package com.taltaria.photoprinting.domain.model;

public class ProductPrice {
    private String id;
    private String currencyCode;
    private String currencyGlyph;
    /**
     * Boxed, so it stays null until set; getAmount unboxes it and therefore throws
     * NullPointerException while it is null.
     */
    private Double price;
    private Double extraPrintPrice;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public String getCurrencyGlyph() { return currencyGlyph; }
    public void setCurrencyGlyph(String currencyGlyph) { this.currencyGlyph = currencyGlyph; }
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public Double getExtraPrintPrice() { return extraPrintPrice; }
    public void setExtraPrintPrice(Double extraPrintPrice) { this.extraPrintPrice = extraPrintPrice; }
    /** A gift card's amount is the price its size is sold at. */
    public double getAmount() { return price; }
}
