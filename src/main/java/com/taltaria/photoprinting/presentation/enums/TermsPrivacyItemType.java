/*
 * Entry kinds for terms and privacy pages: header, plain or check-marked.
 */
package com.taltaria.photoprinting.presentation.enums;

public enum TermsPrivacyItemType {

    HEADER,

    SIMPLE,

    CHECKED
}
