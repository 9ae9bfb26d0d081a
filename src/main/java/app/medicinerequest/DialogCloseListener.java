package app.medicinerequest;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import app.dialog.GeneralMessageDialogFragment;

/**
 * Finishes the medicine approval activity when the remarks dialog is cancelled or closed. Its
 * showing and its button do nothing.
 */
public final class DialogCloseListener implements GeneralMessageDialogFragment.Listener {
    public final MedicineApprovalRequestActivity activity;

    public DialogCloseListener(MedicineApprovalRequestActivity medicineApprovalRequestActivity) {
        this.activity = medicineApprovalRequestActivity;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onButtonClick() {
    }

    @Override
    public final void onCancel() {
        this.activity.finish();
    }

    @Override
    public final void onClose() {
        this.activity.finish();
    }
}
