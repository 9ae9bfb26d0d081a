/*
 * Holds the service request form item for a message row; subclasses implement setDetails to store
 * it and schedule a rebind, and the two constructors differ only in the observable field count
 * passed on.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.casework.ServiceRequestFormItem;

/**
 * Base of the service request message item (item_service_request_message).
 */
public abstract class MessageItemBinding extends ViewDataBinding {

    public ServiceRequestFormItem details;

    public MessageItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetails(ServiceRequestFormItem details);
}
