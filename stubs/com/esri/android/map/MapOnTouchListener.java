// Stand-in for the map SDK's touch listener (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.android.map;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Turns the map's touches into gestures; a subclass overrides the ones it handles. */
public class MapOnTouchListener implements View.OnTouchListener {
	private final GestureDetector detector;

	public MapOnTouchListener(Context context, MapView view) {
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return onSingleTap(e);
			}
		});
	}

	public boolean onSingleTap(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
