/*
 * Pushes one TwoButtonSelectorState value into the selector view, with the kind set at
 * construction choosing where it goes. Resource-id values set the right button, left button or
 * subtitle text. Boolean values either show or clear the error look, or enable both buttons. Null
 * resource ids are ignored, and for the Boolean kinds null counts as false.
 */
package selectorobservers;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorState;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;

/**
 * Updates the selector view from a TwoButtonSelectorState value; kind picks the value: 0 right
 * button text (resource), 1 error shown, 2 left button text (resource), 3 subtitle (resource),
 * 4 buttons enabled.
 */
public final class SelectorUpdateObserver implements Observer<Object> {
    public final TwoButtonSelectorView view;
    public final int kind;

    public SelectorUpdateObserver(TwoButtonSelectorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                if (value != null) {
                    view.setTextFromResource(view.binding.confirmButton, (Integer) value);
                }
                return;
            // Clearing the error re-reads leftSelected and rightSelected from view.state, because
            // the error background replaced each button's selected look. The view's state must
            // therefore be set before this kind fires.
            case 1: {
                TwoButtonSelectorState state = view.state;
                if (Boolean.TRUE.equals(value)) {
                    // Neither side chosen: both buttons take the error background.
                    view.binding.cancelButton.setBackground(ResourcesCompat.getDrawable(view.getResources(), state.errorIconRes, null));
                    view.binding.confirmButton.setBackground(ResourcesCompat.getDrawable(view.getResources(), state.errorIconRes, null));
                } else {
                    view.setButtonSelected(view.binding.cancelButton, Boolean.TRUE.equals(state.leftSelected.getValue()));
                    view.setButtonSelected(view.binding.confirmButton, Boolean.TRUE.equals(state.rightSelected.getValue()));
                }
                return;
            }
            case 2:
                if (value != null) {
                    view.setTextFromResource(view.binding.cancelButton, (Integer) value);
                }
                return;
            case 3:
                if (value != null) {
                    view.setTextFromResource(view.binding.messageView, (Integer) value);
                }
                return;
            // Any kind above 3 lands here, so both buttons share one enabled flag, and a null
            // value disables them.
            default: {
                boolean enabled = Boolean.TRUE.equals(value);
                view.binding.cancelButton.setEnabled(enabled);
                view.binding.confirmButton.setEnabled(enabled);
                return;
            }
        }
    }
}
