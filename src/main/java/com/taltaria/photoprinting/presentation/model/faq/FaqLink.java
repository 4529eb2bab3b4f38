/*
 * Pairs a label with a target string and carries both through a Parcel as label then target; the
 * Parcel constructor must read them back in that same order or the two values swap.
 */
package com.taltaria.photoprinting.presentation.model.faq;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqLink implements Parcelable {
    private String label;
    private String target;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }

    public FaqLink() {
    }

    /**
     * A null label or target round-trips as null through writeString and readString.
     */
    protected FaqLink(Parcel in) {
        label = in.readString();
        target = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(target);
    }
    public static final Creator<FaqLink> CREATOR = new Creator<FaqLink>() {
        @Override public FaqLink createFromParcel(Parcel in) { return new FaqLink(in); }
        @Override public FaqLink[] newArray(int size) { return new FaqLink[size]; }
    };
}
