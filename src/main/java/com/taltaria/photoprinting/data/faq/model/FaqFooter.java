/*
 * Holds the FAQ footer: the text of the document's first paragraph and the visible text of the
 * first link inside any paragraph.
 */
package com.taltaria.photoprinting.data.faq.model;

public class FaqFooter {
    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
