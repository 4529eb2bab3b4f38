/*
 * Holds one palette swatch, a colour string plus selected, enabled and empty flags, and carries it
 * across Android Parcels. equals and hashCode cover all four fields, so toggling selection makes
 * an item unequal to a copy taken before the toggle. That matters to any hash collection or list
 * comparison holding it.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;

public class PaletteItem implements Parcelable, SelectableItem {

    private String color;

    private boolean selected;
    private boolean enabled;
    private boolean empty;

    /**
     * selected starts false and changes only through setSelected.
     */
    public PaletteItem(String color, boolean enabled, boolean empty) {
        this.color = color;
        this.enabled = enabled;
        this.empty = empty;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaletteItem that = (PaletteItem) o;

        if (selected != that.selected) return false;
        if (enabled != that.enabled) return false;
        if (empty != that.empty) return false;
        // Null-tolerant: two items with null colours and matching flags are equal.
        return color != null ? color.equals(that.color) : that.color == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combine, with a null colour counting as 0. Example: null
        // colour, selected true, enabled false, empty true gives 31*0+1=1, then 31*1+0=31, then
        // 31*31+1=962.
        int result = color != null ? color.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (empty ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order color, selected, enabled, empty, one byte per flag. The
        // Parcel constructor must read them in exactly this order.
        dest.writeString(this.color);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.empty ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves color null and all three flags false.
     */
    public PaletteItem() {
    }

    protected PaletteItem(Parcel in) {
        this.color = in.readString();
        // Any non-zero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.empty = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild PaletteItem instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<PaletteItem> CREATOR = new Parcelable.Creator<PaletteItem>() {
        @Override
        public PaletteItem createFromParcel(Parcel source) {
            return new PaletteItem(source);
        }

        @Override
        public PaletteItem[] newArray(int size) {
            return new PaletteItem[size];
        }
    };

}
