/*
 * Product attributes a customer can set, from finish and format to writing.
 */
package com.taltaria.photoprinting.presentation.enums;

public enum ProductOption {

    FINISH,

    FORMAT,

    FRAME,

    MOUNT,

    SIZE,

    WRAP,

    WRITING
}
