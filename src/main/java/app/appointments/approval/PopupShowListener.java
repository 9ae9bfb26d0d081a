/*
 * Logs one approval analytics event when a dialog appears. Kind 0 logs the taken popup and is used
 * for the "49" dialog in ResponseObserver; any other kind logs the same-field popup and is used by
 * ViewStateObserver with kind 1.
 */
package app.appointments.approval;

import android.content.DialogInterface;

import app.appointments.tracking.ApprovalLogPaths;

public final class PopupShowListener implements DialogInterface.OnShowListener {
    public final int f$kind;
    public final AppointmentApprovalFragment f$owner;

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.f$kind) {
            case 0:
                this.f$owner.approvalViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP);
                return;
            default:
                this.f$owner.approvalViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP);
                return;
        }
    }

    public PopupShowListener(AppointmentApprovalFragment appointmentApprovalFragment, int i) {
        this.f$kind = i;
        this.f$owner = appointmentApprovalFragment;
    }
}
