/*
 * One entry of a legal page, with a title, a body and a kind, used both as a row of a multi-type
 * list adapter and as a Parcelable. Its view type is the kind's enum position, and the parcel
 * stores the two strings followed by the kind as a serialized enum.
 */
package com.taltaria.photoprinting.presentation.model.legal;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltaria.photoprinting.presentation.enums.TermsPrivacyItemType;

public class LegalItem implements MultiItemEntity, Parcelable {
    private String body;
    private String title;
    private TermsPrivacyItemType type;

    /**
     * The view type is the constant's declaration position, so reordering TermsPrivacyItemType
     * changes which layout each row gets. setType must be called first, because a null type makes
     * ordinal() throw.
     */
    @Override public int getItemType() { return type.ordinal(); }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setType(TermsPrivacyItemType type) { this.type = type; }

    public LegalItem() {
    }

    protected LegalItem(Parcel in) {
        body = in.readString();
        title = in.readString();
        // Java serialization restores an enum by its constant name, so the cast yields the same
        // constant that was written.
        type = (TermsPrivacyItemType) in.readSerializable();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeString(title);
        dest.writeSerializable(type);
    }
    public static final Creator<LegalItem> CREATOR = new Creator<LegalItem>() {
        @Override public LegalItem createFromParcel(Parcel in) { return new LegalItem(in); }
        @Override public LegalItem[] newArray(int size) { return new LegalItem[size]; }
    };
}
