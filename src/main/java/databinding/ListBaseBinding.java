/*
 * Holds the views of an expandable list section: an arrow image, a RecyclerView for the entries,
 * the ConstraintLayout container, an icon and a title. It declares no variables and passes zero
 * observable fields, so it carries views only, with no bound values.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the expandable list section: arrow, list, container, icon and title.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    public final ImageView arrowView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView titleView;

    public ListBaseBinding(Object _bindingComponent, View _root, ImageView arrowView, RecyclerView recyclerView, ConstraintLayout container, ImageView icon, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.arrowView = arrowView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
    }
}
