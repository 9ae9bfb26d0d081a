/*
 * A RelativeLayout that, while disabled, takes every touch event and consumes it, so none of its
 * children receive touches; while enabled it behaves as a plain RelativeLayout.
 */
package com.vc.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class LockableRelativeLayout extends RelativeLayout {

	public LockableRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public LockableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LockableRelativeLayout(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isEnabled()) {
			return super.onInterceptTouchEvent(ev);
		}
		// Intercepting here sends the whole gesture to onTouchEvent below instead of to the
		// children.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isEnabled()) {
			return super.onTouchEvent(ev);
		}
		return true;
	}
}
