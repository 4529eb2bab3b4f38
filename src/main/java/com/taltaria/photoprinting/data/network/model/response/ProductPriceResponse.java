/*
 * Carries a price quote from the server: the price, an extra print price, and the currency as both
 * a code and a glyph, alongside the BaseResponse keys.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductPriceResponse extends BaseResponse {

    /**
     * A boxed Double, so an absent or JSON null price stays null and can be told apart from a real
     * price of 0.
     */
    @JsonField(name = "price")
    private Double price;

    @JsonField(name = "extra_print_price")
    private Double extraPrintPrice;

    @JsonField(name = "currency_code")
    private String currencyCode;

    /**
     * Kept as text exactly as received; nothing here checks it against currencyCode.
     */
    @JsonField(name = "currency_glyph")
    private String currencyGlyph;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyGlyph() {
        return currencyGlyph;
    }

    public void setCurrencyGlyph(String currencyGlyph) {
        this.currencyGlyph = currencyGlyph;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getExtraPrintPrice() {
        return extraPrintPrice;
    }

    public void setExtraPrintPrice(Double extraPrintPrice) {
        this.extraPrintPrice = extraPrintPrice;
    }
}
