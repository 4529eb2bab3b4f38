/*
 * Holds one color choice for the editor: a color string, a light flag, a custom flag and a mutable
 * selected flag, and it can be carried in a Parcel. Equality and the hash code cover all four
 * fields, selection included, so two items with the same color compare unequal when their selected
 * flags differ. Parceling writes color, selected, light and custom in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;

public class ColorItem implements Parcelable, SelectableItem {

    private String color;
    private boolean light;
    private boolean selected;
    private boolean custom;

    /**
     * selected starts false; only setSelected changes it.
     */
    public ColorItem(String color, boolean light, boolean custom) {
        this.color = color;
        this.light = light;
        this.custom = custom;

    }

    /**
     * Same as the three-argument constructor with custom set to false, so
     * PhotoEditorAdapter.insertColorItem does not count these items toward its limit of five.
     */
    public ColorItem(String color, boolean light) {
        this.color = color;
        this.light = light;
        this.custom = false;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    public boolean isLight() {
        return light;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCustom() {
        return custom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ColorItem item = (ColorItem) o;

        if (selected != item.selected) return false;
        if (light != item.light) return false;
        if (custom != item.custom) return false;
        return color != null ? color.equals(item.color) : item.color == null;
    }

    @Override
    public int hashCode() {
        int result = color != null ? color.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (light ? 1 : 0);
        result = 31 * result + (custom ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        // Booleans are stored as one byte each; this order must match the Parcel constructor, or a
        // flag would be read into the wrong field.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.light ? (byte) 1 : (byte) 0);
        dest.writeByte(this.custom ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves color null; equals and hashCode both handle a null color.
     */
    public ColorItem() {
    }

    protected ColorItem(Parcel in) {
        this.color = in.readString();
        this.selected = in.readByte() != 0;
        this.light = in.readByte() != 0;
        this.custom = in.readByte() != 0;
    }

    /**
     * The Parcelable framework uses this to rebuild items and arrays of items from a Parcel.
     */
    public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
        @Override
        public ColorItem createFromParcel(Parcel source) {
            return new ColorItem(source);
        }

        @Override
        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };
}
