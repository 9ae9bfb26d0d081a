package com.renletix.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the form client's labels, list cells and row layouts. Binders set its font,
 * colour and size themselves.
 */
public class IdeoTextView extends TextView
{
	public IdeoTextView(Context context)
	{
		super(context);
	}

	public IdeoTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
