/*
 * Holds an FAQ screen's title, its list of categories and a link, and passes them as a Parcel.
 * Categories go through the typed-list calls with FaqCategory.CREATOR, and each category in turn
 * writes its own sections, so the page and its categories travel in one Parcel.
 */
package com.taltaria.photoprinting.presentation.model.faq;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FaqPage implements Parcelable {
    private List<FaqCategory> categories;
    private FaqLink link;
    private String title;

    public List<FaqCategory> getCategories() { return categories; }
    public void setCategories(List<FaqCategory> categories) { this.categories = categories; }
    public FaqLink getLink() { return link; }
    public void setLink(FaqLink link) { this.link = link; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public FaqPage() {
    }

    protected FaqPage(Parcel in) {
        categories = in.createTypedArrayList(FaqCategory.CREATOR);
        // The link is written with writeParcelable, which records its class, and read with
        // FaqLink's class loader; a null link comes back as null.
        link = in.readParcelable(FaqLink.class.getClassLoader());
        title = in.readString();
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
        dest.writeParcelable(link, flags);
        dest.writeString(title);
    }
    public static final Creator<FaqPage> CREATOR = new Creator<FaqPage>() {
        @Override public FaqPage createFromParcel(Parcel in) { return new FaqPage(in); }
        @Override public FaqPage[] newArray(int size) { return new FaqPage[size]; }
    };
}
