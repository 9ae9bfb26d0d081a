/*
 * List view used for repeaters. setListViewData stores the binder and applies the list's look: a
 * transparent 2 pixel divider, padding, and an overlay scrollbar. The static NeedToStop flag is
 * shared by every instance. While it is true, onInterceptTouchEvent returns false, so the list
 * does not take touches from its children. setListViewData resets the flag.
 */
package com.renletix.lib.ui.repeater;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.ControlBinder;
import com.renletix.obnetec.R;

public class RepeaterListView extends ListView {
  public static boolean NeedToStop = false;
  
  RepeaterListView _this;
  
  ControlBinder binder;
  public RepeaterListView(Context context, AttributeSet attrs) {
      super(context, attrs);
  }
  
  public RepeaterListView(Context context) {
    super(context);
  }
  
  /**
   * Turns an action into a readable name for logging; an unlisted action is shown as its number.
   */
  public static String getMotionEvent(MotionEvent ev) {
    String s;
    switch (ev.getAction()) {
      case MotionEvent.ACTION_CANCEL:
        s = "ACTION_CANCEL";
        break;

      case MotionEvent.ACTION_DOWN:
        s = "ACTION_DOWN";
        break;

      case MotionEvent.ACTION_MOVE:
        s = "ACTION_MOVE";
        break;

      case MotionEvent.ACTION_OUTSIDE:
        s = "ACTION_OUTSIDE";
        break;

      case MotionEvent.ACTION_UP:
        s = "ACTION_UP";
        break;

      default:
        s = ""+ev.getAction();
    }
    return s;
    
   }
  

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    Logger.log("kim:::RepeaterListView::onInterceptTouchEvent(ev) ==> ev = " + getMotionEvent(ev) + "   NeedToStop="+NeedToStop);
    
    // Returning false lets child views keep the touch stream instead of the list taking it over
    // for scrolling.
    return NeedToStop ? false : super.onInterceptTouchEvent(ev);
  }
  
  public void notifyDataChange()
  {
  }
  
  @SuppressWarnings("deprecation")
  public RepeaterListView(Context context, ControlBinder b) {
    super(context);
    
    setListViewData(b);
  }
  
  public void setListViewData(ControlBinder b) {

    try {
    binder = b;
    
    _this = this;
    NeedToStop = false;
      
    setVerticalScrollBarEnabled(false);
    // A transparent 2 pixel divider leaves a gap between rows without drawing a line.
    setDivider(new ColorDrawable(0x0)); 
    setDividerHeight(2);
    setFadingEdgeLength(0);
    setBackgroundResource(R.drawable.trans);
    
    setCacheColorHint(0x0);
    
    setScrollingCacheEnabled(false);
    setPadding(0, 20, 0, 20);
    
    // The scrollbar fade duration is set only from API 16 onward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
      setScrollBarFadeDuration(1000);
    
    setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
    setVerticalScrollBarEnabled(true);
    
    } catch (Exception ex) {
      ex.printStackTrace();
      
    }
    
  }

}
