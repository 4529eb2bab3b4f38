/*
 * Units that sizes are given in: centimetres or inches.
 */
package com.taltaria.photoprinting.presentation.enums;

public enum SizeUnit {

    CM, IN
}
