/*
 * Fills the case options list when the item is active and toggles the status pair, title and
 * summary views by whether those fields are empty.
 */
package app.veldalio.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.MessageItem;
import app.casework.ServiceItem;
import app.listing.ItemViewHolder;
import databinding.AbstractPublicCasesMessageBinding;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

/**
 * Binds a MessageItem into a AbstractPublicCasesMessageBinding row. The rules match
 * ContactSectionHolder, using the case_ view ids.
 */
public final class ListSectionHolder extends ItemViewHolder {

	public AbstractPublicCasesMessageBinding binding;

	public ListSectionHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (AbstractPublicCasesMessageBinding) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {

		MessageItem item = (MessageItem) data;

		binding.setItem(item);

		NonScrollListView list = (NonScrollListView) binding.getRoot().findViewById(R.id.case_options_list);
		// Only an active item gets a new adapter built from its ServiceItems; an inactive one
		// leaves the old adapter attached and just hides the list.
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
		// TextUtils.isEmpty counts null as empty, so a missing status hides both status views.
		if (TextUtils.isEmpty(item.status)) {
			itemView.findViewById(R.id.case_status).setVisibility(View.GONE);
			itemView.findViewById(R.id.case_status_).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.case_status).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.case_status_).setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(item.title)) {
			// The title uses INVISIBLE so its space stays reserved, while the summary below uses
			// GONE and collapses.
			itemView.findViewById(R.id.case_title).setVisibility(View.INVISIBLE);
		} else {
			itemView.findViewById(R.id.case_title).setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(item.summary)) {
			itemView.findViewById(R.id.summary).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.summary).setVisibility(View.VISIBLE);
		}
	}
}
