/*
 * Binds a ServiceRequestItem to a message row. The item goes to the data binding, and the request
 * options list is filled and shown only when the item is selected. The request-number, status and
 * admitter views are then shown or hidden from the note, title and subtitle fields.
 */
package app.veldalio.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.ServiceItem;
import app.casework.ServiceRequestItem;
import app.listing.ItemViewHolder;
import databinding.ItemMessageBinding;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

public final class LinkedSectionHolder extends ItemViewHolder {

	public ItemMessageBinding binding;

	public LinkedSectionHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (ItemMessageBinding) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {

		ServiceRequestItem item = (ServiceRequestItem) data;

		binding.setItem(item);

		NonScrollListView list = (NonScrollListView) binding.getRoot().findViewById(R.id.request_options_list);
		// When the item is not selected, the list is only hidden and its earlier adapter stays
		// attached.
		if (item.selected) {
			List<ServiceItem> serviceItems = item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items, item.listener));
			list.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.GONE);
		}

		View itemView = binding.getRoot();
		// The two request-number views share one rule and are always toggled together, in both
		// branches.
		if (item.note == null || item.note.isEmpty()) {
			itemView.findViewById(R.id.request_number).setVisibility(View.GONE);
			itemView.findViewById(R.id.request_number_).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.request_number).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.request_number_).setVisibility(View.VISIBLE);
		}
		if (item.title == null || item.title.isEmpty()) {
			// INVISIBLE keeps the status view's space, so the row's layout does not shift when the
			// title is empty.
			itemView.findViewById(R.id.status).setVisibility(View.INVISIBLE);
		} else {
			itemView.findViewById(R.id.status).setVisibility(View.VISIBLE);
		}
		if (item.subtitle == null || item.subtitle.isEmpty()) {
			itemView.findViewById(R.id.admitter).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.admitter).setVisibility(View.VISIBLE);
		}
	}
}
