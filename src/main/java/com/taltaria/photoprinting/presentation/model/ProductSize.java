/*
 * Describes a product size by id, name, description, orientation and page count, and can travel in
 * a Parcel. Equality and hashing use only id, name and description, so orientation and pages do
 * not affect whether two sizes match.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.ProductSizeOrientation;
import java.util.Objects;

public class ProductSize implements Parcelable {
    /**
     * One shared object built with the no-arg constructor, so it starts with id 0, zero pages and
     * null text and orientation; setters called on it change it for every user of INSTANCE.
     */
    public static final ProductSize INSTANCE = new ProductSize();
    private String description;
    private long id;
    private String name;
    private ProductSizeOrientation orientation;
    private int pages;

    /**
     * Accepts subclasses through instanceof and compares id, name and description, with
     * Objects.equals treating two null names as equal; for example, two sizes with id 5 and
     * matching name and description but pages 20 and 40 are equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductSize)) return false;
        ProductSize that = (ProductSize) o;
        return id == that.id && Objects.equals(name, that.name) && Objects.equals(description, that.description);
    }
    /**
     * Hashes the same three fields equals compares, so equal sizes always produce equal hash
     * codes.
     */
    @Override public int hashCode() { return Objects.hash(id, name, description); }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ProductSizeOrientation getOrientation() { return orientation; }
    public void setOrientation(ProductSizeOrientation orientation) { this.orientation = orientation; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }

    public ProductSize() {
    }

    protected ProductSize(Parcel in) {
        description = in.readString();
        id = in.readLong();
        name = in.readString();
        orientation = (ProductSizeOrientation) in.readSerializable();
        pages = in.readInt();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeSerializable(orientation);
        dest.writeInt(pages);
    }
    public static final Creator<ProductSize> CREATOR = new Creator<ProductSize>() {
        @Override public ProductSize createFromParcel(Parcel in) { return new ProductSize(in); }
        @Override public ProductSize[] newArray(int size) { return new ProductSize[size]; }
    };
}
