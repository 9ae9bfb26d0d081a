package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.casework.ServiceRequestItem;

/**
 * Base of the refund request item of a case (item_case_refund_interaction): a service request item.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {

    public ServiceRequestItem item;

    public ItemMessageBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ServiceRequestItem item);
}
