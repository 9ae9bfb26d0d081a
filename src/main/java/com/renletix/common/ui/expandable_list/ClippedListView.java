package com.renletix.common.ui.expandable_list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the medication screens (inflated from expandable_list_view).
 */
public class ClippedListView extends ListView
{
	public ClippedListView(Context context)
	{
		super(context);
	}

	public ClippedListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
