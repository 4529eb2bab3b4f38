/*
 * Holds one FAQ entry: its kind, its plain text, a 1-based number that only numbered list items
 * set (0 otherwise), and a flag FaqParser sets only on the final item of a category's last
 * section.
 */
package com.taltaria.photoprinting.data.faq.model;

import com.taltaria.photoprinting.presentation.enums.FaqItemType;

public class FaqItem {
    private FaqItemType type;
    private String text;
    private int number;
    private boolean last;

    public FaqItem() {
        last = false;
    }

    public FaqItemType getType() {
        return type;
    }

    public void setType(FaqItemType type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
