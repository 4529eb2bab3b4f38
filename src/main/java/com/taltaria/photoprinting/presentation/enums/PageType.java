/*
 * Info page kinds, each holding the fixed slug that getText returns, such as "faqs".
 */
package com.taltaria.photoprinting.presentation.enums;

public enum PageType {

    FAQ("faqs"),

    TERMS_CONDITIONS("terms-and-conditions"),

    PRIVACY_POLICY("privacy-policy");

    private final String mText;

    PageType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
