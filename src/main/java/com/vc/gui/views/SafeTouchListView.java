/*
 * A ListView that catches exceptions from its touch handling, printing them and reporting the
 * event as consumed, and that logs and drops an IllegalStateException raised while laying out its
 * children.
 */
package com.vc.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class SafeTouchListView  extends ListView{

	
	public SafeTouchListView(Context context) {
		super(context);
	}

	public SafeTouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SafeTouchListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = true;
        
        try {
            ret = super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

	@Override
	protected void layoutChildren() {
		try {
			// ListView raises this when, for example, its adapter's contents change without a
			// notification; the rest of that layout pass is then abandoned.
			super.layoutChildren();
		} catch (IllegalStateException e) {
			Log.e(SafeTouchListView.class.getSimpleName(), "This is not realy dangerous problem");
		}
	}

}
