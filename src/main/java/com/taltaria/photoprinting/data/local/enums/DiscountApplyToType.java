/*
 * Two constants for what a discount applies to: PRODUCT and SHIPPING.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum DiscountApplyToType {
    PRODUCT,
    SHIPPING
}
