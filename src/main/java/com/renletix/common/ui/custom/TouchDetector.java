/*
 * Classifies a touch as a tap or a drag: ACTION_DOWN stores the start point, and ACTION_UP returns
 * false if the pointer moved by any amount on either axis, true only for a release at exactly the
 * same point. Every other action returns true.
 */
package com.renletix.common.ui.custom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.renletix.common.log.Logger;

public class TouchDetector implements View.OnTouchListener {
	
	private float downX, downY;
	private float upX, upY;
	private ListView listView;
	
	public boolean onTouch(View v, MotionEvent event) {
		boolean ret=true;
		switch(event.getAction()){
		// No break here, so this case falls into the ACTION_MOVE break and returns true.
		case MotionEvent.ACTION_DOWN:{
			downX=event.getX();
			downY=event.getY();
			Logger.log("dev:::TouchDetector.onTouch(event)==> MotionEvent.ACTION_DOWN ("+downX+", "+downY+")");
			
		}
		case MotionEvent.ACTION_MOVE:{
			break;
		}
		case MotionEvent.ACTION_UP:{
			upX=event.getX();
			upY=event.getY();
			float distX=(upX - downX);
			float distY=(upY - downY);
			Logger.log("dev:::TouchDetector.onTouch(event)==> MotionEvent.ACTION_UP ==>delta ("+distX+", "+distY+")");
            if((Math.abs(distX)>0) || (Math.abs(distY)>0)){
            	ret=false;
            }
            else{
            	ret=true;
            }
			break;
		}
		default:{
			ret=true;
			break;
		}
		}
		return ret;
	}
}
