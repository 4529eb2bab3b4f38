package com.taltaria.photoprinting.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter that accepts user input with correct number within specified range and rejects
 * input otherwise.
 *
 */
public class RangeInputFilter implements InputFilter {

	private int min;
	private int max;

	public RangeInputFilter(int min, int max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		try {
			// The number checked is the text the field will show: the new text replaces the range
			// dstart to dend of the current text.
			int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
			if (isInRange(min, max, input)) {
				return null;
			}
		} catch (NumberFormatException ex) {
		}

		// Returning an empty string rejects the edit; this includes non-numeric input, overflow
		// and deleting the last character.
		return "";
	}

	private boolean isInRange(int a, int b, int c) {
		// Bounds are inclusive and can be given in either order; for example, (10, 1) accepts 1 to
		// 10.
		return b > a ? c >= a && c <= b : c >= b && c <= a;
	}
}
