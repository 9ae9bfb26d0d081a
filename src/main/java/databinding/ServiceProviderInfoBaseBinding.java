/*
 * Abstract ViewDataBinding base that holds a NoteItem slot and an abstract setter for it, with
 * zero observable local fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.casework.NoteItem;

public abstract class ServiceProviderInfoBaseBinding extends ViewDataBinding {

    public NoteItem serviceProviderInfo;

    public ServiceProviderInfoBaseBinding(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void setServiceProviderInfo(NoteItem serviceProviderInfoBinding);
}
