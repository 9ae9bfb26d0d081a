/*
 * Handles the confirm button of the juvenile disclaimer dialog shown by SummaryDialogObserver. It
 * logs a fixed event with the doctor code and clinic id captured when the dialog was built, then
 * dismisses the dialog.
 */
package appointment.summary;

import java.util.Objects;

import app.landevex.BiLogger;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ConfirmDialogListener implements DialogButton.ButtonListener {

    public final AppointmentSummaryFragment2 fragment;
    public final int clinicId;
    public final String doctorCode;

    public ConfirmDialogListener(AppointmentSummaryFragment2 fragment, int clinicId, String doctorCode) {
        this.fragment = fragment;
        this.clinicId = clinicId;
        this.doctorCode = doctorCode;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        AppointmentSummaryFragment2 summaryFragment = fragment;
        int clinic = clinicId;
        String doctor = doctorCode;
        // Throws NullPointerException before logging if the fragment's view model is not set.
        Objects.requireNonNull(summaryFragment.viewModel);
        // Unlike the fragment's other log calls, the doctor code goes first and the clinic id
        // second.
        BiLogger.logEventWithIds("1671:2487:4263:2770:1611", doctor, String.valueOf(clinic));
        customDialog.dismiss();
    }
}
