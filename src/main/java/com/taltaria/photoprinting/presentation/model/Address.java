/*
 * Parcelable address with name, street line, city, phone, email and integer country and region
 * ids, so it can be passed between Android components; the Parcel constructor and writeToParcel
 * must handle the fields in the same order for a round trip to restore them.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    /**
     * Shared instance with null strings and both ids at 0; it is mutable, so writing to it affects
     * every user of EMPTY.
     */
    public static final Address EMPTY = new Address();
    private String name;
    private String line1;
    private String city;
    private int countryId;
    private int regionId;
    private String phone;
    private String email;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLine1() { return line1; }
    public void setLine1(String line1) { this.line1 = line1; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public int getCountryId() { return countryId; }
    public void setCountryId(int countryId) { this.countryId = countryId; }
    public int getRegionId() { return regionId; }
    public void setRegionId(int regionId) { this.regionId = regionId; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public Address() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, name through email; adding
     * or moving a field here without the same change in writeToParcel misreads every later field.
     */
    protected Address(Parcel in) {
        name = in.readString();
        line1 = in.readString();
        city = in.readString();
        countryId = in.readInt();
        regionId = in.readInt();
        phone = in.readString();
        email = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(line1);
        dest.writeString(city);
        dest.writeInt(countryId);
        dest.writeInt(regionId);
        dest.writeString(phone);
        dest.writeString(email);
    }
    /**
     * Android uses CREATOR to rebuild an Address from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override public Address createFromParcel(Parcel in) { return new Address(in); }
        @Override public Address[] newArray(int size) { return new Address[size]; }
    };
}
