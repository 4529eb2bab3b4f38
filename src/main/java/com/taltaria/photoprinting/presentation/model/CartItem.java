/*
 * Parcelable cart line holding ids, a name, image URLs, SKU, colour, description, a nested Price,
 * an update time as a long, a creation Date and a synced flag. matches compares items by itemId
 * alone. The Parcel constructor and writeToParcel move the thirteen fields in one fixed order.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public class CartItem implements Parcelable {
    /**
     * Shared instance with zero ids, null references and synced false; it is mutable, so changes
     * to it reach every user.
     */
    public static final CartItem EMPTY = new CartItem();
    private long itemId;
    private String name;
    private String thumbnailUrl;
    private String imageUrl;
    private String previewUrl;
    private String sku;
    private String color;
    private String description;
    private long orderId;
    private Price price;
    private long updatedAt;
    private Date createdAt;
    private boolean synced;

    /**
     * Returns false for null and otherwise compares only itemId, so two items with itemId 7 match
     * even if name or price differ; equals is not overridden, so collections still compare by
     * identity.
     */
    public boolean matches(CartItem other) { return other != null && itemId == other.itemId; }
    public long getItemId() { return itemId; }
    public void setItemId(long itemId) { this.itemId = itemId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public Price getPrice() { return price; }
    public void setPrice(Price price) { this.price = price; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public void setSynced(boolean synced) { this.synced = synced; }

    public CartItem() {
    }

    protected CartItem(Parcel in) {
        itemId = in.readLong();
        name = in.readString();
        thumbnailUrl = in.readString();
        imageUrl = in.readString();
        previewUrl = in.readString();
        sku = in.readString();
        color = in.readString();
        description = in.readString();
        orderId = in.readLong();
        // Price's class loader lets readParcelable find Price's CREATOR from the class name that
        // writeParcelable stored; a null price reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        updatedAt = in.readLong();
        // createdAt travels through Java serialization, and a null Date is written and read back
        // as null.
        createdAt = (Date) in.readSerializable();
        synced = in.readByte() != 0;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(name);
        dest.writeString(thumbnailUrl);
        dest.writeString(imageUrl);
        dest.writeString(previewUrl);
        dest.writeString(sku);
        dest.writeString(color);
        dest.writeString(description);
        dest.writeLong(orderId);
        // writeParcelable writes Price's class name before its fields, so Price must stay
        // Parcelable for the matching readParcelable call.
        dest.writeParcelable(price, flags);
        dest.writeLong(updatedAt);
        dest.writeSerializable(createdAt);
        dest.writeByte((byte) (synced ? 1 : 0));
    }
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override public CartItem createFromParcel(Parcel in) { return new CartItem(in); }
        @Override public CartItem[] newArray(int size) { return new CartItem[size]; }
    };
}
