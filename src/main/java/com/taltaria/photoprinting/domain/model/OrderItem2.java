/*
 * Flat holder for one ordered product, covering order and line ids, dates and status, tracking and
 * carrier data, product and size details, border, frame and finish attributes, counts, payment
 * flags and money amounts. It has no logic beyond accessors, but some accessors share storage:
 * setSizeName writes productCategoryName, and getAddressId and getId both return orderProductId.
 * Some fields have only a setter in this class and others only a getter, so not every value can be
 * written and read back through this class's own methods.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import java.util.Date;
import java.util.List;

public class OrderItem2 {
    private long orderId;
    /**
     * orderProductId is the value behind three getters, getOrderProductId, getAddressId and getId,
     * so one call to setOrderProductId changes all three results.
     */
    private long orderProductId;
    private long productSizeId;
    /**
     * createdOn and shippedAt are stored by reference; a caller that later mutates the Date it
     * passed in also changes what these getters return.
     */
    private Date createdOn;
    private Date shippedAt;
    private OrderStatus status;
    private String trackingNumber;
    private long productId;
    private String productName;
    /**
     * productCategoryName has two writers, setProductCategoryName and setSizeName, and whichever
     * runs last decides what getProductCategoryName returns.
     */
    private String productCategoryName;
    /**
     * width and height are doubles with no unit recorded in this class, while the four border
     * sides below are ints.
     */
    private double width;
    private double height;
    /**
     * The four border sides are separate ints, and nothing here keeps them equal or non-negative.
     */
    private int borderTop;
    private int borderRight;
    private int borderBottom;
    private int borderLeft;
    private String mediaImageUrl;
    private boolean base;
    private String borderUrl;
    private String borderName;
    private boolean reorder;
    /**
     * framed is a separate flag from frameColour, frameWidth and frameHeight: setting the frame
     * details does not set framed, and setting framed to false does not clear them.
     */
    private boolean framed;
    private String frameColour;
    private double frameWidth;
    private double frameHeight;
    /**
     * finishName through finishRank, plus iconUrl, productGroup and productCategory, have setters
     * but no getters in this class.
     */
    private String finishName;
    private String finishDescription;
    private double finishPrice;
    private double finishSurcharge;
    private String finishCode;
    private String finishCategory;
    private String finishColour;
    private String finishType;
    private int finishRank;
    private String iconUrl;
    private String productGroup;
    /**
     * productCategory is a Contact object, separate from the productCategoryName string, and
     * setting one does not update the other.
     */
    private Contact productCategory;
    /**
     * totalCents here is a double, unlike the long cents in OrderItem. It is separate from total,
     * tax and discount, and nothing in this class relates them.
     */
    private double totalCents;
    private String carrier;
    private String deliveryUrl;
    private int itemCount;
    private int pageCount;
    private int copyCount;
    private int retryCount;
    private boolean gift;
    private boolean paid;
    private boolean refunded;
    private String notes;
    private double total;
    /**
     * photoIds and photoIdsCsv are kept apart and no code here converts between them. getPhotoIds
     * returns the stored list itself, so changes made through it show in later calls.
     */
    private List<String> photoIds;
    private String giftMessage;
    private String photoIdsCsv;
    private double tax;
    private double discount;
    private String reference;

    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public long getOrderProductId() { return orderProductId; }
    public void setOrderProductId(long orderProductId) { this.orderProductId = orderProductId; }
    public long getProductSizeId() { return productSizeId; }
    public void setProductSizeId(long productSizeId) { this.productSizeId = productSizeId; }
    public Date getCreatedOn() { return createdOn; }
    public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
    public Date getShippedAt() { return shippedAt; }
    public void setShippedAt(Date shippedAt) { this.shippedAt = shippedAt; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public String getTrackingNumber() { return trackingNumber; }
    public void setTrackingNumber(String trackingNumber) { this.trackingNumber = trackingNumber; }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductCategoryName() { return productCategoryName; }
    public void setProductCategoryName(String productCategoryName) { this.productCategoryName = productCategoryName; }
    public double getWidth() { return width; }
    public void setWidth(double width) { this.width = width; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public int getBorderTop() { return borderTop; }
    public void setBorderTop(int borderTop) { this.borderTop = borderTop; }
    public int getBorderRight() { return borderRight; }
    public void setBorderRight(int borderRight) { this.borderRight = borderRight; }
    public int getBorderBottom() { return borderBottom; }
    public void setBorderBottom(int borderBottom) { this.borderBottom = borderBottom; }
    public int getBorderLeft() { return borderLeft; }
    public void setBorderLeft(int borderLeft) { this.borderLeft = borderLeft; }
    public String getMediaImageUrl() { return mediaImageUrl; }
    public void setMediaImageUrl(String mediaImageUrl) { this.mediaImageUrl = mediaImageUrl; }
    public boolean isBase() { return base; }
    public void setBase(boolean base) { this.base = base; }
    public String getBorderUrl() { return borderUrl; }
    public void setBorderUrl(String borderUrl) { this.borderUrl = borderUrl; }
    public String getBorderName() { return borderName; }
    public void setBorderName(String borderName) { this.borderName = borderName; }
    public boolean isReorder() { return reorder; }
    public void setReorder(boolean reorder) { this.reorder = reorder; }
    public boolean isFramed() { return framed; }
    public void setFramed(boolean framed) { this.framed = framed; }
    public String getFrameColour() { return frameColour; }
    public void setFrameColour(String frameColour) { this.frameColour = frameColour; }
    public double getFrameWidth() { return frameWidth; }
    public void setFrameWidth(double frameWidth) { this.frameWidth = frameWidth; }
    public double getFrameHeight() { return frameHeight; }
    public void setFrameHeight(double frameHeight) { this.frameHeight = frameHeight; }
    /**
     * Stores into productCategoryName, so setProductCategoryName("Canvas") followed by
     * setSizeName("A4") leaves getProductCategoryName returning "A4".
     */
    public void setSizeName(String sizeName) { this.productCategoryName = sizeName; }
    public void setFinishName(String finishName) { this.finishName = finishName; }
    public void setFinishDescription(String finishDescription) { this.finishDescription = finishDescription; }
    public void setFinishPrice(double finishPrice) { this.finishPrice = finishPrice; }
    public void setFinishSurcharge(double finishSurcharge) { this.finishSurcharge = finishSurcharge; }
    public void setFinishCode(String finishCode) { this.finishCode = finishCode; }
    public void setFinishCategory(String finishCategory) { this.finishCategory = finishCategory; }
    public void setFinishColour(String finishColour) { this.finishColour = finishColour; }
    public void setFinishType(String finishType) { this.finishType = finishType; }
    public void setFinishRank(int finishRank) { this.finishRank = finishRank; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setProductGroup(String productGroup) { this.productGroup = productGroup; }
    public void setProductCategory(Contact productCategory) { this.productCategory = productCategory; }
    /**
     * Returns orderProductId, the same value as getOrderProductId and getId, because no separate
     * address field exists here.
     */
    public long getAddressId() { return orderProductId; }
    public double getTotalCents() { return totalCents; }
    public String getCarrier() { return carrier; }
    public String getDeliveryUrl() { return deliveryUrl; }
    public int getItemCount() { return itemCount; }
    public int getPageCount() { return pageCount; }
    public int getCopyCount() { return copyCount; }
    public int getRetryCount() { return retryCount; }
    public boolean isGift() { return gift; }
    public boolean isPaid() { return paid; }
    public boolean isRefunded() { return refunded; }
    public String getNotes() { return notes; }
    public double getTotal() { return total; }
    public List<String> getPhotoIds() { return photoIds; }
    public String getGiftMessage() { return giftMessage; }
    public String getPhotoIdsCsv() { return photoIdsCsv; }
    public double getTax() { return tax; }
    public double getDiscount() { return discount; }
    public String getReference() { return reference; }
    /** The server's order item id (order_product_id). */
    public long getId() { return orderProductId; }
}
