/*
 * Shows a list of text rows taken from the panel command split on ";", one row per entry. Each row
 * is built from the repeater_test_row layout and its "txt" TextView.
 */
package com.renletix.common.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.renletix.common.state.ControlState;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

/**
 * Wraps a ListView with a transparent background and no fading edge, holding the rows of the panel
 * command.
 */
public class RepeaterBinder extends ControlBinder {

	String[] rows;

	/**
	 * Creates the panel.
	 */
	public RepeaterBinder(Handler handler, Context context, ControlState metadata) {
		super(handler, new ListView(context), metadata,false);
		// For example, "a;b;c" gives three rows, while trailing empty entries such as in "a;b;;"
		// are dropped by split.
		rows=metadata.getPanelCommand().split(";");

		ListView lv=(ListView)getControl();
		lv.setBackgroundResource(R.drawable.trans);
		// A transparent cache hint together with the disabled scrolling cache keeps the drawable
		// background visible while scrolling.
		lv.setCacheColorHint(android.R.color.transparent);
		lv.setScrollingCacheEnabled(false);
		lv.setVerticalFadingEdgeEnabled(false);
		lv.setPadding(0, 20, 0, 20);
		
		lv.setAdapter(new MyAdapter(context,rows));
	}
	
	private class MyAdapter extends BaseAdapter implements Filterable {
		
		Context context;
		LayoutInflater inflater;
		String[] rows;
		
		private MyAdapter(Context _context,String[] _rows) {
			rows=_rows;
			context=_context;
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return rows.length;
		}

		/**
		 * The item is just its position; the text is read from rows in getView.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses recycled row views and inflates a new one only when none is offered.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.repeater_test_row, null, false);
			}

			
			String id="txt";		
			// Resolves the id named "txt" by name at runtime through the activity's resources on
			// every getView call.
			TextView textView = (TextView) convertView.findViewById(ActivityBase.getInstance().getResources().getIdentifier(id, "id", ActivityBase.getInstance().getPackageName()));
			textView.setText(rows[position]);

			return convertView;
		}

		/**
		 * Returns null, so no filtering is provided even though Filterable is declared.
		 */
		public Filter getFilter() {
			return null;
		}
	}
	
}
