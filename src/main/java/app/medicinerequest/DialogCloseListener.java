package app.medicinerequest;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import app.dialog.GeneralMessageDialogFragment;

/**
 * Finishes the medicine approval activity when the remarks dialog is dismissed or closed. The
 * neutral and positive buttons do nothing.
 */
public final class DialogCloseListener implements GeneralMessageDialogFragment.DialogListener {
    public final MedicineApprovalRequestActivity activity;

    public DialogCloseListener(MedicineApprovalRequestActivity medicineApprovalRequestActivity) {
        this.activity = medicineApprovalRequestActivity;
    }

    @Override
    public final void onNeutralClick() {
    }

    @Override
    public final void onPositiveClick() {
    }

    @Override
    public final void onDismissed() {
        this.activity.finish();
    }

    @Override
    public final void onClosed() {
        this.activity.finish();
    }
}
