/*
 * Two constants for kinds of discount amount: FIXED and PERCENT.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum DiscountAmountType {
    FIXED,
    PERCENT
}
