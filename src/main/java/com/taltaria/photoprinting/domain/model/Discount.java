/*
 * Mutable record of one discount: identifiers, an amount, its type and amount type, validity
 * dates, usage and quantity limits, the kinds of item it applies to, and display text. DEFAULT is
 * one shared instance whose fields start as null or zero, and changing it through a setter changes
 * it for every caller.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.local.enums.DiscountApplyToType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import java.util.Date;
import java.util.List;

public class Discount {
    public static final Discount DEFAULT = new Discount();
    private long discountId;
    private String code;
    /**
     * The number alone is neither a sum nor a rate; readers must consult amountType to know how to
     * apply it.
     */
    private double amount;
    private DiscountType type;
    private DiscountAmountType amountType;
    private String description;
    /**
     * Nothing ties startDate to before endDate, and either one is null on a fresh object.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Starts at zero like minQuantity and maxQuantity, and the class gives zero no special
     * meaning.
     */
    private int usageLimit;
    /**
     * The list is stored and returned as the same reference, so callers share it, and it stays
     * null until set.
     */
    private List<DiscountApplyToType> applyTo;
    private int minQuantity;
    private int maxQuantity;
    private String title;
    private String notes;

    public long getDiscountId() { return discountId; }
    public void setDiscountId(long discountId) { this.discountId = discountId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public DiscountType getType() { return type; }
    public void setType(DiscountType type) { this.type = type; }
    public DiscountAmountType getAmountType() { return amountType; }
    public void setAmountType(DiscountAmountType amountType) { this.amountType = amountType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public int getUsageLimit() { return usageLimit; }
    public void setUsageLimit(int usageLimit) { this.usageLimit = usageLimit; }
    public List<DiscountApplyToType> getApplyTo() { return applyTo; }
    public void setApplyTo(List<DiscountApplyToType> applyTo) { this.applyTo = applyTo; }
    public int getMinQuantity() { return minQuantity; }
    public void setMinQuantity(int minQuantity) { this.minQuantity = minQuantity; }
    public int getMaxQuantity() { return maxQuantity; }
    public void setMaxQuantity(int maxQuantity) { this.maxQuantity = maxQuantity; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
}
