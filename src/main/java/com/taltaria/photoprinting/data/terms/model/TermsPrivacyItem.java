/*
 * One entry of the terms or privacy page: its type, its plain text, and a link that
 * TermsPrivacyParser fills only with the visible text of a lone mailto anchor, otherwise left
 * null.
 */
package com.taltaria.photoprinting.data.terms.model;

import com.taltaria.photoprinting.presentation.enums.TermsPrivacyItemType;

public class TermsPrivacyItem {
    private TermsPrivacyItemType type;
    private String text;
    private String link;

    public TermsPrivacyItemType getType() {
        return type;
    }

    public void setType(TermsPrivacyItemType type) {
        this.type = type;
    }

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
