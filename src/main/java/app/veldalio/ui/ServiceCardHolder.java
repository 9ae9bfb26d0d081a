/*
 * Binds a DocumentItem to a message card. bind first makes the options list and the value, code
 * and note views visible, then hides each one whose data is missing, so the outcome depends only
 * on the current item. The icon comes from a cached preview for the item's name, or from the
 * item's count when no preview exists.
 */
package app.veldalio.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.casework.DocumentItem;
import app.casework.ServiceItem;
import app.common2.TempFileCache;
import app.listing.ItemViewHolder;
import databinding.MemberMessageBindingBase;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

public final class ServiceCardHolder extends ItemViewHolder {

	public MemberMessageBindingBase binding;

	public ServiceCardHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (MemberMessageBindingBase) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {
		DocumentItem item = (DocumentItem) data;

		binding.setItem(item);
		binding.content.optionsList.setVisibility(View.VISIBLE);
		binding.content.valueView.setVisibility(View.VISIBLE);
		binding.content.codeView.setVisibility(View.VISIBLE);
		binding.content.noteView.setVisibility(View.VISIBLE);
		binding.content.noteIconView.setVisibility(View.VISIBLE);

		NonScrollListView optionsList = binding.content.optionsList;
		// A non-null, non-empty list gets a new adapter and stays visible from the reset above;
		// otherwise the list is hidden.
		if (item.items != null && !item.items.isEmpty()) {
			List<ServiceItem> serviceItems = item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			optionsList.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items, item.listener));
		} else {
			optionsList.setVisibility(View.GONE);
		}

		// INVISIBLE keeps the value view's space, while the code and note views collapse with
		// GONE.
		if (item.value == null || item.value.isEmpty()) {
			binding.content.valueView.setVisibility(View.INVISIBLE);
		}
		if (item.code == null || item.code.isEmpty()) {
			binding.content.codeView.setVisibility(View.GONE);
		}
		// The note view and its icon are hidden together when the text is null or empty, or when
		// the index is 53.
		if (item.text == null || item.text.isEmpty() || item.index == 53) {
			binding.content.noteView.setVisibility(View.GONE);
			binding.content.noteIconView.setVisibility(View.GONE);
		}

		ImageView imageView = (ImageView) binding.getRoot().findViewById(R.id.icon);

		Uri uri = TempFileCache.getPreviewUri(item.name, binding.getRoot().getContext());
		if (uri == null) {
			// Count 1 selects the orange icon; any other value, 2 included, selects the black one.
			switch (item.count) {
			case 1:
				imageView.setImageResource(R.drawable.doctor_orange);
				break;
			case 2:
			default:
				imageView.setImageResource(R.drawable.doctor_black);
				break;
			}
		} else {
			((ImageView) binding.getRoot().findViewById(R.id.icon)).setImageURI(uri);
		}
	}
}
