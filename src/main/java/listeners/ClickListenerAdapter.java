package listeners;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Puts another dialog button listener behind a dialog button: a click hands the dialog on to
 * target. kind only tells the call sites apart; every kind forwards the same way.
 */
public final class ClickListenerAdapter implements DialogButton.ButtonListener {
    public final Object target;
    public final int kind;

    public ClickListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        ((DialogButton.ButtonListener) this.target).onDialogButtonClick(dialog);
    }
}
