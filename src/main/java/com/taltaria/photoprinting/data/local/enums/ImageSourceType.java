/*
 * Four image source constants, each declared with an empty argument list.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum ImageSourceType {
    DEVICE(), FACEBOOK(), INSTAGRAM(), LOADED_FROM_PREV_ORDER()
}
