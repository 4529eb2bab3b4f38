/*
 * Holds a user's name, contact details, address, consent flags and user type, and carries them
 * between Android components as a Parcel. Street, city and the two consent flags can be set but
 * have no getters, yet they are still written to and read from the Parcel, so they survive the
 * round trip.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.UserType;

public class UserProfile implements Parcelable {
    private String name;
    private String lastName;
    private String email;
    private String phone;
    private String street;
    private String city;
    /**
     * Boxed Booleans allow null alongside true and false, and writeValue and readValue carry all
     * three through a Parcel.
     */
    private Boolean marketingConsent;
    private Boolean subscribed;
    private UserType userType;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setStreet(String street) { this.street = street; }
    public void setCity(String city) { this.city = city; }
    public void setMarketingConsent(Boolean marketingConsent) { this.marketingConsent = marketingConsent; }
    public void setSubscribed(Boolean subscribed) { this.subscribed = subscribed; }
    public UserType getUserType() { return userType; }
    public void setUserType(UserType userType) { this.userType = userType; }

    public UserProfile() {
    }

    /**
     * Reads in the same order writeToParcel writes; readValue returns an Object, hence the casts,
     * and gives back null for a null that writeValue stored.
     */
    protected UserProfile(Parcel in) {
        name = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        street = in.readString();
        city = in.readString();
        marketingConsent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        subscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userType = (UserType) in.readSerializable();
    }
    @Override public int describeContents() { return 0; }
    /**
     * writeValue tags each Boolean with its type before the value, which is what lets readValue
     * rebuild null, true or false; the user type goes through Java serialization.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeValue(marketingConsent);
        dest.writeValue(subscribed);
        dest.writeSerializable(userType);
    }
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override public UserProfile createFromParcel(Parcel in) { return new UserProfile(in); }
        @Override public UserProfile[] newArray(int size) { return new UserProfile[size]; }
    };
}
