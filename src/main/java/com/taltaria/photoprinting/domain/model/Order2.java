/*
 * Mutable record of an order with its money amounts, discount data, buyer contact fields, user
 * identity and item list. Some accessors read fields under a different name, and a few fields can
 * be written but not read back through this class.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.UserType;
import java.util.Date;
import java.util.List;

public class Order2 {
    /**
     * DEFAULT and NONE have identical empty contents but are different objects, and equals is not
     * overridden, so each marker must be compared against itself.
     */
    public static final Order2 DEFAULT = new Order2();
    public static final Order2 NONE = new Order2();
    private long id;
    private int orderNumber;
    /**
     * total, shipping, discountAmount and subtotal are doubles while vat alone is an int, and no
     * method here checks that total matches subtotal plus shipping minus the discount.
     */
    private double total;
    private double shipping;
    private int vat;
    private double discountAmount;
    private double subtotal;
    private String discountCode;
    /**
     * Held as a String, so leading zeros are kept.
     */
    private String cardLast4;
    private String phone;
    private String email;
    private String surname;
    private String name;
    private OrderStatus status;
    /**
     * discountId is set on its own and is not kept in step with the discount object.
     */
    private long discountId;
    private String userName;
    private UserType userType;
    private Date discountDate;
    /**
     * placedAt, contactId and recipient have setters but no getters, so values written to them
     * cannot be read back through this class.
     */
    private Date placedAt;
    /**
     * The item list is stored and returned as the same reference and stays null until set.
     */
    private List<OrderItem2> items;
    private Discount discount;
    private boolean discountApplied;
    private long contactId;
    private Recipient recipient;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    /**
     * Returns orderNumber, not id.
     */
    public int getOrderId() { return orderNumber; }
    public void setOrderNumber(int orderNumber) { this.orderNumber = orderNumber; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
    public double getShipping() { return shipping; }
    public void setShipping(double shipping) { this.shipping = shipping; }
    public int getVat() { return vat; }
    public void setVat(int vat) { this.vat = vat; }
    /**
     * Returns the value set through setDiscountAmount.
     */
    public double getDiscountValue() { return discountAmount; }
    public void setDiscountAmount(double discountAmount) { this.discountAmount = discountAmount; }
    public double getSubtotal() { return subtotal; }
    public void setSubtotal(double subtotal) { this.subtotal = subtotal; }
    public String getDiscountCode() { return discountCode; }
    public void setDiscountCode(String discountCode) { this.discountCode = discountCode; }
    public String getCardLast4() { return cardLast4; }
    public void setCardLast4(String cardLast4) { this.cardLast4 = cardLast4; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSurname() { return surname; }
    public void setSurname(String surname) { this.surname = surname; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public long getDiscountId() { return discountId; }
    public void setDiscountId(long discountId) { this.discountId = discountId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public UserType getUserType() { return userType; }
    public void setUserType(UserType userType) { this.userType = userType; }
    public Date getDiscountDate() { return discountDate; }
    public void setDiscountDate(Date discountDate) { this.discountDate = discountDate; }
    public void setPlacedAt(Date placedAt) { this.placedAt = placedAt; }
    public List<OrderItem2> getItems() { return items; }
    public void setItems(List<OrderItem2> items) { this.items = items; }
    public Discount getDiscount() { return discount; }
    public void setDiscount(Discount discount) { this.discount = discount; }
    /**
     * Returns the flag written by setDiscountApplied.
     */
    public boolean isDiscountSaved() { return discountApplied; }
    public void setDiscountApplied(boolean discountApplied) { this.discountApplied = discountApplied; }
    public void setContactId(long contactId) { this.contactId = contactId; }
    public void setRecipient(Recipient recipient) { this.recipient = recipient; }
}
