/*
 * Describes a list entry with a title, summary, status and active flag. It reports itself to the
 * ItemBinder and then returns a fixed layout id.
 */
package app.casework;

import app.melvirel.ResultCallback;
import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import java.util.List;

public final class MessageItem extends BaseItem implements UploadItem{

    public String title;

    public String summary;

    public String status;

    public boolean active;



    /**
     * The images list becomes the inherited items field, and homeCallback becomes the inherited
     * listener.
     */
    public MessageItem(String title, String summary, boolean published, String status, boolean active,
                       List<ServiceItem> images, ResultCallback homeCallback) {
        super(images, homeCallback);
        this.title = title;
        this.summary = summary;
        this.status = status;
        this.active = active;


    }

    /**
     * With this constructor, summary and status stay null.
     */
    public MessageItem(String title, boolean published, boolean active, List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = title;
        this.active = active;
    }


    /**
     * Calls binder.onMessageItem() on every request, before the layout id is returned.
     */
    @Override
    public final int getLayoutId(ItemBinder binder) {
        binder.onMessageItem();
        return R.layout.item_case_public_cases_interaction;
    }


    /**
     * Returns false for every instance.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
