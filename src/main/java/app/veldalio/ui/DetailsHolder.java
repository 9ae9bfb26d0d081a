/*
 * Binds a ServiceRequestFormItem to a detail card whose layout depends on the item's position and
 * count. Position 1 with count 5 hides the generic label, value and hint block and instead fills
 * up to five label-value pairs from the item's extendedProperties. Every other case fills the
 * generic block and leaves the pairs as they are. Independently, bind picks an icon from a cached
 * preview or the item type, toggles the two answer buttons and rebuilds the options list. The ten
 * pair views are looked up once in the constructor and reused on every bind.
 */
package app.veldalio.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.casework.ObligationReferralInfo;
import app.casework.ServiceItem;
import app.casework.ServiceRequestFormItem;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.TempFileCache;
import app.listing.ItemViewHolder;
import databinding.MessageContainerBaseBinding;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

import java.util.List;

public final class DetailsHolder extends ItemViewHolder {

	public MessageContainerBaseBinding binding;

	public final TextView              firstLabel;
	public final TextView              firstValue;
	public final TextView              secondLabel;
	public final TextView              secondValue;
	public final TextView              thirdLabel;
	public final TextView              thirdValue;
	public final TextView              fourthLabel;
	public final TextView              fourthValue;
	public final TextView              fifthLabel;
	public final TextView              fifthValue;

	public DetailsHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = (MessageContainerBaseBinding) binding;

		View itemView = binding.getRoot();

		firstLabel = (TextView) itemView.findViewById(R.id.first_label);
		firstValue = (TextView) itemView.findViewById(R.id.first_value);
		secondLabel = (TextView) itemView.findViewById(R.id.second_label);
		secondValue = (TextView) itemView.findViewById(R.id.second_value);
		thirdLabel = (TextView) itemView.findViewById(R.id.third_label);
		thirdValue = (TextView) itemView.findViewById(R.id.third_value);
		fourthLabel = (TextView) itemView.findViewById(R.id.fourth_label);
		fourthValue = (TextView) itemView.findViewById(R.id.fourth_value);
		fifthLabel = (TextView) itemView.findViewById(R.id.fifth_label);
		fifthValue = (TextView) itemView.findViewById(R.id.fifth_value);
	}

	/**
	 * Shows a label-value pair and writes val into the value view; the label keeps whatever text
	 * it already has.
	 */
	public void showPair(final TextView label, final TextView value, String val) {

		label.setVisibility(View.VISIBLE);

		value.setVisibility(View.VISIBLE);
		value.setText(val);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Object data) {
		ServiceRequestFormItem item = (ServiceRequestFormItem) data;

		binding.setModel(item);

		Context context = binding.getRoot().getContext();

		View itemView = binding.getRoot();
		if (item != null) {
			ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);

			// A cached preview keyed by the item's title wins. Only without one does the type pick
			// a drawable: 1 gives the orange icon, and every other value, 2 included, gives the
			// black one.
			Uri uri = TempFileCache.getPreviewUri(item.title, itemView.getContext());
			if (uri == null) {
				switch (item.type) {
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

		TextView negational = (TextView) binding.getRoot().findViewById(R.id.negational);
		TextView affirmative = (TextView) binding.getRoot().findViewById(R.id.affirmative);
		// The buttons need a non-empty hint and a position other than 3, and position 1 with count
		// 5 hides them too. For example, position 2, count 5 and hint "x" shows both, while
		// position 1 with count 5 hides both whatever the hint.
		if (!(item.position == 3 || (item.position == 1 && item.count == 5)) && !TextUtils.isEmpty(item.hint)) {
			negational.setVisibility(View.VISIBLE);
			affirmative.setVisibility(View.VISIBLE);
		} else {
			negational.setVisibility(View.GONE);
			affirmative.setVisibility(View.GONE);
		}

		if (!(item.position == 1 && item.count == 5)) {
			String labelValue = item.label;
			String valueValue = item.value;
			String hintValue = item.hint;

			LinearLayout linearLayout = (LinearLayout) binding.getRoot().findViewById(R.id.additional_details);
			linearLayout.setVisibility(View.VISIBLE);
			// A background colour of 0 is fully transparent.
			linearLayout.setBackgroundColor(0);

			TextView label = (TextView) linearLayout.findViewById(R.id.details_label);
			TextView value = (TextView) linearLayout.findViewById(R.id.details_value);
			TextView hint = (TextView) linearLayout.findViewById(R.id.details_hint);

			// Empty label and hint values become "", which setTextOrHide hides; non-empty ones are
			// wrapped in their resource format strings.
			setTextOrHide(label, AppUtils.isNullOrEmpty(labelValue) ? "" : label.getResources().getString(R.string.records_field_label,
					labelValue));
			setTextOrHide(value, valueValue);
			setTextOrHide(hint, AppUtils.isNullOrEmpty(hintValue) ? "" : hint.getResources().getString(R.string.closest_branch_label,
					hintValue));
		}

		if (item.position == 1 && item.count == 5) {
			binding.getRoot().findViewById(R.id.additional_details).setVisibility(View.GONE);
			// All ten pair views are hidden first, so only pairs whose data is present below
			// become visible, whatever the previous bind showed.
			for (TextView pairView : new TextView[] { firstLabel, firstValue, secondLabel, secondValue, thirdLabel, thirdValue,
					fourthLabel, fourthValue, fifthLabel, fifthValue }) {
				pairView.setVisibility(View.GONE);
			}
			ObligationReferralInfo data1 = item.extendedProperties;
			if (data1 != null) {

				// The third pair needs both referral values and reads "code - name"; for example,
				// code "A1" and name "B" give "A1 - B".
				if (!AppUtils.isNullOrEmpty(data1.getDoctorReferralName()) && !AppUtils.isNullOrEmpty(data1.getDoctorReferralCode())) {
					showPair(thirdLabel, thirdValue, data1.getDoctorReferralCode() + " - " + data1.getDoctorReferralName());
				}

				// Each remaining pair shows only when its source value is non-empty. Pairs with
				// empty data stay hidden.
				if (!AppUtils.isNullOrEmpty(data1.getDepartmentDescription())) {
					showPair(secondLabel, secondValue, data1.getDepartmentDescription());
				}

				if (!AppUtils.isNullOrEmpty(data1.getServiceProviderName())) {
					showPair(firstLabel, firstValue, data1.getServiceProviderName());
				}

				if (!AppUtils.isNullOrEmpty(data1.getTreatmentName())) {
					// The treatment value is passed through FormatUtils.toDisplayDate before it is
					// shown.
					showPair(fourthLabel, fourthValue, FormatUtils.toDisplayDate(data1.getTreatmentName()));
				}

				// The fifth pair is always shown once extendedProperties is present. It uses the
				// item's hint when there is one and the resource string otherwise.
				String hint = context.getResources().getString(R.string.services_and_approvals_access_code);
				if (!AppUtils.isNullOrEmpty(item.hint))
					hint = item.hint;

				showPair(fifthLabel, fifthValue, hint);
			}
		}

		NonScrollListView list = (NonScrollListView) binding.getRoot().findViewById(R.id.details_options_list);
		List<ServiceItem> serviceItems = item.options;
		// With null or empty options, the list's adapter is cleared.
		if (serviceItems != null && !serviceItems.isEmpty()) {
			ServiceItem[] serviceItemsValue = serviceItems.toArray(new ServiceItem[serviceItems.size()]);
			list.setAdapter(new OptionListAdapter(context, serviceItemsValue, item.listener));
		} else {
			list.setAdapter(null);
		}
	}

	/**
	 * Hides the view when value is null or empty and clears its text first, so a hidden view does
	 * not keep an earlier value.
	 */
	public void setTextOrHide(TextView textView, String value) {
		if (AppUtils.isNullOrEmpty(value)) {
			textView.setText("");
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(value);
			textView.setVisibility(View.VISIBLE);
		}
	}
}
