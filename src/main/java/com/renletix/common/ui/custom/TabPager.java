/*
 * A ViewPager that takes over mostly sideways touch drags from its children. It intercepts once a
 * move goes more than 20 px horizontally and less than 10 px vertically from the down point. It
 * also intercepts when the gesture detector handles the event; otherwise the decision is
 * ViewPager's own.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TabPager extends ViewPager {

	GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return super.onSingleTapUp(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {

			// A scroll with a vertical step of at most 1 px is consumed, which makes onTouchEvent
			// return true and so triggers interception.
			if (Math.abs(distanceY) <= 1)
				return true;
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	};
	GestureDetector gestureDetector;
	private boolean moved;
	private float lastY;
	private float lastX;

	private Context mContext;

	public TabPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(mContext, listener);
		mContext = context;
	}

	public TabPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(mContext, listener);
		mContext = context;

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		float x = ev.getX(), y = ev.getY();

		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			moved = false;
			break;

		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:

			// For example, dx 25 with dy 5 intercepts at once, while dx 25 with dy 12 falls
			// through to the gesture detector.
			if (Math.abs(x - lastX) > 20 && Math.abs(y - lastY) < 10)
				return true;

			break;

		default:
			break;
		}

		if (!gestureDetector.onTouchEvent(ev))
			return super.onInterceptTouchEvent(ev);
		else
			return true;

	}

}
