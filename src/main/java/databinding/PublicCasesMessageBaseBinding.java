package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.casework.MessageItem;

/**
 * Base of a case item that its view holder binds to a MessageItem.
 */
public abstract class PublicCasesMessageBaseBinding extends ViewDataBinding {

    public MessageItem item;

    public PublicCasesMessageBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public PublicCasesMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(MessageItem item);
}
