/*
 * Print finishes a product can take: gloss or satin.
 */
package com.taltaria.photoprinting.presentation.enums;

public enum ProductFinish {

    GLOSS,

    SATIN
}
