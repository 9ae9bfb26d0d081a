/*
 * Describes a list entry that holds display text and flags, plus the ServiceItem list and
 * ResultCallback kept by BaseItem. When asked for its layout it first reports itself to the
 * ItemBinder and then returns one fixed layout resource.
 */
package app.casework;

import app.melvirel.ResultCallback;
import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import java.util.List;

public final class CommentItem extends BaseItem implements UploadItem {

    public String title;

    public boolean enabled;

    public String subtitle;

    public String description;

    public String detail;

    public String note;

    public String label;

    public String reference;

    public boolean selected;



    /**
     * Fields not passed here, such as subtitle, stay null until something assigns them.
     */
    public CommentItem(String title, String description, String label, String note, String reference, String detail, boolean showCameraIcon, boolean selected, boolean enabled, List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = title;
        this.description = description;
        this.label = label;
        this.detail = detail;
        this.note = note;
        this.reference = reference;
        this.selected = selected;
        this.enabled = enabled;
      }



    /**
     * Calls binder.onCommentItem() before returning the layout id, so the binder is told which
     * item type is being bound on every call.
     */
    @Override
    public final int getLayoutId(ItemBinder binder) {
        binder.onCommentItem();
        return R.layout.item_case_medicine_approval_interaction;
    }

    public CommentItem(String title, String subtitle, String description, String label, String note, String reference, String detail, boolean showCameraIcon, boolean selected, boolean enabled,  List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.note = note;
        this.label = label;
        this.reference = reference;
        this.detail = detail;
        this.selected = selected;
        this.enabled = enabled;
      }


    /**
     * Stores showAddAction in enabled. Description, label, note, reference and detail stay null,
     * and selected stays false.
     */
    public CommentItem(String title, String subtitle, boolean showCameraIcon, boolean showAddAction,  List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.enabled = showAddAction;
        this.title = title;
        this.subtitle = subtitle;
      }

         /**
          * Sets only title, and enabled from showAddAction; every other text field stays null.
          */
         public CommentItem(String title, boolean showCameraIcon, boolean showAddAction,  List<ServiceItem> items, ResultCallback listener) {
        super(items, listener);
        this.title = title;
        this.enabled = showAddAction;
      }



    /**
     * Returns false for every instance of this item type.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
