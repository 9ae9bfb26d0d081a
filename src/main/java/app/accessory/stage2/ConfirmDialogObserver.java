/*
 * When the observed flag becomes true, shows a dialog asking the user to confirm deleting an
 * attachment; a false value does nothing. The negative button is wired to DialogAction.ACTION_0
 * and the positive one to a CallbackDispatcher bound to the fragment. Dismissing the dialog, by
 * either button or any other way, runs DismissListener with kind 1, which sets the stage 2 view
 * model's isLoading to false.
 */
package app.accessory.stage2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import app.paging2.DialogAction;
import app.callbacks2.CallbackDispatcher;
import java.util.Objects;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ConfirmDialogObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        // Unboxing throws NullPointerException if null is emitted.
        boolean booleanValue = ((Boolean) t).booleanValue();
        ValtaTroStage2Fragment valtaTroStage2Fragment = this.fragment;
        Objects.requireNonNull(valtaTroStage2Fragment);
        if (booleanValue) {
            DialogButton.Builder builder = new DialogButton.Builder(R.string.delete_confirm_negative);
            builder.listener = DialogAction.ACTION_0;
            DialogButton a2 = builder.create();
            DialogButton.Builder builder2 = new DialogButton.Builder(R.string.delete_confirm_positive);
            builder2.listener = new CallbackDispatcher(valtaTroStage2Fragment, 12);
            DialogButton a3 = builder2.create();
            CustomDialog.Builder builder3 = new CustomDialog.Builder(valtaTroStage2Fragment.requireActivity());
            builder3.iconResId = R.drawable.ic_delete;
            builder3.setTitle(R.string.attachment_delete_confirm_title);
            builder3.setMessage(R.string.attachment_delete_confirm_message);
            builder3.negativeButton = a2;
            builder3.positiveButton = a3;
            Dialog create = builder3.create();
            // Kind 1 takes the default branch of DismissListener.
            create.setOnDismissListener(new DismissListener(valtaTroStage2Fragment, 1));
            create.show();
        }
    }

    public ConfirmDialogObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
