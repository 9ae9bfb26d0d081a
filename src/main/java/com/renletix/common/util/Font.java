/*
 * Groups a Typeface with a text size and the TypedValue unit that size is measured in.
 */
package com.renletix.common.util;

import android.graphics.Typeface;
import android.util.TypedValue;

public class Font {

	private Typeface _typeface = null;
	private float _size = -1;
	private int _sizeUnit = TypedValue.COMPLEX_UNIT_PX;

	public Font(Typeface typeface, float size, int sizeUnit) {
		_typeface = typeface;
		_size = size;
		_sizeUnit = sizeUnit;
	}

	public Typeface getTypeface() {
		return this._typeface;
	}

	/**
	 * Truncates the stored float, so 14.7 returns 14.
	 */
	public int getSize() {
		return (int) _size;
	}

	public int getSizeUnit() {
		return _sizeUnit;
	}

	public String toString() {
		// Reports bold and italic from the typeface, plus the untruncated size.
		return String.format("bold: %s, italic: %s, size: %f, unit: %d", _typeface.isBold(), _typeface.isItalic(), _size, _sizeUnit);
	}

}
