/*
 * Kinds of image problem; ImageValidator reports them by ordinal, so the order of the constants
 * matters.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning.constants;

public enum WarningType {
    LOW_RESOLUTION,
    MISSED,
    TO_LARGE,
    INVALID_FORMAT,
    SIZE_0X0
}
