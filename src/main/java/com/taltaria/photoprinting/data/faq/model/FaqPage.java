/*
 * Root of a parsed FAQ: the page heading taken from the first h2, the footer, and the categories
 * in the order their accordion headers appear.
 */
package com.taltaria.photoprinting.data.faq.model;

import java.util.List;

public class FaqPage {
    private String title;
    private FaqFooter footer;
    private List<FaqCategory> categories;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FaqFooter getFooter() {
        return footer;
    }

    public void setFooter(FaqFooter footer) {
        this.footer = footer;
    }

    public List<FaqCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<FaqCategory> categories) {
        this.categories = categories;
    }
}
