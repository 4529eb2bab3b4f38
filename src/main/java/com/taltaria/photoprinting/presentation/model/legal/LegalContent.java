/*
 * Wraps a list of LegalItem entries so that a whole legal page can be passed as one Parcelable.
 * The list is written and read through LegalItem's own parcel code.
 */
package com.taltaria.photoprinting.presentation.model.legal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LegalContent implements Parcelable {
    private List<LegalItem> items;

    public List<LegalItem> getItems() { return items; }
    public void setItems(List<LegalItem> items) { this.items = items; }

    public LegalContent() {
    }

    protected LegalContent(Parcel in) {
        // A null list written by writeTypedList reads back as null, so a list that was never set
        // stays unset after the round trip.
        items = in.createTypedArrayList(LegalItem.CREATOR);
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }
    public static final Creator<LegalContent> CREATOR = new Creator<LegalContent>() {
        @Override public LegalContent createFromParcel(Parcel in) { return new LegalContent(in); }
        @Override public LegalContent[] newArray(int size) { return new LegalContent[size]; }
    };
}
