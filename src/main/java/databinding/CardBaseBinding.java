package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the card layout, holding only the root container and the label. It has no variables and
 * observes no local fields.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView label;

    public CardBaseBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, 0);

        this.container = container;

        this.label = label;
    }
}
