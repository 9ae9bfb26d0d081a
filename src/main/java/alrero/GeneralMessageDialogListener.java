/*
 * Handles the general message dialog's callbacks by setting the activity view model's
 * generalMessage LiveData to null, so the value that led to the dialog is replaced once the user
 * answers it.
 */
package alrero;

import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;

import app.dialog.GeneralMessageDialogFragment;

/**
 * The button and the close both clear generalMessage to null. Showing and cancelling do nothing.
 */
public final class GeneralMessageDialogListener implements GeneralMessageDialogFragment.Listener {
    /**
     * Only getViewModel is used from the activity.
     */
    public final CoronaRecoveringApprovalActivity activity;

    @Override
    public final void onShown() {
    }

    @Override
    public final void onCancel() {
    }

    public GeneralMessageDialogListener(CoronaRecoveringApprovalActivity coronaRecoveringApprovalActivity) {
        this.activity = coronaRecoveringApprovalActivity;
    }

    @Override
    public final void onButtonClick() {
        this.activity.getViewModel().generalMessage.setValue(null);
    }

    @Override
    public final void onClose() {
        this.activity.getViewModel().generalMessage.setValue(null);
    }
}
