/*
 * Parsed terms or privacy page: the items TermsPrivacyParser kept, in document order.
 */
package com.taltaria.photoprinting.data.terms.model;

import java.util.List;

public class TermsPrivacyPage {
    private List<TermsPrivacyItem> items;

    public List<TermsPrivacyItem> getItems() {
        return items;
    }

    public void setItems(List<TermsPrivacyItem> items) {
        this.items = items;
    }
}
