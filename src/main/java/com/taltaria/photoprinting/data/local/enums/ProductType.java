/*
 * Two product kinds as constants: PRODUCT and GIFTCARD.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum ProductType {
    PRODUCT,
    GIFTCARD
}
