/*
 * Holds one placed order: customer, user and address ids, a status, two dates, money amounts,
 * counts, payment details and several boolean flags. Each field has a plain get and set pair, and
 * no setter validates or derives anything, so amounts, counts and flags are stored exactly as
 * given. Unset primitives read 0 or false, and unset references read null.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import java.util.Date;

/**
 * Row of the `orders` table. Accessor names are the ones its callers use.
 */
public class Order2 {
    /**
     * orderNumber, customerId, userId and addressId are primitive longs, so an unset link reads as
     * 0 and cannot be told apart from a real id of 0.
     */
    private long orderNumber;
    private long customerId;
    private long userId;
    /**
     * Both dates are kept by reference. Nothing requires deliveredDate to fall after createdDate,
     * or to stay null while shipped is false.
     */
    private Date createdDate;
    private Date deliveredDate;
    /**
     * status is separate from paid, shipped and cancelled, and no setter updates one of them when
     * another changes, so cancelled can be true while status keeps its earlier value.
     */
    private OrderStatus status;
    private String shippingName;
    private long addressId;
    private String trackingNumber;
    private String couponCode;
    private double subtotal;
    private double shippingCost;
    /**
     * totalPrice is not derived from the other amounts. With subtotal 10.0, shippingCost 2.5 and
     * taxAmount 1.5, it still reads 0.0 until setTotalPrice(14.0) is called.
     */
    private double totalPrice;
    private double taxAmount;
    private int itemCount;
    /**
     * itemCount, pageCount and copyCount are separate ints with no tie between them and no lower
     * bound, so negative values are stored as given.
     */
    private int pageCount;
    private int copyCount;
    /**
     * priority reads 0 when unset, and no range is enforced on it.
     */
    private int priority;
    /**
     * notes and comment are two distinct string fields, so writing one leaves the other unchanged.
     */
    private String notes;
    private boolean paid;
    /**
     * paymentMethod and paymentReference stay null until set, independent of the paid flag.
     */
    private String paymentMethod;
    private String paymentReference;
    private boolean shipped;
    private boolean cancelled;
    private String comment;

    public long getOrderNumber() { return orderNumber; }
    public void setOrderNumber(long orderNumber) { this.orderNumber = orderNumber; }
    public long getCustomerId() { return customerId; }
    public void setCustomerId(long customerId) { this.customerId = customerId; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
    public Date getDeliveredDate() { return deliveredDate; }
    public void setDeliveredDate(Date deliveredDate) { this.deliveredDate = deliveredDate; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public String getShippingName() { return shippingName; }
    public void setShippingName(String shippingName) { this.shippingName = shippingName; }
    public long getAddressId() { return addressId; }
    public void setAddressId(long addressId) { this.addressId = addressId; }
    public String getTrackingNumber() { return trackingNumber; }
    public void setTrackingNumber(String trackingNumber) { this.trackingNumber = trackingNumber; }
    public String getCouponCode() { return couponCode; }
    public void setCouponCode(String couponCode) { this.couponCode = couponCode; }
    public double getSubtotal() { return subtotal; }
    public void setSubtotal(double subtotal) { this.subtotal = subtotal; }
    public double getShippingCost() { return shippingCost; }
    public void setShippingCost(double shippingCost) { this.shippingCost = shippingCost; }
    public double getTotalPrice() { return totalPrice; }
    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    public double getTaxAmount() { return taxAmount; }
    public void setTaxAmount(double taxAmount) { this.taxAmount = taxAmount; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public int getPageCount() { return pageCount; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    public int getCopyCount() { return copyCount; }
    public void setCopyCount(int copyCount) { this.copyCount = copyCount; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public boolean isPaid() { return paid; }
    public void setPaid(boolean paid) { this.paid = paid; }
    public String getPaymentMethod() { return paymentMethod; }
    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
    public String getPaymentReference() { return paymentReference; }
    public void setPaymentReference(String paymentReference) { this.paymentReference = paymentReference; }
    public boolean isShipped() { return shipped; }
    public void setShipped(boolean shipped) { this.shipped = shipped; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
}
