/*
 * A LiveData observer whose action, fixed at construction, selects what onChanged does for one
 * GalsalinAppointmentsActivity. Action 0 opens a store link for a companion package, action 1
 * shows a single-button dialog, and any other value shows a two-button dialog. The emitted value
 * is cast separately in each branch, so an instance must observe data of the type its action
 * expects: a String for action 1, Void for the default branch, and anything for action 0.
 */
package app.galsalin.ui;

import app.common.AlertDialogHelper;

import androidx.lifecycle.Observer;

import callbacks.ActivityCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import handlers.ActivityHandler;
import handlers.StaticHandlers;

import utils.AppLauncher;

final public class GalsalinDialogObserver implements Observer {
    public final int action;
    public final GalsalinAppointmentsActivity activity;

    @Override
    final public void onChanged(Object date) {
        String string;
        switch (action) {
            case 0:
                // The emitted value is not read in this branch, so it may be of any type,
                // including null.
                AppLauncher.openPlayStoreLink("com.example.companion", this.activity);
                break;
            case 1:
                int i = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                GalsalinAppointmentsActivity activity = this.activity;
                // A non-null value that is not a String makes this cast throw ClassCastException.
                string = (String) date;

                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.continue_key);
                buttonBuilder.listener = new ActivityCallback(activity, 24);
                DialogButton button = new DialogButton(buttonBuilder);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
                dialogBuilder.iconResId = R.drawable.ic_summary;
                dialogBuilder.setTitle(R.string.galsalin_text_3);
                dialogBuilder.setMessage(R.string.galsalin_text_2);
                // Only a positive button is set, so the dialog offers the single Continue action
                // and no negative choice.
                dialogBuilder.positiveButton = button;
                AlertDialogHelper.showDialog(dialogBuilder);
                break;
            default:

                GalsalinAppointmentsActivity activity1 = this.activity;
                // Void has no instances, so only a null emission passes this cast; any other value
                // throws ClassCastException.
                Void void_abc = (Void) date;
                int i1 = GalsalinAppointmentsActivity.DEFAULT_FLAGS;

                DialogButton.Builder primaryBuilder = new DialogButton.Builder(R.string.galsalin_dialog_button_2);
                primaryBuilder.listener = new ActivityHandler(activity1, 28);
                DialogButton primaryButton = new DialogButton(primaryBuilder);
                DialogButton.Builder secondaryBuilder = new DialogButton.Builder(R.string.galsalin_dialog_button);
                // The secondary button shares a static listener rather than one bound to this
                // activity.
                secondaryBuilder.listener = StaticHandlers.DEFAULT_CLICK;
                DialogButton secondaryButton = new DialogButton(secondaryBuilder);
                CustomDialog.Builder dialogBuilder1 = new CustomDialog.Builder(activity1);
                dialogBuilder1.iconResId = R.drawable.ic_appointment_2;
                dialogBuilder1.setTitle(R.string.melvi_rel_builderexit_dialog);
                dialogBuilder1.setMessage(R.string.galsalin_text);
                // The secondary button takes the negative slot and the primary button the positive
                // slot; swapping these assignments swaps which action sits in which position.
                dialogBuilder1.negativeButton = secondaryButton;
                dialogBuilder1.positiveButton = primaryButton;
                // Every builder field is set before the builder is handed over to be shown.
                AlertDialogHelper.showDialog(dialogBuilder1);
                break;
        }
    }

    public GalsalinDialogObserver(GalsalinAppointmentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
