/*
 * Shows the control state's percentage as a horizontal, determinate progress bar, reapplying
 * padding, range and value on each refresh after the base refresh.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

import com.renletix.common.state.ControlState;

/**
 * implementation of ProgressBar.
 */
class ProgressBarBinder extends ControlBinder {

	/**
	 * Creates the progress-bar.
	 */
	public ProgressBarBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), metadata);
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		// update view
		ProgressBar view = (ProgressBar)getControl();
		view.setPadding(0, 5, 0, 5);
		view.setIndeterminate(false);
		view.setMax(100);
		// Because max is 100, the value equals the stored percent, e.g. 37*100/100 = 37; integer
		// division truncates if max ever changes.
		view.setProgress(getMetadata().getPercent()*view.getMax()/100);
	}
}
