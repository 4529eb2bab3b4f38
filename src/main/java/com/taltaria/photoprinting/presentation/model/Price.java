/*
 * Represents a priced entry with an amount, a discount amount, a name, a label and a note. It is
 * compared by value and can be sent through an Android Parcel. Amounts are whole longs, so the
 * class holds no fractional part.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class Price implements Parcelable {
    /**
     * Shared default instance with amount and discount at 0 and null strings. Because equals
     * compares every field, any newly constructed Price equals EMPTY. EMPTY still has setters, so
     * a change made through this reference is seen by every user of it.
     */
    public static final Price EMPTY = new Price();
    private long amount;
    private String name;
    private String label;
    private long discountAmount;
    private String note;

    /**
     * Value equality over all five fields, consistent with hashCode, so a Price works as a map key
     * as long as it is not changed while stored.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Price)) return false;
        Price that = (Price) o;
        return amount == that.amount && discountAmount == that.discountAmount && Objects.equals(name, that.name)
                && Objects.equals(label, that.label) && Objects.equals(note, that.note);
    }
    @Override public int hashCode() { return Objects.hash(amount, name, label, discountAmount, note); }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public long getDiscountAmount() { return discountAmount; }
    public void setDiscountAmount(long discountAmount) { this.discountAmount = discountAmount; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }

    public Price() {
    }

    /**
     * Field order matches writeToParcel exactly: long, string, string, long, string.
     */
    protected Price(Parcel in) {
        amount = in.readLong();
        name = in.readString();
        label = in.readString();
        discountAmount = in.readLong();
        note = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeLong(discountAmount);
        dest.writeString(note);
    }
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override public Price createFromParcel(Parcel in) { return new Price(in); }
        @Override public Price[] newArray(int size) { return new Price[size]; }
    };
}
