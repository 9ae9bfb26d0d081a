package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the toolbar layout, with no variables. The 0 passed to super means no local fields are
 * observed.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final TextView title;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, ImageButton closeButton, ConstraintLayout container, TextView title) {
        super(_bindingComponent, _root, 0);

        this.closeButton = closeButton;

        this.container = container;

        this.title = title;
    }
}
