/*
 * Binds a NoteItem to its row. The item goes to the data binding first, and bind then shows or
 * hides the contact options list and three text areas from the item's fields. The options list
 * gets a fresh OptionListAdapter over the item's ServiceItems only when the item is active.
 * Otherwise the list is hidden and its previous adapter is left attached.
 */
package app.veldalio.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.NoteItem;
import app.casework.ServiceItem;
import app.listing.ItemViewHolder;
import databinding.ServiceProviderInfoBaseBinding;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

/**
 * Binds a NoteItem into a ServiceProviderInfoBaseBinding row.
 */
public final class ContactSectionHolder extends ItemViewHolder {

	public ServiceProviderInfoBaseBinding binding;

	public ContactSectionHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (ServiceProviderInfoBaseBinding) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {

		NoteItem item = (NoteItem) data;

		binding.setServiceProviderInfo(item);

		NonScrollListView list = (NonScrollListView) binding.getRoot().findViewById(R.id.contact_options_list);
		// Each visibility rule below sets both branches, so the result depends only on the current
		// item and not on what an earlier bind left behind.
		if (item.active) {
			List<ServiceItem> serviceItems = item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items,
					item.listener));
			list.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.GONE);
		}
		View itemView = binding.getRoot();
		// TextUtils.isEmpty treats null and "" alike, and both status views are always hidden or
		// shown together.
		if (TextUtils.isEmpty(item.status)) {
			itemView.findViewById(R.id.secondary_status).setVisibility(View.GONE);
			itemView.findViewById(R.id.secondary_status_).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.secondary_status).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.secondary_status_).setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(item.title)) {
			// INVISIBLE rather than GONE keeps the title's space in the layout, so the rest of the
			// row does not shift when the title is empty.
			itemView.findViewById(R.id.item_title).setVisibility(View.INVISIBLE);
		} else {
			itemView.findViewById(R.id.item_title).setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(item.summary)) {
			itemView.findViewById(R.id.service_summary).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.service_summary).setVisibility(View.VISIBLE);
		}
	}
}
