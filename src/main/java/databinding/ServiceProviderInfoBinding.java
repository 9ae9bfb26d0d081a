package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.casework.NoteItem;

/**
 * Base of a case item that its view holder binds to a NoteItem.
 */
public abstract class ServiceProviderInfoBinding extends ViewDataBinding {

    public NoteItem item;

    public ServiceProviderInfoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ServiceProviderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(NoteItem item);
}
