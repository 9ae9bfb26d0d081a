/*
 * Holds a list view and four text views for a document item row, plus the item. Each view is
 * stored under two names so that callers can use either set. Both names in each pair refer to one
 * view object.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.casework.DocumentItem;
import com.renletix.obnetec.ui.melvirel.views.NonScrollListView;

/**
 * Base of the member message item (item_member_message): a document item shown as three texts and a list.
 */
public abstract class ItemListBaseBinding extends ViewDataBinding {

    public final NonScrollListView listView;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public DocumentItem items;
    /** The same views under the names ServiceCardHolder reads. */
    public final NonScrollListView optionsList;
    public final TextView codeView;
    public final TextView valueView;
    public final TextView noteView;
    public final TextView noteIconView;

    public ItemListBaseBinding(Object _bindingComponent, View _root, NonScrollListView listView, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView) {
        // Zero observable local fields, so the document item is not watched for changes.
        super(_bindingComponent, _root, 0);
        this.listView = listView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        // Each alias is set from the same argument as its partner, so optionsList and listView,
        // codeView and firstView, and the rest are the same instances; assigning one without the
        // other would split them.
        this.optionsList = listView;
        this.codeView = firstView;
        this.valueView = secondView;
        this.noteView = thirdView;
        this.noteIconView = fourthView;
    }

    public abstract void setItems(DocumentItem items);
}
