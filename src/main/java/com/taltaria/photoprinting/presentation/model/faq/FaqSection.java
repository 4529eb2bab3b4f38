/*
 * A titled group of FAQ entries that a multi-type, expandable list adapter shows as a header row,
 * and that can be passed between Android components as a Parcelable. The parcel constructor reads
 * the fields in exactly the order writeToParcel writes them: the item list, the title, then the
 * two flags as single bytes.
 */
package com.taltaria.photoprinting.presentation.model.faq;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class FaqSection extends AbstractExpandableItem<FaqItem> implements MultiItemEntity, Parcelable {
    private List<FaqItem> items;
    private String title;
    private boolean highlighted;
    private boolean pinned;

    /**
     * Constant view type 1, so the multi-item adapter lays out every section with the same header
     * layout.
     */
    @Override public int getItemType() { return 1; }
    public List<FaqItem> getItems() { return items; }
    public void setItems(List<FaqItem> items) { this.items = items; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isHighlighted() { return highlighted; }
    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }

    public FaqSection() {
    }

    protected FaqSection(Parcel in) {
        items = in.createTypedArrayList(FaqItem.CREATOR);
        title = in.readString();
        // Any byte other than 0 reads as true, which matches the 1 or 0 that writeToParcel stores.
        highlighted = in.readByte() != 0;
        pinned = in.readByte() != 0;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        // Only these four fields go into the parcel; whatever the expandable base class holds is
        // not written here.
        dest.writeTypedList(items);
        dest.writeString(title);
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeByte((byte) (pinned ? 1 : 0));
    }
    public static final Creator<FaqSection> CREATOR = new Creator<FaqSection>() {
        @Override public FaqSection createFromParcel(Parcel in) { return new FaqSection(in); }
        @Override public FaqSection[] newArray(int size) { return new FaqSection[size]; }
    };
}
