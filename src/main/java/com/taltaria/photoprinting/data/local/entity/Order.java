/*
 * Holds one order bucket: item count, money amounts, a discount percent, customer contact and
 * address strings, status and user type enums, two long times and a Date. Every field has a plain
 * get and set pair. Total is not recomputed from subtotal, tax, shipping or discountPercent, so
 * each value is returned exactly as it was set.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.UserType;
import java.util.Date;

/**
 * Row of the `order_buckets` table. Accessor names are the ones its callers use.
 */
public class Order {
    private long id;
    private int itemCount;
    /**
     * Money values are doubles, so storing 0.1 + 0.2 as the subtotal yields 0.30000000000000004,
     * not 0.3.
     */
    private double subtotal;
    private double total;
    /**
     * discountPercent is an int, so fractional percentages cannot be stored; passing 12.5 needs an
     * explicit cast, which truncates it to 12.
     */
    private int discountPercent;
    private double tax;
    private double shipping;
    private String customerName;
    private String email;
    private String phone;
    private String street;
    private String city;
    private String postcode;
    /**
     * createdAt and updatedAt are longs that read 0 when unset, while placedAt is a Date that
     * reads null, so the unset cases look different.
     */
    private long createdAt;
    /**
     * status and userType are enum references that stay null until set, so a switch on either of
     * them without a null check throws NullPointerException.
     */
    private OrderStatus status;
    private long updatedAt;
    private String notes;
    private UserType userType;
    private Date placedAt;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public double getSubtotal() { return subtotal; }
    public void setSubtotal(double subtotal) { this.subtotal = subtotal; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
    public int getDiscountPercent() { return discountPercent; }
    public void setDiscountPercent(int discountPercent) { this.discountPercent = discountPercent; }
    public double getTax() { return tax; }
    public void setTax(double tax) { this.tax = tax; }
    public double getShipping() { return shipping; }
    public void setShipping(double shipping) { this.shipping = shipping; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public UserType getUserType() { return userType; }
    public void setUserType(UserType userType) { this.userType = userType; }
    public Date getPlacedAt() { return placedAt; }
    public void setPlacedAt(Date placedAt) { this.placedAt = placedAt; }
}
