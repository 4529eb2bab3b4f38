/*
 * Holds one line item, linked to an order by orderId. It records product type, size unit and
 * finish enums, a page count, three dimensions, a weight, a quantity, naming strings, image and
 * file locations, two long times, a status and a delivery date. Each field has a plain get and set
 * pair with no checks or derived values.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import java.util.Date;

/**
 * Row of the `basket_items` table. Accessor names are the ones its callers use.
 */
public class OrderItem {
    private long id;
    /**
     * orderId is a primitive long, so an item not yet linked reads 0 instead of null.
     */
    private long orderId;
    /**
     * productType, sizeUnit, finish and status are enum references that stay null until set, so a
     * switch on a null one throws NullPointerException.
     */
    private ProductType productType;
    private SizeUnit sizeUnit;
    private ProductFinish finish;
    private int pages;
    /**
     * The three dimensions and weightG are stored separately from sizeUnit, and nothing here
     * converts between units, so the numbers come back exactly as set whatever unit is chosen.
     */
    private long widthMm;
    private long heightMm;
    private long depthMm;
    private long weightG;
    /**
     * quantity is an int with no lower bound, so 0 or negative counts are stored as given.
     */
    private int quantity;
    private String name;
    private String sku;
    /**
     * coverUrl, previewUrl and filePath are plain strings, and nothing here checks their format or
     * whether they exist.
     */
    private String coverUrl;
    private String previewUrl;
    private String filePath;
    /**
     * createdTime and updatedTime read 0 until set, and updatedTime is not kept at or after
     * createdTime.
     */
    private long createdTime;
    private long updatedTime;
    private OrderStatus status;
    private Date deliveryDate;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public ProductType getProductType() { return productType; }
    public void setProductType(ProductType productType) { this.productType = productType; }
    public SizeUnit getSizeUnit() { return sizeUnit; }
    public void setSizeUnit(SizeUnit sizeUnit) { this.sizeUnit = sizeUnit; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }
    public long getWidthMm() { return widthMm; }
    public void setWidthMm(long widthMm) { this.widthMm = widthMm; }
    public long getHeightMm() { return heightMm; }
    public void setHeightMm(long heightMm) { this.heightMm = heightMm; }
    public long getDepthMm() { return depthMm; }
    public void setDepthMm(long depthMm) { this.depthMm = depthMm; }
    public long getWeightG() { return weightG; }
    public void setWeightG(long weightG) { this.weightG = weightG; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    /**
     * deliveryDate is kept by reference, so mutating the passed Date later also changes this item.
     */
    public Date getDeliveryDate() { return deliveryDate; }
    public void setDeliveryDate(Date deliveryDate) { this.deliveryDate = deliveryDate; }
}
