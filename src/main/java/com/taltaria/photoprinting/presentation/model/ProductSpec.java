/*
 * Holds a code, a display name and a sort order, and can be passed between Android components as a
 * Parcel whose reads follow the same order as its writes.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSpec implements Parcelable {
    /**
     * Shared instance from the no-arg constructor, with null code and name and sortOrder 0; since
     * setters can change it, changes reach every place that uses EMPTY.
     */
    public static final ProductSpec EMPTY = new ProductSpec();
    private String code;
    private String name;
    private int sortOrder;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    public ProductSpec() {
    }

    protected ProductSpec(Parcel in) {
        code = in.readString();
        name = in.readString();
        sortOrder = in.readInt();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(sortOrder);
    }
    public static final Creator<ProductSpec> CREATOR = new Creator<ProductSpec>() {
        @Override public ProductSpec createFromParcel(Parcel in) { return new ProductSpec(in); }
        @Override public ProductSpec[] newArray(int size) { return new ProductSpec[size]; }
    };
}
