/*
 * Three discount kinds as constants: GLOBAL, PRODUCT and PRIVATE.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum DiscountType {
    GLOBAL,
    PRODUCT,
    PRIVATE
}
