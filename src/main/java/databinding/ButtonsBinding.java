package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import buttons.ButtonsState;

/**
 * Base of the medications task item (item_medications_task): the state of its buttons.
 */
public abstract class ButtonsBinding extends ViewDataBinding {

    public ButtonsState buttonState;

    public ButtonsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setButtonState(ButtonsState buttonState);
}
