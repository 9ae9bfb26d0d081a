/*
 * Builds a fixed 60 by 60 combo-box control from two side-by-side images, placed using the
 * metadata's right and bottom values as left and top.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TableRow;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.obnetec.R;

public class NewComboBoxBinder extends ControlBinder implements
		View.OnTouchListener {

	public NewComboBoxBinder(Handler handler, Context context,
			ControlState metadata) {
		super(handler, new TableRow(context), metadata);
		try {
			// The listener goes on the row given to the superclass. The row built below then
			// replaces _control and does not get this listener.
			this._control.setOnTouchListener(this);
			
			metadata.getWidth();
			int h = 60;
			int x = metadata.getRight();
			int y = metadata.getBottom();
			ImageView imageViewRight = new ImageView(context);
			ImageView imageViewLeft = new ImageView(context);
			imageViewRight.setImageResource(R.drawable.combobox_right);
			imageViewLeft.setImageResource(R.drawable.combobox_left);	
			imageViewLeft.setMinimumHeight(60);
			imageViewLeft.setPadding(0, 0, 0, 0);
			imageViewRight.setPadding(0, 0, 0, 0);

			
			_control = new TableRow(context);
			// Each image cell is h/2 wide by h high, so both fill the 60x60 row.
			TableRow.LayoutParams params = new TableRow.LayoutParams(h / 2, h);
			((TableRow)_control).addView(imageViewLeft, params);		
			((TableRow)_control).addView(imageViewRight, params);			
			((TableRow)_control).setGravity(Gravity.CENTER);
			((TableRow)_control).setLayoutParams(new AbsoluteLayout.LayoutParams(60, 60, x, y));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The new row has not been laid out at this point, so Android reports a height of 0 here.
		Logger.log("NewComboBoxBinder(getHeight)->" + getControl().getHeight());
	}


	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false leaves every touch event unconsumed.
		return false;
	}
}
