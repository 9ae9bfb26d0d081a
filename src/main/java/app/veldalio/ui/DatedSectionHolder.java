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

/**
 * Binds a ProviderItem into an ObligationSectionBinding row.
 */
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
		// flagged controls the options list. When it is set, item.items is read as a list of
		// ServiceItem.
		if (item.flagged) {
			List<ServiceItem> serviceItems = (List<ServiceItem>) item.items;
			ServiceItem[] items = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(binding.getRoot().getContext(), items, item.listener));
		} else {
			list.setVisibility(View.GONE);
		}

		View itemView = binding.getRoot();
		TextView obligationHeader = (TextView) itemView.findViewById(R.id.criteria);
		if (AppUtils.isNullOrEmpty(item.reference)) {
			obligationHeader.setVisibility(View.GONE);
		} else {

			String content = binding.getRoot().getContext().getString(R.string.obligations_header);
			// The resource string is a format pattern that takes reference as its argument.
			String filledString = String.format(content, item.reference);

			Typeface semibold = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.semibold);
			Typeface bold = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.bold);

			SpannableStringBuilder spannable = new SpannableStringBuilder(filledString);

			// Span bounds come from the unformatted pattern's length, not the filled text, and
			// ends are exclusive. With a 10-char pattern and 15-char result, bold covers 0–9 and
			// semibold 8–14, overlapping by one. The pattern needs at least two characters, or the
			// second setSpan gets a negative start and throws.
			spannable.setSpan(new StyledTypefaceSpan("", bold), 0, content.length() - 1,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			spannable.setSpan(new StyledTypefaceSpan("", semibold), content.length() - 2, filledString.length() - 1,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			obligationHeader.setText(spannable);
		}

		if (item.title == null || item.title.isEmpty()) {
			itemView.findViewById(R.id.note).setVisibility(View.INVISIBLE);
		}
		if (item.detail == null || item.detail.isEmpty()) {
			itemView.findViewById(R.id.description_v1).setVisibility(View.GONE);
		}

		TextView dateView = (TextView) itemView.findViewById(R.id.date);
		if (item.comment == null || item.comment.isEmpty()) {
			itemView.findViewById(R.id.toDate).setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
		} else {
			try {
				// A comment that fails to format hides the date and its label, exactly as an empty
				// one does.
				dateView.setText(FormatUtils.convertDateString(item.comment, "dd/MM/yy"));
			} catch (Exception e) {
				itemView.findViewById(R.id.toDate).setVisibility(View.GONE);
				dateView.setVisibility(View.GONE);
			}
		}
	}
}
