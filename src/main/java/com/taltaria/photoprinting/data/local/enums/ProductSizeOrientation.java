/*
 * Two orientation constants for a product size: LANDSCAPE and PORTRAIT.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum ProductSizeOrientation {
    LANDSCAPE,
    PORTRAIT
}
