/*
 * Shows a two-button place dialog over the edit date-and-place fragment whenever the observed
 * Boolean is true. The dialog is built through the DialogButton and CustomDialog builders, its
 * show and dismiss handlers are bound to the fragment, and the fragment's host activity supplies
 * the dialog's context. False does nothing, and without an attached activity the view model logs
 * an error instead.
 */
package app.obligations.listeners;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.appointments.approval.DismissHandler;
import app.appointments.approval.ShowHandler;
import appointments.visit.ActionRouter;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class PlaceDialogObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public PlaceDialogObserver(ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment) {
        this.fragment = obligationEditDateAndPlaceFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment = this.fragment;
        // Auto-unboxing means a null emission throws a NullPointerException here rather than being
        // treated as false.
        if (bool) {
            FragmentActivity activity = obligationEditDateAndPlaceFragment.getActivity();
            // getActivity returns null once the fragment is detached, which is why the activity is
            // checked before the dialog is built.
            if (activity != null) {
                DialogButton.Builder firstButtonBuilder = new DialogButton.Builder(R.string.place_dialog_button_2);
                firstButtonBuilder.listener = new ProviderDialogButtonListener(obligationEditDateAndPlaceFragment, 3);
                DialogButton firstButton = firstButtonBuilder.create();
                DialogButton.Builder secondButtonBuilder = new DialogButton.Builder(R.string.place_dialog_button);
                secondButtonBuilder.listener = new ActionRouter(obligationEditDateAndPlaceFragment, 18);
                DialogButton secondButton = secondButtonBuilder.create();
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
                dialogBuilder.title = obligationEditDateAndPlaceFragment.getString(R.string.place_text_2);
                dialogBuilder.message = obligationEditDateAndPlaceFragment.getString(R.string.place_text);
                // The place_dialog_button_2 button takes the positive slot and the
                // place_dialog_button button takes the negative one.
                dialogBuilder.positiveButton = firstButton;
                dialogBuilder.negativeButton = secondButton;
                Dialog dialog = new CustomDialog(dialogBuilder);
                dialog.setOnShowListener(new ShowHandler(obligationEditDateAndPlaceFragment, 8));
                dialog.setOnDismissListener(new DismissHandler(obligationEditDateAndPlaceFragment, 6));
                // Outside touches are ignored, so the buttons or other cancel routes must close
                // the dialog and trigger the dismiss handler.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                // The fragment is no longer attached, so the dialog cannot be shown
                obligationEditDateAndPlaceFragment.getViewModel().logError("activity = null");
            }
        }
    }
}
