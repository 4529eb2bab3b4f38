/*
 * Parcelable cart summary with a uuid, product id, preview URL, title, price, currency, total,
 * region name and country and region ids; the Parcel constructor and writeToParcel move these ten
 * fields in one matching order.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItem3 implements Parcelable {
    private String uuid;
    private long productId;
    private String previewUrl;
    private String title;
    /**
     * price and total are independent doubles; nothing here computes total from price.
     */
    private double price;
    private String currency;
    private double total;
    private String regionName;
    /**
     * Boxed Integer so a country can be absent; it stays null until setCountryId is called, while
     * the primitive regionId defaults to 0.
     */
    private Integer countryId;
    private long regionId;

    public void setUuid(String uuid) { this.uuid = uuid; }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
    public void setCountryId(Integer countryId) { this.countryId = countryId; }
    public void setRegionId(long regionId) { this.regionId = regionId; }

    public CartItem3() {
    }

    protected CartItem3(Parcel in) {
        uuid = in.readString();
        productId = in.readLong();
        previewUrl = in.readString();
        title = in.readString();
        price = in.readDouble();
        currency = in.readString();
        total = in.readDouble();
        regionName = in.readString();
        // readValue restores the type tag that writeValue stored, so a null countryId comes back
        // as null and an Integer as an Integer; the cast depends on the writer having stored an
        // Integer or null.
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        regionId = in.readLong();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeLong(productId);
        dest.writeString(previewUrl);
        dest.writeString(title);
        dest.writeDouble(price);
        dest.writeString(currency);
        dest.writeDouble(total);
        dest.writeString(regionName);
        // writeValue is used instead of writeInt because writeInt cannot represent null.
        dest.writeValue(countryId);
        dest.writeLong(regionId);
    }
    public static final Creator<CartItem3> CREATOR = new Creator<CartItem3>() {
        @Override public CartItem3 createFromParcel(Parcel in) { return new CartItem3(in); }
        @Override public CartItem3[] newArray(int size) { return new CartItem3[size]; }
    };
}
