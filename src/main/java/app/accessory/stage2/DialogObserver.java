package app.accessory.stage2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Shows a one-button dialog each time the value is true; false does nothing. A null value throws
 * when unboxed. On dismiss the dialog calls DialogDismissListener with kind 0.
 */
public final class DialogObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public DialogObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final Boolean show = (Boolean) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final boolean shouldShow = show;
        if (shouldShow) {
            final DialogButton button = new DialogButton.Builder(2132018078).create();
            final CustomDialog.Builder builder = new CustomDialog.Builder(owner.requireActivity());
            builder.iconResId = 2131231118;
            builder.setTitle(2132017373);
            builder.setMessage(2132017372);
            builder.positiveButton = button;
            final Dialog dialog = builder.create();
            dialog.setOnDismissListener(new DismissListener(owner, 0));
            dialog.show();
        }
    }
}
