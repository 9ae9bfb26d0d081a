package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the expandable service provider details: the view finds its parts under root.
 */
public abstract class ScreenRootBinding extends ViewDataBinding {

    public final View root;

    public ScreenRootBinding(Object _bindingComponent, View _root, View root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
