package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

    /**
     * Only executeBindings reads this. Assign it through setText so that a rebind is scheduled.
     */
    public String text;

    public SingleTextBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setText(String text);
}
