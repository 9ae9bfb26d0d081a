/*
 * Wraps a view it is given as a control, placing it at the metadata's absolute left, top, width
 * and height, with scroll bars drawn outside the padded area.
 */
package com.renletix.common.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.renletix.common.state.ControlState;

public class VerticalScrollPanel extends ControlBinder{

	public VerticalScrollPanel(Handler handler, View control,
			ControlState metadata) {
		super(handler,control, metadata);
		int width = metadata.getWidth();
		int height = metadata.getHeight();
		int x = metadata.getLeft();
		int y = metadata.getTop();
		
		getControl().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
		
		getControl().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
	}

}
