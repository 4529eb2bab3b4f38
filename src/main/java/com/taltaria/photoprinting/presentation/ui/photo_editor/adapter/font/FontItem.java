/*
 * Holds one font choice, a font name plus a mutable selected flag, and it can be carried in a
 * Parcel. Equality and the hash code include the selected flag, so the same font compares unequal
 * once its selection differs. The Parcel format is the name followed by one selected byte, read
 * back in that order.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.font;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;

public class FontItem implements Parcelable, SelectableItem {

    private String fontName;
    private boolean selected;

    /**
     * selected starts false; only setSelected changes it.
     */
    public FontItem(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FontItem fontItem = (FontItem) o;

        if (selected != fontItem.selected) return false;
        return fontName != null ? fontName.equals(fontItem.fontName) : fontItem.fontName == null;
    }

    @Override
    public int hashCode() {
        int result = fontName != null ? fontName.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fontName);
        // The selected flag is stored as one byte; the order must match the Parcel constructor
        // below.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves fontName null; equals and hashCode both handle a null name.
     */
    public FontItem() {
    }

    protected FontItem(Parcel in) {
        this.fontName = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * The Parcelable framework uses this to rebuild items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<FontItem> CREATOR = new Parcelable.Creator<FontItem>() {
        @Override
        public FontItem createFromParcel(Parcel source) {
            return new FontItem(source);
        }

        @Override
        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };
}
