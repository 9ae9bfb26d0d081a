/*
 * Shows the activity dialog each time the observed flag turns true, built on the fragment's host
 * activity with one button. That button's listener, the show callback and the dismiss callback all
 * get type 1. Showing the dialog reports type 1's event, and dismissing it writes false back into
 * showActivityDialog. A false value does nothing. A true value while the fragment has no host
 * activity reports a technical error instead of showing a dialog.
 */
package app.obligations.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ActivityDialogObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public ActivityDialogObserver(ObligationEditDateAndPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationEditDateAndPlaceFragment fragment = this.fragment;
        // A null emission throws here rather than being read as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        ObligationEditDateAndPlaceFragment.Companion companion = ObligationEditDateAndPlaceFragment.Companion;
        // Stays null unless a dialog was actually shown, so it doubles as the flag for the
        // missing-activity branch below.
        Unit unit = null;
        if (bool.booleanValue()) {
            // getActivity returns null when the fragment is detached from its activity.
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.summary_dialog_button);
                // Button type 1 closes the change. It does not submit the provider change.
                buttonBuilder.listener = new ProviderDialogButtonListener(fragment, 1);
                DialogButton button = buttonBuilder.create();
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(hostActivity);
                dialogBuilder.iconResId = R.drawable.ic_activity_2;
                dialogBuilder.title = fragment.getString(R.string.activity_text_3);
                dialogBuilder.message = fragment.getString(R.string.activity_text_2);
                dialogBuilder.negativeButton = button;
                CustomDialog dialog = new CustomDialog(dialogBuilder);
                dialog.setOnShowListener(new DialogShowListener(fragment, 1));
                // Resetting the flag on dismiss keeps LiveData from handing the stale true back to
                // an observer that re-attaches, which would show the dialog again.
                dialog.setOnDismissListener(new DialogDismissListener(fragment, 1));
                // Outside taps are ignored, so the dialog stays up until something dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.getViewModel().showTechnicalError("activity = null");
            }
        }
    }
}
