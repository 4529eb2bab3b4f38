/*
 * Four constants for kinds of product image: LIST, ICON, HEADER, INSPIRATIONAL.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum ProductImageType {
    LIST,
    ICON,
    HEADER,
    INSPIRATIONAL
}
