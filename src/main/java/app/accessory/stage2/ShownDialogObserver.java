/*
 * When the observed flag becomes true, shows a warning dialog about emergency calls with a single
 * button for dialling emergency; a false value does nothing. The button runs an ActionRouter bound
 * to the fragment, and dismissing the dialog runs a DismissCallback bound to it.
 */
package app.accessory.stage2;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import app.appointments.ui.DismissCallback;
import appointments.visit.ActionRouter;
import java.util.Objects;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ShownDialogObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        // Unboxing throws NullPointerException if null is emitted.
        boolean booleanValue = ((Boolean) t).booleanValue();
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        if (booleanValue) {
            DialogButton.Builder builder = new DialogButton.Builder(R.string.dial_emergency);
            builder.listener = new ActionRouter(fragment, 16);
            DialogButton a2 = builder.create();
            CustomDialog.Builder builder2 = new CustomDialog.Builder(fragment.requireActivity());
            builder2.iconResId = R.drawable.ic_warning;
            builder2.setTitle(R.string.emergency_call);
            builder2.setMessage(R.string.main_menu_emergency_description);
            // The only button is placed in the negative slot; no positive button is set.
            builder2.negativeButton = a2;
            Dialog create = builder2.create();
            create.setOnDismissListener(new DismissCallback(fragment, 2));
            create.show();
        }
    }

    public ShownDialogObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
