/*
 * Builds a tab page as a flow-layout panel with an optional background color from its HTML style.
 * Property changes are applied only while the page is visible, except for "Visible" changes.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;

/**
 * Implementation of tab-page.
 */
public class TabPageBinder extends FlowLayoutPanelBinder {

	/**
	 * Creates the tab page.
	 */
	public TabPageBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, context, metadata);

		try {
			// apply css
			String colorName = metadata.getHTMLStyleBackgroundColor();
			// An unparseable color is caught and logged, and the page keeps its default
			// background.
			if (colorName != null) {
				_control.setBackgroundColor(Color.parseColor(colorName));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.log("error setting calendar_background color in TabPageBinder:" + ex.getMessage());
		}
	}

	public boolean isLoaded(){		
		// Loaded only when the "LO" attribute is exactly "1".
		return _metadata.getAttribute("LO").equals("1");

	}
	
	/**
	 * Handles property changes only while visible, except for visibility changes.
	 */
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		// Changes arriving while the page is hidden are dropped, not kept for later.
		if (getMetadata().isVisible())
			super.handlePropertyChangedInternal(e);
		else
		if ("Visible".equals(e.getProperty()))
			super.handlePropertyChangedInternal(e);
	}
}
