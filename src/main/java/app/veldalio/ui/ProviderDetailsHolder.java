/*
 * Binds a CommentItem to an approval row. After the data binding gets the item, bind fills the
 * options list when the item is enabled. It then pairs each text field with the one or two views
 * it controls and tints the container background to show whether the item is selected. Every rule
 * sets visibility in both branches, so no visibility from an earlier bind survives.
 */
package app.veldalio.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.casework.CommentItem;
import app.casework.ServiceItem;
import app.listing.ItemViewHolder;
import databinding.ApprovalMessageBinding;

import com.renletix.obnetec.R;

import java.util.List;

public final class ProviderDetailsHolder extends ItemViewHolder {

	public ApprovalMessageBinding binding;

	public ProviderDetailsHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (ApprovalMessageBinding) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {

		CommentItem item = (CommentItem) data;

		binding.setItem(item);

		ListView list = (ListView) binding.getRoot().findViewById(R.id.options_list);
		// The adapter is replaced only for an enabled item; a disabled one leaves the old adapter
		// attached and hides the list.
		if (item.enabled) {
			List<ServiceItem> serviceItems = item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items, item.listener));
			list.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.GONE);
		}

		View itemView = binding.getRoot();

		if (item.title == null || item.title.isEmpty()) {
			// The title rule uses INVISIBLE, keeping the view's space, while every other field
			// below collapses its views with GONE.
			itemView.findViewById(R.id.message_made).setVisibility(View.INVISIBLE);
		} else {
			itemView.findViewById(R.id.message_made).setVisibility(View.VISIBLE);
		}
		if (item.subtitle == null || item.subtitle.isEmpty()) {
			itemView.findViewById(R.id.practical_text).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.practical_text).setVisibility(View.VISIBLE);
		}
		// From here each field drives two views that are shown or hidden together; for example, an
		// empty reference hides both the reference and number views.
		if (item.description == null || item.description.isEmpty()) {
			itemView.findViewById(R.id.title).setVisibility(View.GONE);
			itemView.findViewById(R.id.title_).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.title).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.title_).setVisibility(View.VISIBLE);
		}
		if (item.reference == null || item.reference.isEmpty()) {
			itemView.findViewById(R.id.reference).setVisibility(View.GONE);
			itemView.findViewById(R.id.number).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.reference).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.number).setVisibility(View.VISIBLE);
		}
		if (item.detail == null || item.detail.isEmpty()) {
			itemView.findViewById(R.id.source).setVisibility(View.GONE);
			itemView.findViewById(R.id.public_message).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.source).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.public_message).setVisibility(View.VISIBLE);
		}
		if (item.note == null || item.note.isEmpty()) {
			itemView.findViewById(R.id.duration).setVisibility(View.GONE);
			itemView.findViewById(R.id.time).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.duration).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.time).setVisibility(View.VISIBLE);
		}
		if (item.label == null || item.label.isEmpty()) {
			itemView.findViewById(R.id.end).setVisibility(View.GONE);
			itemView.findViewById(R.id.end_time).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.end).setVisibility(View.VISIBLE);
			itemView.findViewById(R.id.end_time).setVisibility(View.VISIBLE);
		}

		View container = binding.getRoot();
		ConstraintLayout layout = (ConstraintLayout) container.findViewById(R.id.container);
		// Tinting is skipped when the root has no container view.
		if (layout != null) {
			Drawable background = layout.getBackground();
			// SRC_IN replaces the background's colour with the given one while keeping its alpha,
			// so the same drawable serves both states; the selected icon follows the same flag.
			if (item.selected) {
				background.setColorFilter(ContextCompat.getColor(container.getContext(), R.color.accent_color),
						PorterDuff.Mode.SRC_IN);
				container.findViewById(R.id.selected_icon).setVisibility(View.VISIBLE);
			} else {
				background.setColorFilter(ContextCompat.getColor(container.getContext(), R.color.background_color),
						PorterDuff.Mode.SRC_IN);
				container.findViewById(R.id.selected_icon).setVisibility(View.GONE);
			}
		}
	}
}
