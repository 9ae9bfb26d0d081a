package selectorobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;

/**
 * Binds a TwoButtonSelectorState value to the selector view; kind picks the value: 0 left button
 * selected, 1 right button's spoken description (resource), 2 left button text, 3 subtitle, 4 title
 * (resource). The left button is the view's cancelButton, the right one its confirmButton.
 */
public final class SelectorBindingObserver implements Observer<Object> {
    public final TwoButtonSelectorView view;
    public final int kind;

    public SelectorBindingObserver(TwoButtonSelectorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                view.setButtonSelected(view.binding.cancelButton, Boolean.TRUE.equals(value));
                return;
            case 1:
                if (value != null) {
                    view.binding.confirmButton.setContentDescription(view.getResources().getString((Integer) value));
                }
                return;
            case 2:
                view.binding.cancelButton.setText((String) value);
                return;
            case 3:
                view.binding.messageView.setText((String) value);
                return;
            default:
                if (value != null) {
                    view.setTextFromResource(view.binding.dialogTitleView, (Integer) value);
                }
                return;
        }
    }
}
