/*
 * Builds a user control as a panel: after the PanelBinder setup, it positions the binder stored in
 * the metadata tag at the metadata's absolute bounds and removes the container's padding.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsoluteLayout;

import com.renletix.common.state.ControlState;

class UserControlBinder extends PanelBinder{

	public UserControlBinder(Handler handler, Context context,
			ControlState metadata) {
				super(handler, context, metadata);
		int width = metadata.getWidth();
		int height = metadata.getHeight();
		int x = metadata.getLeft();
		int y = metadata.getTop();
		
		// The tag must hold a ControlBinder; a null tag or another type throws here.
		ControlBinder cb = (ControlBinder)metadata.getTag();
		cb.getControl().setLayoutParams(
				new AbsoluteLayout.LayoutParams(
					width,
					height,
					x,
					y
				)
		);
		
		((AbsoluteLayout)getContainer()).setPadding(0, 0, 0, 0);
	}
}
