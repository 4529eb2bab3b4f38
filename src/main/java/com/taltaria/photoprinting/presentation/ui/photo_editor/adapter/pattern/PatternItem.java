/*
 * Wraps one ProductSize as a selectable pattern entry and carries it, with its selected flag,
 * across Android Parcels. selected starts false and changes only through setSelected. equals and
 * hashCode combine the ProductSize with that flag, so the same size compares unequal when its
 * selection differs.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.pattern;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltaria.photoprinting.presentation.model.ProductSize;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.SelectableItem;

public class PatternItem implements Parcelable, SelectableItem {

    private ProductSize productSize;

    private boolean selected;

    public PatternItem(ProductSize productSize) {
        this.productSize = productSize;
    }

    public ProductSize getProductSize() {
        return productSize;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PatternItem that = (PatternItem) o;

        if (selected != that.selected) return false;
        // A null productSize equals only another null productSize.
        return productSize != null ? productSize.equals(that.productSize) : that.productSize == null;
    }

    @Override
    public int hashCode() {
        // Example: a null productSize with selected true hashes to 31*0+1 = 1.
        int result = productSize != null ? productSize.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, which is why the reader passes
        // ProductSize's class loader. The order, productSize then selected, must match the Parcel
        // constructor.
        dest.writeParcelable(this.productSize, flags);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected PatternItem(Parcel in) {
        this.productSize = in.readParcelable(ProductSize.class.getClassLoader());
        this.selected = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild PatternItem instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<PatternItem> CREATOR = new Parcelable.Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel source) {
            return new PatternItem(source);
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };

}
