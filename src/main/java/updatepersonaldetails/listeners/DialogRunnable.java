/*
 * Runs an action on UpdatePersonalDetailsFragment chosen by kind. Kind 0 makes the scroll view
 * visible to accessibility services again. Any other kind builds and shows a non-cancelable
 * two-button confirmation dialog from string resources; one button hands off to
 * FragmentDialogHandler and the other uses DialogAction.ACTION_9.
 */
package updatepersonaldetails.listeners;

import android.view.View;
import app.paging2.DialogAction;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class DialogRunnable implements Runnable {
    public final UpdatePersonalDetailsFragment fragment;
    public final int kind;

    public DialogRunnable(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                break;
            default:
                UpdatePersonalDetailsFragment updatePersonalDetails = this.fragment;

                int DEFAULT_RESULT = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
                Objects.requireNonNull(updatePersonalDetails);
                DialogButton.Builder submitBuilder = new DialogButton.Builder(R.string.dialog_runnable_dialog_button);
                // FragmentDialogHandler kind 2 takes its default branch: it dismisses the dialog,
                // sets photoViewModel.loadingLive to false and calls updateHasProfileImage.
                submitBuilder.listener = new FragmentDialogHandler(updatePersonalDetails, 2);
                DialogButton submitButton = new DialogButton(submitBuilder);

                DialogButton.Builder cancelBuilder = new DialogButton.Builder(R.string.cancel);
                cancelBuilder.listener = DialogAction.ACTION_9;
                DialogButton cancelButton = new DialogButton(cancelBuilder);

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(updatePersonalDetails.requireActivity());
                dialogBuilder.iconResId = R.drawable.ic_dialog_runnable;
                dialogBuilder.setTitle(R.string.dialog_runnable_text_2);
                dialogBuilder.setMessage(R.string.dialog_runnable_text);
                // The positive slot holds the DialogAction.ACTION_9 (dismiss-only) button and the negative slot
                // holds the handler button, so swapping them swaps the outcomes.
                dialogBuilder.positiveButton = cancelButton;
                dialogBuilder.negativeButton = submitButton;
                CustomDialog customDialog = new CustomDialog(dialogBuilder);
                // setCancelable(false) is applied before show, so the dialog is never shown in a
                // cancelable state.
                customDialog.setCancelable(false);
                customDialog.show();
        }
    }
}
