/*
 * Holds one FAQ category: its header title and the sections FaqParser found inside that category's
 * content block, in document order.
 */
package com.taltaria.photoprinting.data.faq.model;

import java.util.List;

public class FaqCategory {
    private String title;
    private List<FaqSection> sections;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FaqSection> getSections() {
        return sections;
    }

    public void setSections(List<FaqSection> sections) {
        this.sections = sections;
    }
}
