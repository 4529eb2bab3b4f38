/*
 * Represents a titled FAQ category holding a list of sections, used as the expandable top level of
 * a BaseRecyclerViewAdapterHelper multi-type list and as a Parcel. Only sections and title are
 * written, so state kept by the expandable base class is not carried across.
 */
package com.taltaria.photoprinting.presentation.model.faq;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class FaqCategory extends AbstractExpandableItem<FaqSection> implements MultiItemEntity, Parcelable {
    private List<FaqSection> sections;
    private String title;

    /**
     * Type 0 marks categories in the adapter; FaqItem reports 2.
     */
    @Override public int getItemType() { return 0; }
    public List<FaqSection> getSections() { return sections; }
    public void setSections(List<FaqSection> sections) { this.sections = sections; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public FaqCategory() {
    }

    protected FaqCategory(Parcel in) {
        // createTypedArrayList needs FaqSection.CREATOR, so FaqSection has to be Parcelable; a
        // list written as null reads back as null.
        sections = in.createTypedArrayList(FaqSection.CREATOR);
        title = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sections);
        dest.writeString(title);
    }
    public static final Creator<FaqCategory> CREATOR = new Creator<FaqCategory>() {
        @Override public FaqCategory createFromParcel(Parcel in) { return new FaqCategory(in); }
        @Override public FaqCategory[] newArray(int size) { return new FaqCategory[size]; }
    };
}
