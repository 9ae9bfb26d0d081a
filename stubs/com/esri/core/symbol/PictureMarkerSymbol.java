// Stand-in for the map SDK's picture marker (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.symbol;

import android.graphics.drawable.Drawable;

/** A marker that shows a picture at a point. */
public class PictureMarkerSymbol implements Symbol {
	private final Drawable drawable;

	public PictureMarkerSymbol(Drawable drawable) {
		this.drawable = drawable;
	}

	public float getHeight() {
		return drawable.getIntrinsicHeight();
	}
}
