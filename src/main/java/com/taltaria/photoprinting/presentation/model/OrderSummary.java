/*
 * Summarises a placed order: ids, tracking and carrier, counts, money amounts, gift, payment and
 * refund flags, photo ids, dates and status. Several fields have only setters, yet every field is
 * written to and read from the parcel. Values set here therefore survive transfer between
 * components even where this class offers no getter. The Parcel constructor and writeToParcel must
 * list the fields in the same order and with the same types.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import java.util.Date;
import java.util.List;

public class OrderSummary implements Parcelable {
    private long addressId;
    private String trackingNumber;
    private String carrier;
    private int copyCount;
    private String deliveryUrl;
    /**
     * The money values are doubles; discount, tax, total and totalCents are stored as given, and
     * this class neither rounds them nor derives one from another.
     */
    private double discount;
    private boolean gift;
    private String giftMessage;
    private long invoiceId;
    private int itemCount;
    private String notes;
    private long orderId;
    private int pageCount;
    private boolean paid;
    private List<String> photoIds;
    private Date placedAt;
    private String reference;
    private boolean refunded;
    private int retryCount;
    private Date shippedAt;
    private OrderStatus status;
    private double tax;
    private double total;
    private double totalCents;

    public long getAddressId() { return addressId; }
    public void setAddressId(long addressId) { this.addressId = addressId; }
    public String getTrackingNumber() { return trackingNumber; }
    public void setTrackingNumber(String trackingNumber) { this.trackingNumber = trackingNumber; }
    public void setCarrier(String carrier) { this.carrier = carrier; }
    public void setCopyCount(int copyCount) { this.copyCount = copyCount; }
    public void setDeliveryUrl(String deliveryUrl) { this.deliveryUrl = deliveryUrl; }
    public void setDiscount(double discount) { this.discount = discount; }
    public void setGift(boolean gift) { this.gift = gift; }
    public void setGiftMessage(String giftMessage) { this.giftMessage = giftMessage; }
    public void setInvoiceId(long invoiceId) { this.invoiceId = invoiceId; }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public void setNotes(String notes) { this.notes = notes; }
    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    public void setPaid(boolean paid) { this.paid = paid; }
    public void setPhotoIds(List<String> photoIds) { this.photoIds = photoIds; }
    public Date getPlacedAt() { return placedAt; }
    public void setPlacedAt(Date placedAt) { this.placedAt = placedAt; }
    public void setReference(String reference) { this.reference = reference; }
    public void setRefunded(boolean refunded) { this.refunded = refunded; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public void setShippedAt(Date shippedAt) { this.shippedAt = shippedAt; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public void setTax(double tax) { this.tax = tax; }
    public void setTotal(double total) { this.total = total; }
    public void setTotalCents(double totalCents) { this.totalCents = totalCents; }

    public OrderSummary() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. Adding a field to one method but not the
     * other misaligns every read after that point, for example reading an int where a string was
     * written.
     */
    protected OrderSummary(Parcel in) {
        addressId = in.readLong();
        trackingNumber = in.readString();
        carrier = in.readString();
        copyCount = in.readInt();
        deliveryUrl = in.readString();
        discount = in.readDouble();
        // Each flag travels as a single byte: true is written as 1 and false as 0, and any
        // non-zero byte reads back as true.
        gift = in.readByte() != 0;
        giftMessage = in.readString();
        invoiceId = in.readLong();
        itemCount = in.readInt();
        notes = in.readString();
        orderId = in.readLong();
        pageCount = in.readInt();
        paid = in.readByte() != 0;
        // Pairs with writeStringList; a null list reads back as null and an empty list as an empty
        // ArrayList.
        photoIds = in.createStringArrayList();
        // Dates travel as serialized objects. A null placedAt or shippedAt is restored as null,
        // and a restored Date is a new instance, not the sender's object.
        placedAt = (Date) in.readSerializable();
        reference = in.readString();
        refunded = in.readByte() != 0;
        retryCount = in.readInt();
        shippedAt = (Date) in.readSerializable();
        status = (OrderStatus) in.readSerializable();
        tax = in.readDouble();
        total = in.readDouble();
        totalCents = in.readDouble();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addressId);
        dest.writeString(trackingNumber);
        dest.writeString(carrier);
        dest.writeInt(copyCount);
        dest.writeString(deliveryUrl);
        dest.writeDouble(discount);
        dest.writeByte((byte) (gift ? 1 : 0));
        dest.writeString(giftMessage);
        dest.writeLong(invoiceId);
        dest.writeInt(itemCount);
        dest.writeString(notes);
        dest.writeLong(orderId);
        dest.writeInt(pageCount);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeStringList(photoIds);
        dest.writeSerializable(placedAt);
        dest.writeString(reference);
        dest.writeByte((byte) (refunded ? 1 : 0));
        dest.writeInt(retryCount);
        dest.writeSerializable(shippedAt);
        dest.writeSerializable(status);
        dest.writeDouble(tax);
        dest.writeDouble(total);
        dest.writeDouble(totalCents);
    }
    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of nulls of the given size.
     */
    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override public OrderSummary createFromParcel(Parcel in) { return new OrderSummary(in); }
        @Override public OrderSummary[] newArray(int size) { return new OrderSummary[size]; }
    };
}
