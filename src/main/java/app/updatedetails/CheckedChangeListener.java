package app.updatedetails;

import android.widget.CompoundButton;

import app.ui.dialogs.DisclaimerDialogFragment;

/**
 * Disclaimer check box of the vitality disclaimer dialog: ticking it hides the "please confirm"
 * validation error that the continue button showed.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((DisclaimerDialogFragment) this.target).showValidationError(false);
        }
    }
}
