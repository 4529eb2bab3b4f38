/*
 * FAQ entry kinds: plain, numbered or check-marked.
 */
package com.taltaria.photoprinting.presentation.enums;

public enum FaqItemType {

    SIMPLE,

    NUMBERED,

    CHECKED
}
