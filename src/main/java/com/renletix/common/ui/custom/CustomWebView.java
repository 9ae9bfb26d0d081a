package com.renletix.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The HTML box's web view; getContentH is the height of its whole content in pixels.
 */
public class CustomWebView extends WebView
{
	public CustomWebView(Context context)
	{
		super(context);
	}

	public CustomWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public int getContentH()
	{
		return computeVerticalScrollRange();
	}
}
