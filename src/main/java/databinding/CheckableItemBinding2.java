/*
 * Abstract holder for the check box, title and subtitle views that a subclass constructor passes
 * in; it registers zero observable fields and does no binding of its own.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the checkable disclaimer row (view_checkable_disclaimer): its check box, title and subtitle.
 */
public abstract class CheckableItemBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView subtitleView;
    public final TextView titleView;

    public CheckableItemBinding2(Object _bindingComponent, View _root, CheckBox checkBox, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
