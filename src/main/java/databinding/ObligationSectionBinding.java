/*
 * Abstract data binding for a case's obligation section that keeps one ProviderItem in the public
 * item field; subclasses implement setItem to take that item.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.casework.ProviderItem;

/**
 * Base of the obligation section item of a case.
 */
public abstract class ObligationSectionBinding extends ViewDataBinding {

    public ProviderItem item;

    /**
     * Without a count this constructor passes 0 local fields, so the binding watches no observable
     * field.
     */
    public ObligationSectionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ObligationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ProviderItem item);
}
