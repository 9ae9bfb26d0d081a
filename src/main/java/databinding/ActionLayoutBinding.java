package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the secondary details block that the baby registration summary includes twice.
 */
public abstract class ActionLayoutBinding extends ViewDataBinding {


    public ActionLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
