/*
 * Holds the two icons, the container, the title and the subtitle views of a list item for
 * subclasses, with no model and no observable local fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public static final int layoutId = 0;

    /**
     * Stores each view as it is passed in; each subclass decides which mapped slot backs each
     * field.
     */
    public ListItemBaseBinding(Object _bindingComponent, View _root, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);

        this.leftIcon = leftIcon;

        this.rightIcon = rightIcon;

        this.container = container;

        this.titleView = titleView;

        this.subtitleView = subtitleView;
    }
}
