/*
 * Abstract binding for a three-text table row. The constructor fixes the three TextViews as final
 * fields and passes a local field count of 0, so no observable field is watched.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a table row of three texts.
 */
public abstract class TableBinding extends ViewDataBinding {

    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;

    public TableBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
