/*
 * Describes a list entry for a provider with a title, detail, reference, comment and flagged mark.
 * It takes the items list and listener from BaseItem, reports itself to the ItemBinder and then
 * returns a fixed layout id.
 */
package app.casework;

import app.melvirel.ResultCallback;
import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import java.util.Date;
import java.util.List;

public final class ProviderItem extends BaseItem implements UploadItem {

    public String title;
    public String detail;

    public String reference;
    public String comment;

    public boolean flagged;

    /**
     * Stores name as title and enabled as flagged.
     */
    public ProviderItem(String name, String detail, String reference, boolean selected, boolean enabled,
        List<ServiceItem> items, ResultCallback listener, String note, PrintOption type, Date date,
        String comment) {
        super(items, listener);
        this.title = name;
        this.detail = detail;
        this.reference = reference;
        this.flagged = enabled;
        this.comment = comment;

      }

    /**
     * Takes title from name and flagged from enabled; the detail field is left null.
     */
    public ProviderItem(String name, String reference, boolean selected, boolean enabled,
                        List<ServiceItem> items, ResultCallback listener, String detail, PrintOption type, Date date,
                        String comment) {
        super(items, listener);
        this.title = name;
        this.reference = reference;
        this.flagged = enabled;
        this.comment = comment;

    }

    /**
     * Sets flagged from showAddAction; detail, reference and comment stay null.
     */
    public ProviderItem(String name, boolean showCameraIcon, boolean showAddAction,  List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = name;
        this.flagged = showAddAction;
    }

    /**
     * Calls binder.onProviderItem() before returning the layout id.
     */
    @Override
    public final int getLayoutId(ItemBinder binder) {
        binder.onProviderItem();
        return R.layout.item_case_obligation_interaction;
      }



    /**
     * Returns false for every instance.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
