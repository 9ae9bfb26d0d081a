/*
 * Binds a panel model to an absolute-position container view, the constructor used deciding
 * whether that view is a TemLayout, a plain AbsoluteLayout or one passed in. Each child added
 * through addControl is placed by the superclass and then passed to anchor2LinearLayout. One
 * constructor also builds a LinearLayout whose orientation and gravity follow the model's flow
 * direction and the "RTL" environment flag.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.renletix.common.state.ControlState;
import com.renletix.common.util.Environment;

public class FlowLayoutPanelBinder extends ContainerBinder {
	
	public FlowLayoutPanelBinder(Handler handler, Context cx, ControlState model) {
		super(handler, new TemLayout(cx), model);
	}
	
	public FlowLayoutPanelBinder(Handler handler, Context cx, ControlState model, boolean clikable) {
		super(handler, new TemLayout(cx), model,clikable);
	}
	
	/**
	 * Wraps a ViewGroup supplied by the caller instead of creating one.
	 */
	public FlowLayoutPanelBinder(Handler handler, ViewGroup _view,ControlState model,boolean clikable,boolean shouldDowmnloadBack) {
		super(handler, _view, model,clikable,shouldDowmnloadBack);
	}

	@Override
	protected void addControl(ControlState controlState) {
		super.addControl(controlState);

		// Runs after the superclass has added the child.
		anchor2LinearLayout(controlState);
	}
	
	public FlowLayoutPanelBinder(Handler handler, Context cx, ControlState model,boolean isclikable,boolean shouldDownloadBackGround) {
		
		super(handler,new AbsoluteLayout(cx),model,isclikable,shouldDownloadBackGround);
		
		LinearLayout l = new LinearLayout(cx);
		l.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 0));
		l.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Directions 1 and 3 give a horizontal row; 2, 4 and any other value give a vertical
		// column.
		switch( model.getFlowDirection())
		{
		case 1: // left to right
		case 3: // right to left
			l.setOrientation(LinearLayout.HORIZONTAL);
			break;
		default:
			l.setOrientation(LinearLayout.VERTICAL);
			break;
		}
		
		// This switch replaces the center gravity set above; for 2, 4 and other values the
		// horizontal side is right when "RTL" is true and left otherwise, so direction 4 with RTL
		// gives BOTTOM|RIGHT.
		switch( model.getFlowDirection())
		{
		case 3: // right to left
			l.setGravity(android.view.Gravity.RIGHT);
			break;
		case 1: // left to right
			l.setGravity(android.view.Gravity.LEFT);
			break;
		
		case 2: // top to bottom
			l.setGravity(android.view.Gravity.TOP|(Environment
					.getValue("RTL", false) == true ? android.view.Gravity.RIGHT
					: android.view.Gravity.LEFT));
			break;
		case 4: // bottom to top
			l.setGravity(android.view.Gravity.BOTTOM
					| (Environment.getValue("RTL", false) == true ? android.view.Gravity.RIGHT
							: android.view.Gravity.LEFT));
			break;
		default:
			l.setGravity(android.view.Gravity.TOP|(Environment
					.getValue("RTL", false) == true ? android.view.Gravity.RIGHT
					: android.view.Gravity.LEFT));
			break;
		}
		
	}
	
	/**
	 * An AbsoluteLayout whose touch dispatch goes straight to the superclass.
	 */
	public static class TemLayout extends AbsoluteLayout{
		
		public TemLayout(Context context) {
			super(context);
		}
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			return super.dispatchTouchEvent(ev);
		}
		
	}
	
}
