/*
 * Row model for a service request entry in an upload list, with a title, subtitle, note and
 * selected flag; the option list and callback go to BaseItem. getLayoutId asks the binder to bind
 * this row type and returns its layout, and these rows report that they are not selectable.
 */
package app.casework;

import com.renletix.obnetec.R;
import java.util.List;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import app.melvirel.ResultCallback;

public final class ServiceRequestItem extends BaseItem implements UploadItem {

	public String title;
	public String subtitle;
	public String note;
	public boolean selected;

	public ServiceRequestItem(final String title,
	                          final String subtitle,
	                          final boolean selectable,
	                          final String note,
	                          final boolean selected,
	                          final List<ServiceItem> list,
	                          final ResultCallback callback) {

		super(list, callback);

		this.title = title;
		this.subtitle = subtitle;
		this.note = note;
		this.selected = selected;
	}

	public ServiceRequestItem(final String sn,
	                          final boolean selectable,
	                          final boolean selected,
	                          final List<ServiceItem> list,
	                          final ResultCallback callback) {
		super(list, callback);

		// This shorter form sets no subtitle, so subtitle stays null.
		this.title = sn;
		this.note = note;
		this.selected = selected;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public int getLayoutId(final ItemBinder binder) {
		binder.bindServiceRequestItem();
		return R.layout.item_case_refund_interaction;
	}
}
