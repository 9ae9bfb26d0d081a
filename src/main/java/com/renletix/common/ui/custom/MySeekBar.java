package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The seek bar of SeekBarBinder; it exposes its thumb so that the callout can follow it.
 */
public class MySeekBar extends SeekBar
{
	private Drawable mThumb;

	public MySeekBar(Context context)
	{
		super(context);
	}

	public MySeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setThumb(Drawable thumb)
	{
		super.setThumb(thumb);
		mThumb = thumb;
	}

	public Drawable getSeekBarThumb()
	{
		return mThumb != null ? mThumb : getThumb();
	}
}
