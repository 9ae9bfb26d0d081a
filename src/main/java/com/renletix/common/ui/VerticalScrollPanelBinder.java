/*
 * Makes a vertical scrolling container: a ScrollView whose content is the binder of the metadata's
 * first child, a PanelBinder. The constructor adds that child through reinit, places the
 * ScrollView, swaps the panel's control for a LinearLayout sized from the panel's metadata and
 * links the panel back through parentVsp. It then sets itself as touch listener on the ScrollView,
 * the panel and the panel's touchables, and schedules the saved scroll position to be restored
 * after the first layout. Scroll positions are stored in Environment under "scrollPosition_" plus
 * the control id. On a touch release the panel's clearFocus is told whether any other event came
 * between press and release.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.ElementState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.util.Environment;

import java.util.ArrayList;

public class VerticalScrollPanelBinder extends ContainerBinder implements View.OnTouchListener{
	
	/**
	 * Binder of the first child control; the constructor replaces its _control.
	 */
	PanelBinder scrolledPanel = null;
	/**
	 * Each constructor overwrites this, so it holds the most recently built instance.
	 */
	public static VerticalScrollPanelBinder instance = null;

	public static Bitmap DRILL_DOWN_BUTTON_IMAGE = null;
	/**
	 * False after ACTION_DOWN; set true by any event other than DOWN or UP, such as a move.
	 */
	private boolean _isscrolled = false;
	public VerticalScrollPanelBinder(final Handler handler, Context context, final ControlState metadata) {
		super(handler,new ScrollView(context), metadata,true,true);
		instance = this;
		int width = metadata.getWidth();
		int height = metadata.getHeight();
		int x = metadata.getLeft();
		int y = metadata.getTop();
		// Runs before the first child's tag is read, because reinit adds that child.
		reinit();
		getControl().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));
		
		getControl().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
		// Needs at least one child whose tag is a PanelBinder; otherwise this throws, and the
		// constructor has no catch.
		scrolledPanel = ((PanelBinder)((ElementState)metadata.getControls().elementAt(0)).getTag());
		
		scrolledPanel.setVerticalScrollPanel(true);
		
		scrolledPanel._control = new ScrollPanelControl(scrolledPanel.getControl().getContext(), scrolledPanel.getMetadata());
				
		width = scrolledPanel.getMetadata().getWidth();
		height = scrolledPanel.getMetadata().getHeight();
		x = scrolledPanel.getMetadata().getLeft();
		y = scrolledPanel.getMetadata().getTop();		
		
		scrolledPanel._control.setLayoutParams(
				new android.widget.LinearLayout.LayoutParams(
						width,
						height)
		);
				
		scrolledPanel.parentVsp = this;
		resetTouchables();		
		refreshBackground();
		setScrollPosition();
		// Not marked as a scroll container, so the window doesn't resize this view to make room
		// for a soft input area.
		getControl().setScrollContainer(false);
	}
		
			
	@Override
	public void setOnTouchListener(View.OnTouchListener vl) {
		// Replaces the listener that resetTouchables set, on both the ScrollView and the panel.
		_control.setOnTouchListener(vl);
		scrolledPanel.setOnTouchListener(vl);
	}
	
	
	/**
	 * Lays the child out taller than its metadata height by pix. For example, with height 400 and
	 * pix 250, the bottom goes to top plus 650. The height is read when this is called; left, top
	 * and width are read when the posted task runs.
	 */
	public void updateInnerPanelHeight(final int pix) {
		try{
			if(scrolledPanel != null && scrolledPanel.getMetadata()!= null ){
			final int height = scrolledPanel.getMetadata().getHeight();
			_control.post(new Runnable() {					
						@Override
						public void run() {
							if (_control!=null && _control instanceof ScrollView) {
								if(((ScrollView)_control).getChildCount()>0){
									View v = ((ScrollView)_control).getChildAt(0);
									if(v!=null){
										Rect rect = new Rect(
												scrolledPanel.getMetadata().getLeft(),
												scrolledPanel.getMetadata().getTop(),
												scrolledPanel.getMetadata().getLeft() 	+ scrolledPanel.getMetadata().getWidth(),
												scrolledPanel.getMetadata().getTop() 	+ scrolledPanel.getMetadata().getHeight()
										);
									v.layout(rect.left, rect.top, rect.right, rect.top + (height+pix));
									Logger.log("KeyboardWatchThread==>inner panel h updated to "+(height+pix));
									}
								}
							}
						}
				});			
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
	}
	/**
	 * Returns 0 when nothing is stored (0 is passed as the default) or when reading throws.
	 */
	public int getLastScroll() {		
		try {
			int val = Environment.getValue("scrollPosition_"+_metadata.getId(), 0);
			return val;
		} catch (Exception e) {			
			e.printStackTrace();
		}	
		return 0;
	}

	public void setLastScroll(int mLastScroll) {
		Environment.setValue("scrollPosition_"+_metadata.getId(), mLastScroll);
		Logger.log("setLastScroll:"+this.getLastScroll());
	}	

	// restores the stored scroll position once, after the first layout pass
	public void setScrollPosition() {
		// Runs once: the finally block removes the listener after the first layout, using the
		// older method name below API 16.
		_control.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {					
					((ScrollView)_control).scrollTo(0, getLastScroll());					
				}catch(Exception e) {
					e.printStackTrace();
				}finally {
					try {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)	 _control.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						else  _control.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} catch(Exception e) {
					}
				}
				
			}
		});		
	}
	
	public void reinit() {
		try {
			// Only the first child is added; any further children are ignored.
			if (_metadata.getControls()!=null && _metadata.getControls().size()>0)	{
				addControl((ControlState)_metadata.getControls().elementAt(0));
				refreshBackground();
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) { 
		// After each property change the view scrolls back to the top, so a stored position is not
		// reapplied here.
		downloadResources();
		if ("Visible".equals(e.getProperty())) {
			// Hidden as INVISIBLE rather than GONE, so it keeps its space in the layout.
			_control.setVisibility(_metadata.isVisible()?View.VISIBLE:View.INVISIBLE);
		}
		refresh();
		try{
			((ScrollView)_control).fullScroll(View.FOCUS_UP);
		}catch(Exception exx){
			exx.printStackTrace();
		}
	}
	
	
	/**
	 * Only views that are touchable at this moment get the listener; views added later do not.
	 */
	private void resetTouchables() {
			_control.setOnTouchListener(this);
			scrolledPanel._control.setOnTouchListener(this);	
			
			ArrayList<View> containedTouchables = scrolledPanel._control.getTouchables();
	        for (int j = 0; j < containedTouchables.size(); j++) {
	        		containedTouchables.get(j).setOnTouchListener(this);		
	        }		
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false lets every event go on to normal handling, so scrolling and clicks still
		// work.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			_isscrolled = false;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {					
			if (scrolledPanel!=null) scrolledPanel.clearFocus(_isscrolled);
		} else _isscrolled = true;				
		
		return false;	
	}	

	/**
	 * A plain LinearLayout; the metadata argument is not used.
	 */
	static class ScrollPanelControl extends LinearLayout {
		
		public ScrollPanelControl(Context context, ControlState metadata) {
			super(context);
		}
		
	}
	
}
