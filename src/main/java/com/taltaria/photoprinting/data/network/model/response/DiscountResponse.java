/*
 * Carries one discount as returned by the server, mapped from JSON through the LoganSquare
 * annotations. DiscountResponse$$JsonObjectMapper does the actual reading and writing. Several
 * JSON keys differ from the field names, so renaming a field leaves the wire format unchanged, but
 * changing a @JsonField name changes it.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;
import com.taltaria.photoprinting.data.network.model.converter.DiscountAmountTypeConverter;
import java.util.Date;
import java.util.List;

@JsonObject
public class DiscountResponse {
    /**
     * The server's id key maps here as a primitive long, which is 0 when the key is absent.
     */
    @JsonField(name = "id")
    private long discountId;
    @JsonField(name = "code")
    private String code;
    /**
     * amount is a double and stays 0.0 when the key is absent or not numeric.
     */
    @JsonField(name = "amount")
    private double amount;
    /**
     * Converted by DiscountAmountTypeConverter in both directions; a JSON null leaves it null.
     */
    @JsonField(name = "type", typeConverter = DiscountAmountTypeConverter.class)
    private DiscountAmountType amountType;
    @JsonField(name = "currency_code")
    private String currencyCode;
    /**
     * from and to go through DateTimeConverter, and a JSON null or a missing key leaves either of
     * them null.
     */
    @JsonField(name = "from", typeConverter = DateTimeConverter.class)
    private Date from;
    @JsonField(name = "to", typeConverter = DateTimeConverter.class)
    private Date to;
    /**
     * min_order_total is read with getValueAsInt, so a fractional value such as 12.5 is stored as
     * 12.
     */
    @JsonField(name = "min_order_total")
    private int minOrderTotal;
    /**
     * Null when the key is missing or its value is not an array; otherwise a new list of the
     * element strings.
     */
    @JsonField(name = "apply_discount_to")
    private List<String> applyDiscountTo;
    // The mappers put getMaxUseCount into Discount's minQuantity and getUseCount into its
    // maxQuantity, and the basket applies a discount while minQuantity <= maxQuantity: the first
    // is the times used, the second the limit.
    @JsonField(name = "use_count")
    private int maxUseCount;
    @JsonField(name = "max_use_count")
    private int useCount;
    /**
     * text_1 and text_2 are free strings, null when absent, and are omitted from output when null.
     */
    @JsonField(name = "text_1")
    private String text1;
    @JsonField(name = "text_2")
    private String text2;
    private DiscountType type;

    public long getDiscountId() { return discountId; }
    public void setDiscountId(long discountId) { this.discountId = discountId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public DiscountAmountType getAmountType() { return amountType; }
    public void setAmountType(DiscountAmountType amountType) { this.amountType = amountType; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public Date getFrom() { return from; }
    public void setFrom(Date from) { this.from = from; }
    public Date getTo() { return to; }
    public void setTo(Date to) { this.to = to; }
    public int getMinOrderTotal() { return minOrderTotal; }
    public void setMinOrderTotal(int minOrderTotal) { this.minOrderTotal = minOrderTotal; }
    public List<String> getApplyDiscountTo() { return applyDiscountTo; }
    public void setApplyDiscountTo(List<String> applyDiscountTo) { this.applyDiscountTo = applyDiscountTo; }
    public int getMaxUseCount() { return maxUseCount; }
    public void setMaxUseCount(int maxUseCount) { this.maxUseCount = maxUseCount; }
    public int getUseCount() { return useCount; }
    public void setUseCount(int useCount) { this.useCount = useCount; }
    public String getText1() { return text1; }
    public void setText1(String text1) { this.text1 = text1; }
    public String getText2() { return text2; }
    public void setText2(String text2) { this.text2 = text2; }
    public DiscountType getType() { return type; }
}
