/*
 * Shows the provider dialog on the fragment's host activity each time the flag turns true. The
 * dialog has one button, which goes to ProviderDialogButtonListener type 0. Type 0 also picks the
 * show event and the dismiss reset of showProviderDialog, so closing the dialog turns the flag
 * back to false. A false value does nothing. A true value with no host activity reports a
 * technical error instead of showing the dialog.
 */
package app.obligations.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ProviderDialogObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public ProviderDialogObserver(ObligationEditDateAndPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationEditDateAndPlaceFragment fragment = this.fragment;
        // A null emission throws rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        ObligationEditDateAndPlaceFragment.Companion companion = ObligationEditDateAndPlaceFragment.Companion;
        // Stays null unless the dialog is built and shown, which lets the check below detect a
        // missing activity.
        Unit unit = null;
        if (bool.booleanValue()) {
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                // Button type 0 closes the change. It does not submit the provider change.
                buttonBuilder.listener = new ProviderDialogButtonListener(fragment, 0);
                DialogButton button = buttonBuilder.create();
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(hostActivity);
                dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
                dialogBuilder.title = fragment.getString(R.string.provider_text_2);
                dialogBuilder.message = fragment.getString(R.string.provider_text);
                dialogBuilder.negativeButton = button;
                CustomDialog dialog = new CustomDialog(dialogBuilder);
                dialog.setOnShowListener(new DialogShowListener(fragment, 0));
                // Writing false on dismiss prevents LiveData from re-delivering the old true to a
                // new observer and reopening the dialog.
                dialog.setOnDismissListener(new DialogDismissListener(fragment, 0));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Set only after show, so any exception before this point leaves unit null.
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.getViewModel().showTechnicalError("activity = null");
            }
        }
    }
}
