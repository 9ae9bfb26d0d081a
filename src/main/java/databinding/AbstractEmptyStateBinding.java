/*
 * Base binding for a layout whose root is a ConstraintLayout; it stores that layout and leaves
 * refresh to a subclass, which in EmptyStateBinding does nothing.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyStateBinding extends ViewDataBinding  {

    public final ConstraintLayout layout;

    public AbstractEmptyStateBinding(final Object bindingComponent, final View root, final ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }
    
    public abstract void refresh();
    
}
