package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a section row of the doctor request details: title, body, value, a row of labels and a divider.
 */
public abstract class DoctorDetailRowBinding extends ViewDataBinding {

    public final View root;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView valueView;
    public final LinearLayout rowLayout;
    public final View divider;

    public DoctorDetailRowBinding(Object _bindingComponent, View _root, View root, TextView titleView, TextView labelView, TextView valueView, LinearLayout rowLayout, View divider) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.titleView = titleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.rowLayout = rowLayout;
        this.divider = divider;
    }
}
