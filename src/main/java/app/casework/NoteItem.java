/*
 * Describes a list entry with a title, summary, status and active flag. It reports itself to the
 * ItemBinder as a note item and then returns a fixed layout id.
 */
package app.casework;

import app.melvirel.ResultCallback;
import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import java.util.List;

public final class NoteItem extends BaseItem implements UploadItem {

    public String title;

    public boolean active;

    public String status;

    public String summary;

    public NoteItem(String title, String summary, boolean published, String status, boolean active,
                      List<ServiceItem> items, ResultCallback homeCallback){
        super(items, homeCallback);
        this.title = title;
        this.summary = summary;
        this.status = status;
        this.active = active;


      }


    /**
     * With this constructor, summary and status stay null.
     */
    public NoteItem(String title, boolean unpublished, boolean active,  List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = title;
        this.active = active;
    }



    /**
     * Calls binder.onNoteItem() each time, then returns the layout id.
     */
    @Override
    public final int getLayoutId(ItemBinder binder) {
        binder.onNoteItem();
        return R.layout.item_case_preauthorization_interaction;
    }


    /**
     * Returns false for every instance.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
