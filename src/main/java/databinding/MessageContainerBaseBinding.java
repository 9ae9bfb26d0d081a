package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.ServiceRequestFormItem;

public abstract class MessageContainerBaseBinding extends ViewDataBinding {

    /**
     * Set through setModel, which schedules passing it on to messageBinding.
     */
    public ServiceRequestFormItem model;
    public final MessageItemBinding messageBinding;

    public MessageContainerBaseBinding(Object _bindingComponent, View _root, MessageItemBinding messageBinding) {
        // One local field, matching the included message binding.
        super(_bindingComponent, _root, 1);

        this.messageBinding = messageBinding;
    }

    public abstract void setModel(ServiceRequestFormItem model);
}
