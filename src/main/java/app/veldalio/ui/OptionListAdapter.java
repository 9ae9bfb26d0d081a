/*
 * Adapts an array of ServiceItems to clickable option rows. The array passed in backs the
 * ArrayAdapter and also drives getCount, getItem and getView directly. Each row shows the item's
 * label and reports a click to the shared ResultCallback with that row's ServiceItem. A row takes
 * on highlighted styling when its item is selected.
 */
package app.veldalio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.casework.ServiceItem;
import app.melvirel.ResultCallback;
import okhttp.tracing.ClickTrace;

import com.renletix.obnetec.R;

public final class OptionListAdapter extends ArrayAdapter {

	public ResultCallback listener;
	public ServiceItem[]  items;
	public Context        context;

	public OptionListAdapter(Context context, ServiceItem[] items, ResultCallback listener) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public View getView(final int position, View itemView, ViewGroup parent) {

		// A row is inflated when none is handed back or the one handed back carries selected
		// styling. Label, click handler and styling are then set for this position.
		if (itemView == null || Boolean.TRUE.equals(itemView.getTag())) {

			// Selected styling is only ever applied, never undone, so reusing only untagged rows
			// keeps a plain item from showing a previous selected look.
			itemView = LayoutInflater.from(context).inflate(R.layout.list_item_service_option, parent, false);
		}

			ServiceItem item = items[position];

			TextView itemNameView = (TextView) itemView.findViewById(R.id.service_type_name);
			itemNameView.setText(item.label);
			// The content description is the resource prefix followed directly by the label.
			itemNameView.setContentDescription(context.getString(R.string.cd_label_prefix) + item.label);

			LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.service_type_option);
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The finally block makes ClickTrace.onClickExit run even when the callback
					// throws.
					ClickTrace.onClickEnter(v);
					try {
						listener.onResult(items[position]);
					} finally {
						ClickTrace.onClickExit();
					}
				}
			});

			if (item.selected) {
				// The tag marks the row as styled for selection, which is what the reuse check at
				// the top of getView reads.
				itemView.setTag(Boolean.TRUE);
				layout.setBackground(ResourcesCompat
						.getDrawable(getContext().getResources(), R.drawable.custom_button_small_primary, null));
				itemNameView.setTextColor(ContextCompat.getColor(context, R.color.white));
				ImageView selectedIcon = (ImageView) itemView.findViewById(R.id.service_type_icon);
				selectedIcon.setImageResource(R.drawable.button_selected);
			}

		return itemView;
	}
}
