/*
 * Lays out its children as full-width pages side by side and moves between them by scrolling its
 * own content, not by moving the children. Once a drag passes the touch slop, the content follows
 * the finger. On release, setCurrentScreen picks the next, previous or same page, clamps it to the
 * existing pages, animates there through the Scroller and computeScroll, and reports the page to
 * the listener. mCurrentScreen is the page that layout snaps back to whenever no animation is
 * running.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The multi-panel pager: its children are screens of its own width side by side; a swipe moves
 * to the next or previous screen and the listener hears the screen that is shown.
 */
public class HorizontalPager extends ViewGroup
{
	public interface OnScreenSwitchListener
	{
		void onScreenSwitched(int screen);
	}

	private final Scroller mScroller;
	private final int mTouchSlop;
	private int mCurrentScreen = 0;
	private OnScreenSwitchListener mListener;
	private float mDownX;
	private int mDownScrollX;
	private boolean mDragging = false;

	public HorizontalPager(Context context)
	{
		super(context);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener)
	{
		mListener = listener;
	}

	public int getCurrentScreen()
	{
		return mCurrentScreen;
	}

	public void setCurrentScreen(int screen, boolean animate)
	{
		// Clamps to 0..childCount-1; with no children min gives -1 and max turns it into 0.
		int target = Math.max(0, Math.min(screen, getChildCount() - 1));
		int dx = target * getWidth() - getScrollX();
		// Stops any settle still running, so the new one starts from where the content is now.
		mScroller.forceFinished(true);
		if (animate)
		{
			mScroller.startScroll(getScrollX(), 0, dx, 0, 300);
			invalidate();
		}
		else
		{
			scrollTo(target * getWidth(), 0);
		}
		boolean changed = target != mCurrentScreen;
		mCurrentScreen = target;
		// Notifies on a page change, and also on every non-animated call, even to the page already
		// shown.
		if (mListener != null && (changed || !animate))
		{
			mListener.onScreenSwitched(mCurrentScreen);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++)
		{
			// Each child is forced to exactly the pager's width, so one page fills the view;
			// heights follow the pager's own height spec.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Snaps only when no settle is running, so a layout pass in mid-animation does not cut it
		// short.
		if (mScroller.isFinished())
		{
			scrollTo(mCurrentScreen * width, 0);
		}
	}

	@Override
	public void computeScroll()
	{
		if (mScroller.computeScrollOffset())
		{
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// Posting another invalidate makes computeScroll run again on the next frame, until
			// the Scroller reports it is done.
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownScrollX = getScrollX();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop)
			{
				mDragging = true;
			}
			break;
		default:
			break;
		}
		// The gesture is taken from the children only after horizontal movement beyond the touch
		// slop; until then taps still reach them.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownScrollX = getScrollX();
			return true;
		case MotionEvent.ACTION_MOVE:
			int x = mDownScrollX + (int) (mDownX - ev.getX());
			// Follows the finger from the scroll position at touch down, clamped between the first
			// and last page.
			scrollTo(Math.max(0, Math.min(x, (getChildCount() - 1) * getWidth())), 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			float moved = mDownX - ev.getX();
			int screen = mCurrentScreen;
			// A quarter of the width moves one page: at width 1080, a 300 px leftward drag goes to
			// the next page, while 200 px springs back.
			if (moved > getWidth() / 4f)
			{
				screen++;
			}
			else if (moved < -getWidth() / 4f)
			{
				screen--;
			}
			setCurrentScreen(screen, true);
			return true;
		default:
			return true;
		}
	}
}
