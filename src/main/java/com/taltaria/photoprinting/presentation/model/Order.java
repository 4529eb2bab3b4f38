/*
 * Describes one print order: product and layout references, quantity and copy counts, image URLs,
 * notes, status, timestamps and a list of cart entries. copy produces an Order whose list can be
 * edited without touching the source. writeToParcel and the Parcel constructor move the whole
 * object between Android components. Reading must follow the exact field order and types of
 * writing, because parcel values carry no names and a mismatch misreads every field after it.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Order implements Parcelable {
    private long addressId;
    private ProductDetails artwork;
    private CartItem cartItem;
    private int copies;
    private long deliveredAt;
    private ProductFinish finish;
    private String fullImageUrl;
    private CanvasSpec layout;
    private String notes;
    private Date orderDate;
    private long orderId;
    /**
     * Boxed Long, unlike the other ids, so it can be null; the parcel writes it with writeValue to
     * keep that null.
     */
    private Long productId;
    private ProductType productType;
    private int quantity;
    private long shippedAt;
    private SizeUnit sizeUnit;
    private String thumbnail;
    private String thumbnailUrl;
    private String title;
    private long sentAt;
    private OrderStatus status;
    private List<CartItem3> items;

    /**
     * Every field is copied, but shallowly. artwork, layout, cartItem and the mutable orderDate
     * are shared references, so calling setTime on the copy's date also changes the original's.
     * Only the items list itself is rebuilt, which lets either Order add or remove entries
     * independently while the CartItem3 elements stay shared.
     */
    public Order copy() {
        Order o = new Order();
        o.orderId = orderId; o.addressId = addressId; o.productId = productId; o.productType = productType;
        o.sizeUnit = sizeUnit; o.finish = finish; o.quantity = quantity; o.copies = copies; o.title = title;
        o.thumbnail = thumbnail; o.fullImageUrl = fullImageUrl; o.thumbnailUrl = thumbnailUrl; o.notes = notes;
        o.sentAt = sentAt; o.shippedAt = shippedAt; o.status = status; o.orderDate = orderDate; o.artwork = artwork;
        o.layout = layout; o.cartItem = cartItem; o.deliveredAt = deliveredAt;
        // A null list stays null rather than becoming empty, so callers can still tell an unset
        // list from an empty one.
        o.items = items == null ? null : new ArrayList<>(items);
        return o;
    }
    public long getAddressId() { return addressId; }
    public void setAddressId(long addressId) { this.addressId = addressId; }
    public ProductDetails getArtwork() { return artwork; }
    public void setArtwork(ProductDetails artwork) { this.artwork = artwork; }
    public CartItem getCartItem() { return cartItem; }
    public void setCartItem(CartItem cartItem) { this.cartItem = cartItem; }
    public int getCopies() { return copies; }
    public void setCopies(int copies) { this.copies = copies; }
    public long getDeliveredAt() { return deliveredAt; }
    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public String getFullImageUrl() { return fullImageUrl; }
    public void setFullImageUrl(String fullImageUrl) { this.fullImageUrl = fullImageUrl; }
    public CanvasSpec getLayout() { return layout; }
    public void setLayout(CanvasSpec layout) { this.layout = layout; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public Date getOrderDate() { return orderDate; }
    public void setOrderDate(Date orderDate) { this.orderDate = orderDate; }
    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
    public ProductType getProductType() { return productType; }
    public void setProductType(ProductType productType) { this.productType = productType; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public long getShippedAt() { return shippedAt; }
    public void setShippedAt(long shippedAt) { this.shippedAt = shippedAt; }
    public SizeUnit getSizeUnit() { return sizeUnit; }
    public void setSizeUnit(SizeUnit sizeUnit) { this.sizeUnit = sizeUnit; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getSentAt() { return sentAt; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public List<CartItem3> getItems() { return items; }
    public void setItems(List<CartItem3> items) { this.items = items; }

    public Order() {
    }

    /**
     * Each read mirrors the matching write in writeToParcel, with the same type and position. For
     * example, moving the copies write ahead of cartItem without moving this read would make the
     * int be consumed as part of the parcelable and throw off every field after it.
     */
    protected Order(Parcel in) {
        addressId = in.readLong();
        artwork = in.readParcelable(ProductDetails.class.getClassLoader());
        cartItem = in.readParcelable(CartItem.class.getClassLoader());
        copies = in.readInt();
        deliveredAt = in.readLong();
        // readSerializable returns null when null was written, so a missing finish, orderDate,
        // productType, sizeUnit or status comes back as null.
        finish = (ProductFinish) in.readSerializable();
        fullImageUrl = in.readString();
        layout = in.readParcelable(CanvasSpec.class.getClassLoader());
        notes = in.readString();
        orderDate = (Date) in.readSerializable();
        orderId = in.readLong();
        productId = (Long) in.readValue(Long.class.getClassLoader());
        productType = (ProductType) in.readSerializable();
        quantity = in.readInt();
        shippedAt = in.readLong();
        sizeUnit = (SizeUnit) in.readSerializable();
        thumbnail = in.readString();
        thumbnailUrl = in.readString();
        title = in.readString();
        sentAt = in.readLong();
        status = (OrderStatus) in.readSerializable();
        // Rebuilds the list through CartItem3.CREATOR. writeTypedList stores no class names, so
        // the element type here has to match the one written, and a null list reads back as null.
        items = in.createTypedArrayList(CartItem3.CREATOR);
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addressId);
        dest.writeParcelable(artwork, flags);
        dest.writeParcelable(cartItem, flags);
        dest.writeInt(copies);
        dest.writeLong(deliveredAt);
        dest.writeSerializable(finish);
        dest.writeString(fullImageUrl);
        dest.writeParcelable(layout, flags);
        dest.writeString(notes);
        dest.writeSerializable(orderDate);
        dest.writeLong(orderId);
        dest.writeValue(productId);
        dest.writeSerializable(productType);
        dest.writeInt(quantity);
        dest.writeLong(shippedAt);
        dest.writeSerializable(sizeUnit);
        dest.writeString(thumbnail);
        dest.writeString(thumbnailUrl);
        dest.writeString(title);
        dest.writeLong(sentAt);
        dest.writeSerializable(status);
        dest.writeTypedList(items);
    }
    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override public Order createFromParcel(Parcel in) { return new Order(in); }
        @Override public Order[] newArray(int size) { return new Order[size]; }
    };
}
