/*
 * Adapts one owner object to two listener interfaces. Expanding the visit instructions sends an
 * analytics event, and a dialog button click confirms a choice on the summary fragment.
 */
package app.appointment;

import app.appointments.tracking.ApprovalLogPaths;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.visitinstructions.VisitInstructionsText;

public final class AppointmentSummaryCallback implements VisitInstructionsText.ExpandListener, DialogButton.ButtonListener {
    /**
     * Cast to AppointmentViewModel on expand and to AppointmentSummaryFragment on a button click.
     * Only the callback that matches the owner's real type may fire; the other one throws
     * ClassCastException.
     */
    public final Object owner;
    public final int position;
    public final String label;

    public AppointmentSummaryCallback(Object owner, int position, String label) {
        this.owner = owner;
        this.position = position;
        this.label = label;
    }

    @Override
    public final void onExpandedChanged(boolean isExpanded) {
        ((AppointmentViewModel) this.owner).sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_INSTRUCTIONS_CLICK);
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        AppointmentSummaryFragment.onSetVaccineConfirm((AppointmentSummaryFragment) this.owner, this.position, this.label, customDialog);
    }
}
