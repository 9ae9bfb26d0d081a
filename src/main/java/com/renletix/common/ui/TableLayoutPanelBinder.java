/*
 * Arranges child controls in a scrolling TableLayout by their row ("RS") and column ("CS")
 * attributes. Each refresh re-runs addControl for every child state and wraps each bound child in
 * an Item. The items are sorted by row then column, and the table is rebuilt from them, one
 * TableRow per distinct row.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.renletix.common.state.ControlState;
import com.renletix.common.util.Sorter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of table-layout-panel.
 */
class TableLayoutPanelBinder extends ContainerBinder {
	
	/**
	 * Represents an item in the panel.
	 */
	public static class Item implements com.renletix.common.util.Comparable {

		/**
		 * Holds the control.
		 */
		protected ControlBinder _control = null;
		
		/**
		 * Holds the background-color.
		 */
		protected int _background = -1;

		/**
		 * 
		 * Creates the item.
		 */
		public Item(ControlBinder control) {
			_control = control; 
			// The background is read once at construction and later metadata changes do not update
			// it.
			_background = _control.getMetadata().getBackgroundColor();
		}

		/**
		 * Gets the row-index.
		 */
		public int getRow() {
			// Missing "RS" gives row 0, and the int cast truncates, e.g. 2.7 becomes 2.
			return (int)getControl().getMetadata().getAttribute("RS", 0.0);
		}

		/**
		 * Gets the column-index.
		 */
		public int getColumn() {
			return (int)getControl().getMetadata().getAttribute("CS", 0.0);
		}

		/**
		 * Gets the control.
		 */
		public ControlBinder getControl() {
			return _control;
		}

		/**
		 * Compares to item.
		 */
		public int compareTo(Object other) {
			// Row-major order: (1,3) before (2,0) because 1-2 is negative, and within a row the
			// column decides.
			int result = getRow()-((Item)other).getRow();
			if (result == 0) {
				result = getColumn()-((Item)other).getColumn();
			}
			return result;
		}

		public String toString() {
			return getControl()+", "+getRow()+"x"+getColumn();
		}
	}

	/**
	 * Represents a table-layout-panel.
	 */
	static class TableLayoutPanelControl extends ScrollView {

		/**
		 * Creates the table.
		 */
		public TableLayoutPanelControl(Context context) {
			super(context);
		}

		/**
		 * Returns the container of the grid.
		 */
		public ViewGroup getGridContainer() {
			// Returns null before the first refresh has added the grid.
			return (getChildCount() > 0) ? (ViewGroup)getChildAt(0) : null;
		}

		/**
		 * Refreshes the table.
		 */
		public void refresh(Vector items) {
			// populate table
			Sorter.sort(items);
			// The whole grid is rebuilt each time, and old rows are discarded.
			removeAllViews();
			TableLayout content = new TableLayout(getContext());
			addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

			TableRow row = null;
			// row_index starts at -1, so the first item always opens a row. A new TableRow starts
			// only when the row grows. Rows 0, 0, 2 give two TableRows, and no empty row is added
			// for the missing 1.
			for (int i=0, row_index = -1; i<items.size(); i++) {
				final Item item = (Item)items.elementAt(i);
				if (row_index < item.getRow()) {
					row_index = item.getRow();

					row = new TableRow(getContext());
					row.setFocusable(true);
					final TableRow r = row;
					row.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						public void onFocusChange(View view, boolean hasFocus) {
							if (hasFocus) {
								// A focused row shows the default button drawable, and losing
								// focus clears it.
								r.setBackgroundResource(android.R.drawable.btn_default);
							}
							else {
								r.setBackgroundResource(0);
							}
						}
					});
					content.addView(row);
				}

				try {
					// Places the view in the given column index. A failure is printed and skips
					// only this item.
					row.addView(item.getControl().getControl(), new TableRow.LayoutParams(item.getColumn()));
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				// Every column that holds an item may shrink and stretch to fit the width.
				content.setColumnShrinkable(item.getColumn(), true);
				content.setColumnStretchable(item.getColumn(), true);
			}
		}
	}
	
	/**
	 * Creates the table-layout-panel.
	 * @param metadata
	 */
	public TableLayoutPanelBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new TableLayoutPanelControl(context), metadata);
	}

	@Override
	protected void addControl(ControlState metadata) {
		// Observes the new binder, and a null result leaves the state without a binder.
		ControlBinder c = BindingManager.createControl(getControl().getContext(), metadata);
		if (c != null) {
			c.addObserver(this);
		}
	}

	@Override
	public void refresh() {
		// init css
		super.refresh();

		// init items
		Vector items = new Vector();
		Enumeration en = getMetadata().getControls().elements();
		while (en.hasMoreElements()) {
			ControlState metadata = (ControlState)en.nextElement();
			// The tag is cleared first, so addControl runs for every child on every refresh.
			metadata.setTag(null);
			if (metadata.getTag() == null) {
				// 2nd pass
				addControl(metadata);
			}
			// Only states with a non-null tag after addControl become items in the table.
			if (metadata.getTag() != null) {
				ControlBinder binder = (ControlBinder)metadata.getTag();
				Item item = new Item(binder);
				items.addElement(item);
			}
		}
		
		// update panel
		TableLayoutPanelControl view = (TableLayoutPanelControl)getControl();
		view.refresh(items);
	}
}
