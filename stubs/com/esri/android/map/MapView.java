// Stand-in for the map SDK's map view (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;

/**
 * The map: its layers, stacked in the order added, and the extent that it shows, which converts
 * between screen and map points.
 */
public class MapView extends FrameLayout {
	private Envelope extent = new Envelope(-180, -90, 180, 90);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addLayer(View layer) {
		addView(layer);
	}

	public void zoomTo(Envelope envelope) {
		extent = envelope;
	}

	public Envelope getExtent() {
		return extent;
	}

	public Point toMapPoint(Point screenPoint) {
		return extent.pointAt(screenPoint.getX() / getWidth(), screenPoint.getY() / getHeight());
	}

	public Point toScreenPoint(Point mapPoint) {
		Point share = extent.shareOf(mapPoint);
		return new Point(share.getX() * getWidth(), share.getY() * getHeight());
	}

	/** What the map keeps across a configuration change: its extent. */
	public Object retainState() {
		return extent;
	}
}
