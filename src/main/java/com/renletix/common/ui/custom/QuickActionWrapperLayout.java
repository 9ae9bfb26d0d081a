package com.renletix.common.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that QuickActionPopup puts around its content before it becomes the window's view.
 */
public class QuickActionWrapperLayout extends FrameLayout
{
	public QuickActionWrapperLayout(Context context)
	{
		super(context);
	}
}
