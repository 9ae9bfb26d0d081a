/*
 * A TextView whose touch handling cannot throw: any exception from the normal handling is printed,
 * and the event is then reported as consumed.
 */
package com.vc.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeClickTextView extends TextView {

	public SafeClickTextView(Context context) {
		super(context);
	}
	
	public SafeClickTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SafeClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		try {
			ret = super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
