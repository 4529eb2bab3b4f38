/*
 * Holds one titled section of an FAQ category with its items in document order. FaqParser sets
 * first on a category's first section and last on its last one, so a single-section category has
 * both set.
 */
package com.taltaria.photoprinting.data.faq.model;

import java.util.List;

public class FaqSection {
    private String title;
    private List<FaqItem> items;
    private boolean last;
    private boolean first;

    public FaqSection() {
        last = false;
        first = false;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FaqItem> getItems() {
        return items;
    }

    public void setItems(List<FaqItem> items) {
        this.items = items;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
