/*
 * Binds a ProviderItem to an obligation row. After handing the item to the data binding, bind
 * shows the options list when the item is flagged, builds a two-font header from the reference,
 * toggles the note and description views, and formats the comment field as a date. Every toggle
 * sets visibility in both branches, so a rebind fully overrides the previous item's visibility
 * state.
 */
package app.veldalio.ui;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import app.casework.ProviderItem;
import app.casework.ServiceItem;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.listing.ItemViewHolder;
import databinding.ObligationSectionBinding;
import ui.text2.StyledTypefaceSpan;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

public final class DatedSectionHolder extends ItemViewHolder {

	public ObligationSectionBinding binding;

	public DatedSectionHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (ObligationSectionBinding) binding;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {
		ProviderItem item = (ProviderItem) data;

		binding.setItem(item);

		NonScrollListView list = (NonScrollListView) binding.getRoot().findViewById(R.id.obligation_options_list);
		if (item.flagged) {
			List<ServiceItem> serviceItems = item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items, item.listener));
			list.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.GONE);
		}

		View itemView = binding.getRoot();
		TextView obligationHeader = (TextView) itemView.findViewById(R.id.criteria);
		// AppUtils.isNullOrEmpty guards the header, so item.reference is known to be non-null
		// below when its length is read.
		if (AppUtils.isNullOrEmpty(item.reference)) {
			obligationHeader.setVisibility(View.GONE);
		} else {
			obligationHeader.setVisibility(View.VISIBLE);

			// The resource string is a format pattern that String.format fills with the reference,
			// and the span bounds below depend on the reference landing at the end of the result.
			String content = binding.getRoot().getContext().getString(R.string.obligations_header);
			String filledString = String.format(content, item.reference);

			Typeface semibold = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.semibold);
			Typeface bold = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.bold);

			SpannableStringBuilder spannable = new SpannableStringBuilder(filledString);

			// The reference fills the end of the pattern, so span bounds come from the filled
			// text and the reference length. Bold covers the text before the reference and
			// semibold the reference itself.
			int referenceStart = filledString.length() - item.reference.length();
			// Example: with a 20-character filled text and a 4-character reference, referenceStart
			// is 16, so bold covers 0 to 16 and semibold covers 16 to 20.
			spannable.setSpan(new StyledTypefaceSpan("", bold), 0, referenceStart,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			spannable.setSpan(new StyledTypefaceSpan("", semibold), referenceStart, filledString.length(),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			obligationHeader.setText(spannable);
		}

		if (item.title == null || item.title.isEmpty()) {
			// INVISIBLE keeps the note's space, so neighbouring views stay in place when the title
			// is empty.
			itemView.findViewById(R.id.note).setVisibility(View.INVISIBLE);
		} else {
			itemView.findViewById(R.id.note).setVisibility(View.VISIBLE);
		}
		if (item.detail == null || item.detail.isEmpty()) {
			itemView.findViewById(R.id.description_v1).setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.description_v1).setVisibility(View.VISIBLE);
		}

		TextView dateView = (TextView) itemView.findViewById(R.id.date);
		if (item.comment == null || item.comment.isEmpty()) {
			itemView.findViewById(R.id.toDate).setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
		} else {
			itemView.findViewById(R.id.toDate).setVisibility(View.VISIBLE);
			dateView.setVisibility(View.VISIBLE);
			// Any exception thrown by convertDateString hides both date views again, so a value
			// that fails to convert is not shown at all.
			try {
				dateView.setText(FormatUtils.convertDateString(item.comment, "dd/MM/yy"));
			} catch (Exception e) {
				itemView.findViewById(R.id.toDate).setVisibility(View.GONE);
				dateView.setVisibility(View.GONE);
			}
		}
	}
}
