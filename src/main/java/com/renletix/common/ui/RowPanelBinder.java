/*
 * Lays out a row of child controls at absolute positions, with an optional bottom separator line
 * and an optional cell background picked by row type. When the row holds an enabled, visible
 * button, a touch swaps the cell background to its highlighted drawable, and a click forwards to
 * that button. After the click, the scroll position of the nearest scrolling ancestor is stored in
 * its binder. Children are placed from their metadata with a small downward offset.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.obnetec.R;

/**
 * Wraps a row-panel.
 */
public class RowPanelBinder extends ContainerBinder implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Represents the panel-control.
	 */
	public static class RowPanelControl extends AbsoluteLayout {

		/**
		 * Holds the parent container.
		 */
		RowPanelBinder _rpb = null;

		/**
		 * Holds the selection state.
		 */
		boolean isSelected = false;
		
		/**
		 * Non-null only when the row type is nonzero; onTouch swaps its drawable between resId and
		 * resIdH.
		 */
		public View rowBackground=null;
		public Bitmap currentDrawable;
		
		int resId=R.drawable.cell_center;
		int resIdH=R.drawable.cell_center_h;
		
		ControlState _metadata;

		/**
		 * Creates the row-panel control.
		 */
		public RowPanelControl(Context context, ControlState metadata) {
			super(context);

			_metadata = metadata;
			
			String c = metadata.getRowSeparatorColor();
			int dh = metadata.getRowSeparatorWidth();
			// The separator is drawn unless the color is "nan" (case-insensitive) or the width is
			// 0. It sits at the bottom: height 60 and width 2 put it at y = 58.
			if (!c.equalsIgnoreCase("nan") && dh != 0){
				// init view
				View v = new View(context);
				v.setBackgroundColor(Color.parseColor(c));
				int width = metadata.getWidth();
				int height = metadata.getHeight();
				int x = metadata.getLeft();
				int y = metadata.getTop();
	
				// add to container
				v.bringToFront();
				// The layout is still empty, so the index is -1, which ViewGroup treats as
				// appending.
				addView(v, getChildCount()-1, new AbsoluteLayout.LayoutParams(width, dh, x, height-dh));
				v.bringToFront();
			}
			
			int rowType = metadata.getIdeoRowType();
			if (rowType != 0 ){
				// init view
				View v = new View(context);
				resId=R.drawable.cell_center;
				resIdH=R.drawable.cell_center_h;
				
				// Row type 1 picks the top cell, 3 the bottom cell and 4 the single cell; any
				// other nonzero type keeps the center cell.
				if (rowType==3){
					resId=R.drawable.cell_bottom;
					resIdH=R.drawable.cell_bottom_h;
				}
				else
				if (rowType==1){
					resId=R.drawable.cell_top;
					resIdH=R.drawable.cell_top_h;					
				}
				else
				if (rowType==4){
					resId=R.drawable.cell_only_one;
					resIdH=R.drawable.cell_only_one_h;				    
				}
				v.setBackgroundResource(resId);

				int width = metadata.getWidth();
				int height = metadata.getHeight();			
				
				rowBackground=v;
				// The background fills the whole row from (0,0).
				addView(v, getChildCount()-1, new AbsoluteLayout.LayoutParams(width, height, 0, 0));				
			}
		}

		/**
		 * Sets the parent container.
		 */
		public void setParent(RowPanelBinder rpb) {
			_rpb = rpb;
		}

		/**
		 * Gets the parent container.
		 */
		public RowPanelBinder getPanelBinder() {
			return _rpb;
		}
	}

	ControlBinder button = null;
	
	/**
	 * Creates the panel.
	 */
	public RowPanelBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new RowPanelControl(context,metadata), metadata);

		// init view
			int width = metadata.getWidth();
			int height = metadata.getHeight();
			int x = metadata.getLeft();
			int y = metadata.getTop();
			// Places the row itself in its parent AbsoluteLayout from the metadata bounds.
			getControl().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y));

		// remember button
		button = getButton();

		// init control
		if (!(button == null || !button.getControl().isEnabled() || button.getControl().getVisibility() != View.VISIBLE)) {
			int rowType = metadata.getIdeoRowType();
			if(rowType == 0)
				getControl().setBackgroundResource(R.drawable.im_list_selector);			
		}
		// listen to click
		getControl().setOnClickListener(this);
		// listen to touch
		getControl().setOnTouchListener(this);
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Touches do nothing without an enabled, visible button.
		if (button == null || button.getControl() == null || !button.getControl().isEnabled() || button.getControl().getVisibility() != View.VISIBLE)
			return false;		
			
		// A press shows the highlighted cell, and release or cancel restores the normal one.
		if(motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
			// down
			try {
				if (getContainer()!=null && ((RowPanelControl)getContainer()).rowBackground!=null)
					((RowPanelControl)getContainer()).rowBackground.setBackgroundResource(((RowPanelControl)getContainer()).resIdH);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		else
		if ((motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL)){
			// up
			try {
				if (getContainer()!=null && ((RowPanelControl)getContainer()).rowBackground!=null)
					((RowPanelControl)getContainer()).rowBackground.setBackgroundResource(((RowPanelControl)getContainer()).resId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Returns false so the view still receives the click and onClick runs.
		return false;
	}

	/**
	 * Listen to click.
	 */
	public void onClick(View view) {
		// ImageButtonBinder is tested before ButtonBinder. Without a button, a click neither
		// forwards nor saves the scroll position.
		if (button != null) {
			if (button instanceof ImageButtonBinder) {
				((ImageButtonBinder) button).onClick();
			}
			else
			if (button instanceof ButtonBinder) {
				((ButtonBinder) button).onClick();
			}
			saveScrollPosition(view);
		}
	}
	

	/**
	 * Stores the scroll position of the nearest scrolling ancestor in its binder.
	 */
	private void saveScrollPosition(View view) {
		ViewParent parent = view.getParent();
		// Walks up at most five ancestors and stops at the first ScrollView or ListView.
		for (int i=0; i<5; i++) {
			if (parent instanceof ScrollView) {
				parent = (ScrollView)parent;
				// A ScrollView stores its pixel offset, while a ListView stores the index of its
				// first visible item. In both cases the value is saved only when the view's tag is
				// the matching binder type.
				int scrollY = ((ScrollView)parent).getScrollY();
				Logger.log("found a scrollView, with scrollY:" + scrollY + "  binder class: " + String.valueOf(((ScrollView)parent).getTag().getClass()));
				if (((ScrollView)parent).getTag() instanceof VerticalScrollPanelBinder) {
					((VerticalScrollPanelBinder)((ScrollView)parent).getTag()).setLastScroll(scrollY);
				}
				break;
			}
			else if (parent instanceof ListView) {
				parent = (ListView)parent;
				int scrollY = ((ListView)parent).getFirstVisiblePosition();
				Logger.log("found a scrollView, with scrollY:" + scrollY + "  binder class: " + String.valueOf(((ListView)parent).getTag().getClass()));
				if (((ListView)parent).getTag() instanceof VerticalTablePanelBinder) {
					((VerticalTablePanelBinder)((ListView)parent).getTag()).setLastScroll(scrollY);
				}
				break;
			}
			parent = parent.getParent();
		}
	}

	/**
	 * Adds a control.
	 */
	protected void addControl(ControlState metadata) {
		super.addControl(metadata);

		// init state
				int width = metadata.getWidth();
				int height = metadata.getHeight();
				int x = metadata.getLeft();
				int y = metadata.getTop(); 
				
				View control = ((ControlBinder)metadata.getTag()).getControl();
				// Children are shifted down 3 pixels from their metadata top, e.g. top 10 becomes
				// 13.
				control.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, x, y+3));
	}
}
