/*
 * Empty ViewDataBinding base for a service item layout, with zero local fields and no views.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ServiceItemBaseBinding extends ViewDataBinding {

    public ServiceItemBaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
