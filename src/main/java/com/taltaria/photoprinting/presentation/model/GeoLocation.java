/*
 * Holds a named place with address, city and optional coordinates, and carries it across Android
 * Parcel boundaries. The Parcel constructor reads the five fields in exactly the order
 * writeToParcel writes them. CREATOR is how the platform rebuilds instances. An added field must
 * go at the same position in both methods, or every later read shifts.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocation implements Parcelable {
    private String name;
    private String address;
    private String city;
    /**
     * Boxed Double, so an absent coordinate stays null instead of becoming 0.0; writeValue and
     * readValue carry that null through the parcel unchanged.
     */
    private Double longitude;
    private Double latitude;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public GeoLocation() {
    }

    protected GeoLocation(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
    }
    public static final Creator<GeoLocation> CREATOR = new Creator<GeoLocation>() {
        @Override public GeoLocation createFromParcel(Parcel in) { return new GeoLocation(in); }
        @Override public GeoLocation[] newArray(int size) { return new GeoLocation[size]; }
    };
}
