/*
 * Holds one discount: its code and numeric value, two enum kinds, an optional validity window,
 * usage counters and optional scoping by SKU, category or product. The fields are independent.
 * Nothing here checks usedCount against maxUses or orders startDate before endDate.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import java.util.Date;

/**
 * Row of the `discounts` table. Accessor names are the ones its callers use.
 */
public class Discount {
    private long id;
    private String code;
    /**
     * value is a double, so an amount such as 0.1 is stored only approximately.
     */
    private double value;
    private DiscountType type;
    private DiscountAmountType amountType;
    private String description;
    private Date startDate;
    private Date endDate;
    /**
     * maxUses and usedCount are primitive ints that read 0 when unset, so an unset limit shows as
     * 0 rather than as absent.
     */
    private int maxUses;
    private String note;
    private int usedCount;
    private int minQuantity;
    private String sku;
    private String category;
    /**
     * Unlike the primitive id, productId is a boxed Long that can be null when no product is set;
     * unboxing it into a long while it is null throws NullPointerException.
     */
    private Long productId;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
    public DiscountType getType() { return type; }
    public void setType(DiscountType type) { this.type = type; }
    public DiscountAmountType getAmountType() { return amountType; }
    public void setAmountType(DiscountAmountType amountType) { this.amountType = amountType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Date getStartDate() { return startDate; }
    /**
     * Both date setters keep the caller's Date object, so later mutation of that object shows
     * through here.
     */
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public int getMaxUses() { return maxUses; }
    public void setMaxUses(int maxUses) { this.maxUses = maxUses; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public int getUsedCount() { return usedCount; }
    public void setUsedCount(int usedCount) { this.usedCount = usedCount; }
    public int getMinQuantity() { return minQuantity; }
    public void setMinQuantity(int minQuantity) { this.minQuantity = minQuantity; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
}
