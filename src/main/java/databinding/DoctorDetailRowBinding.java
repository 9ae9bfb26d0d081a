package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a row of the doctor request details section.
 */
public abstract class DoctorDetailRowBinding extends ViewDataBinding {

    public final View divider;

    public DoctorDetailRowBinding(Object _bindingComponent, View _root, View divider) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
    }
}
