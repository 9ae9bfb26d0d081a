package selectorobservers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;

/**
 * Renders a TwoButtonSelectorState value on the selector view; kind picks the value: 0 right button's
 * spoken description, 1 error text (read out), 2 right button selected, 3 title, 4 right button text.
 */
public final class SelectorRenderObserver implements Observer<Object> {
    public final TwoButtonSelectorView view;
    public final int kind;

    public SelectorRenderObserver(TwoButtonSelectorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                view.binding.confirmButton.setContentDescription((String) value);
                return;
            case 1:
                // The selector has no error line of its own, so the text is announced.
                if (!TextUtils.isEmpty((String) value)) {
                    view.announceForAccessibility((String) value);
                }
                return;
            case 2:
                view.setButtonSelected(view.binding.confirmButton, Boolean.TRUE.equals(value));
                return;
            case 3:
                view.binding.dialogTitleView.setText((String) value);
                return;
            default:
                view.binding.confirmButton.setText((String) value);
                return;
        }
    }
}
