/*
 * Holds one FAQ entry's text, position, type and read flag, shown as view type 2 in a multi-type
 * adapter and passable in a Parcel.
 */
package com.taltaria.photoprinting.presentation.model.faq;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.presentation.enums.FaqItemType;

public class FaqItem implements MultiItemEntity, Parcelable {
    private int position;
    private String text;
    private FaqItemType type;
    private boolean read;

    /**
     * Returns 2 whatever the type field holds, so FaqItemType plays no part in choosing the
     * adapter view type.
     */
    @Override public int getItemType() { return 2; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public FaqItemType getType() { return type; }
    public void setType(FaqItemType type) { this.type = type; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }

    public FaqItem() {
    }

    /**
     * Reads position, text, type and the read flag in the exact order writeToParcel writes them.
     */
    protected FaqItem(Parcel in) {
        position = in.readInt();
        text = in.readString();
        type = (FaqItemType) in.readSerializable();
        // read travels as one byte; any non-zero value reads back as true, matching the 1 that
        // writeToParcel stores for true.
        read = in.readByte() != 0;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(text);
        dest.writeSerializable(type);
        dest.writeByte((byte) (read ? 1 : 0));
    }
    public static final Creator<FaqItem> CREATOR = new Creator<FaqItem>() {
        @Override public FaqItem createFromParcel(Parcel in) { return new FaqItem(in); }
        @Override public FaqItem[] newArray(int size) { return new FaqItem[size]; }
    };
}
