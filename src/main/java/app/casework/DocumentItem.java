/*
 * Describes an immutable list entry with a name, code, value, text and two ints. It tells the
 * ItemBinder it is a document item and then returns a fixed layout id.
 */
package app.casework;

import app.melvirel.ResultCallback;
import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import java.util.List;

public final class DocumentItem extends BaseItem implements UploadItem {

    public final String name;

    public final String code;

    public final String value;

    public final String text;


    public final int count;


    public final int index;

    public DocumentItem(String name, Boolean showAddAction, List<ServiceItem> items, ResultCallback listener,
                       String code, String value, String text, int count, int index) {
        super(items, listener);
        this.name = name;
        this.code = code;
        this.value = value;
        this.text = text;
        this.count = count;
        this.index = index;


        // Unboxing throws NullPointerException when showAddAction is null, so callers must pass a
        // non-null Boolean.
        showAddAction.booleanValue();
    }

    /**
     * Notifies the binder first, then returns the layout id.
     */
    @Override
    public final int getLayoutId(ItemBinder binder) {
        binder.onDocumentItem();
        return R.layout.item_case_member_message_interaction;
    }


    @Override
    public final boolean isSelectable() {
        return false;
    }
}
