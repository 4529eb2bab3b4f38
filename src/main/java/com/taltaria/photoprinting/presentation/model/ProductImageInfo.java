/*
 * Holds one product image's colour, quantity, size, SKU and image type, and lets Android pass it
 * between components as a Parcel. writeToParcel and the Parcel constructor must handle the five
 * fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;

public class ProductImageInfo implements Parcelable {
    private String color;
    private int quantity;
    private String size;
    private String sku;
    private ProductImageType type;

    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public ProductImageType getType() { return type; }
    public void setType(ProductImageType type) { this.type = type; }

    public ProductImageInfo() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; swapping two reads
     * would shift every later value into the wrong field.
     */
    protected ProductImageInfo(Parcel in) {
        color = in.readString();
        quantity = in.readInt();
        size = in.readString();
        sku = in.readString();
        // The type travels as a Serializable and is cast back, so a null type is written and read
        // back as null.
        type = (ProductImageType) in.readSerializable();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeInt(quantity);
        dest.writeString(size);
        dest.writeString(sku);
        dest.writeSerializable(type);
    }
    public static final Creator<ProductImageInfo> CREATOR = new Creator<ProductImageInfo>() {
        @Override public ProductImageInfo createFromParcel(Parcel in) { return new ProductImageInfo(in); }
        @Override public ProductImageInfo[] newArray(int size) { return new ProductImageInfo[size]; }
    };
}
