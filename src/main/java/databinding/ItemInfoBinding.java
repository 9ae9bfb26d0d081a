/*
 * Holds the title and subtitle views of a message item row, and the item they show; subclasses
 * implement setItem to store the item and schedule a rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.casework.MessageItem;

/**
 * Base of the public cases message item (item_case_public_cases_message).
 */
public abstract class ItemInfoBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public MessageItem item;

    public ItemInfoBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(MessageItem item);
}
