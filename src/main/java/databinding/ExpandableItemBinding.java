/*
 * Shared base for row bindings whose leading, trailing and action slots differ by layout, so those
 * slots are typed as plain View. Each of the three constructors takes the concrete widget types of
 * one layout and stores them in the same fields. Callers cast the fields back to the concrete
 * type, as CheckableItemBinding does with CheckBox and LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    public final View leadingView;

    public final TextView titleView;

    public final View trailingView;

    public final View actionView;

    /**
     * This field is not final, and the CheckBox constructor does not set it, so it stays null for
     * bindings built that way unless it is assigned later.
     */
    public ConstraintLayout rootLayout;

    public ExpandableItemBinding(Object component, View root, Group leadingView, View trailingView,
            View actionView, ConstraintLayout rootLayout, TextView titleView) {
        // Zero local fields means no observable object is watched.
        super(component, root, 0);
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.actionView = actionView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public ExpandableItemBinding(Object component, View root, ImageView leadingView,
            RecyclerView trailingView, ConstraintLayout rootLayout,
            ImageView actionView, TextView titleView) {
        super(component, root, 0);
        this.leadingView = leadingView;
        this.trailingView = trailingView;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
        this.titleView = titleView;
    }

    public ExpandableItemBinding(Object localeComponent, View root, CheckBox leadingView, TextView titleView,
            TextView detailView, LinearLayout actionView) {
        super(localeComponent, root, 0);
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.trailingView = detailView;
        this.actionView = actionView;
    }
}
