/*
 * Wraps a PopupWindow that dismisses itself on a touch outside its bounds. It also keeps the
 * content view and the window manager for subclasses. preShow applies the window settings and must
 * run before the window is shown.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The popup window under QuickActionPopup: it holds the window, its content view and the window
 * manager (for the screen size), and closes when touched outside.
 */
public class PopupWindows
{
	protected Context mContext;
	protected PopupWindow mWindow;
	protected View mRootView;
	protected WindowManager mWindowManager;

	public PopupWindows(Context context)
	{
		mContext = context;
		mWindow = new PopupWindow(context);
		mWindow.setTouchInterceptor(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Outside touches arrive here only because preShow makes the window
				// outside-touchable.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
				{
					mWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Called before the window is shown.
	 */
	protected void onShow()
	{
	}

	protected void preShow()
	{
		// onShow runs before the settings below, so these settings override any of the same
		// properties that a subclass sets there.
		onShow();
		// Colour 0 is fully transparent, so only the content view is visible.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setTouchable(true);
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
	}

	public void setContentView(View root)
	{
		// The content view is kept alongside the window's own reference so that subclasses can
		// reach it.
		mRootView = root;
		mWindow.setContentView(root);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener)
	{
		mWindow.setOnDismissListener(listener);
	}

	public void dismiss()
	{
		mWindow.dismiss();
	}
}
