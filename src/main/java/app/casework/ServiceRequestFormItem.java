/*
 * Row model for a service request form inside an upload list, carrying the field's title, type,
 * texts, options and a result callback. All fields are public and mutable. The constructor maps
 * entity to name, option to code and list to options. getLayoutId asks the binder to bind this
 * kind of row before returning its layout, and these rows are never selectable.
 */
package app.casework;

import com.renletix.obnetec.R;
import java.util.List;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import app.melvirel.ResultCallback;

public final class ServiceRequestFormItem implements UploadItem {

	public String title;
	public int count;
	public String label;
	public int type;
	public int position;
	public String name;
	public String code;
	public String note;
	public String hint;
	public String value;
	public List<ServiceItem> options;
	public ResultCallback listener;
	public ObligationReferralInfo extendedProperties;

	public ServiceRequestFormItem(final String title, final int type,
	                              final String entity,
	                              final String option,
	                              final String note,
	                              final String hint,
	                              final List<ServiceItem> list,
	                              final ResultCallback listener,
	                              final int position,
	                              final String label,
	                              final String value,
	                              ObligationReferralInfo obligationReferralInfo,
	                              final int count) {
		this.title = title;
		this.type = type;
		this.name = entity;
		this.code = option;
		this.note = note;
		this.hint = hint;
		this.options = list;
		this.listener = listener;
		this.position = position;
		this.label = label;
		this.value = value;
		this.extendedProperties = obligationReferralInfo;
		this.count = count;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public int getLayoutId(final ItemBinder binder) {
		// The binder call runs on every layout lookup, before the layout id is returned.
		binder.bindServiceRequestFormItem();
		return R.layout.item_service_request_interaction;
	}
}
