/*
 * Handles the buttons of the fragment's dialogs, selected by action code. Action 0 tracks approval
 * of the cancel-failure popup, action 1 tracks and opens the edit screen, and action 2 confirms
 * cancellation by tracking and sending the delete request. Any other action tracks and dismisses.
 * Action 2 leaves the dialog open, and its results arrive through the view model's success and
 * error handlers with action code 2.
 */
package app.appointment.observers;

import app.appointments.tracking.AppointmentTrackingMap;
import app.common2.FormatUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class CancelConfirmButtonListener implements DialogButton.ButtonListener {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public CancelConfirmButtonListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:
                appointment.viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP_APPROVE);
                customDialog.dismiss();
                return;
            case 1:
                // This branch tracks and starts the edit activity, but it does not dismiss the
                // dialog itself.
                appointment.trackEvent("1671:1723:4313:2004:1611");
                appointment.startEditActivity();
                return;
            case 2: {
                AppointmentDetailsViewModel viewModel = appointment.viewModel;
                // Picks the tracking key: a cancelled double appointment gets the
                // double-appointment key, and a cancelled single one gets no event. Any other
                // status gets the plain cancel key.
                if (viewModel.isStatusCancelled()) {
                    if (viewModel.appointment.isDoubleAppointment()) {
                        viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL_CORONA_DOUBLE_APPOINTMENT);
                    }
                } else {
                    viewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL);
                }
                AppointmentDetailsViewModel appointmentDetailsViewModel = appointment.viewModel;
                // Blank ids are sent as null
                String appointmentId = appointmentDetailsViewModel.appointmentDetailsModel.appointmentId;
                String str2 = (appointmentId == null || appointmentId.trim().isEmpty()) ? null : appointmentDetailsViewModel.appointmentDetailsModel.appointmentId;
                String externalId = appointmentDetailsViewModel.appointmentDetailsModel.externalId;
                String str = (externalId == null || externalId.trim().isEmpty()) ? null : appointmentDetailsViewModel.appointmentDetailsModel.externalId;
                // Formats the appointment time from the model's calendar date without
                // milliseconds, unlike the timestamp sent to the files screen.
                String appointmentTime = FormatUtils.formatDateHebrew(appointmentDetailsViewModel.appointmentDetailsModel.appointmentCalDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                // The subscription is added to the view model's disposables so the view model can
                // dispose of it. Results are observed on the main thread before reaching the
                // success and error handlers.
                appointmentDetailsViewModel.disposables.add(appointmentDetailsViewModel.appointmentRepository.deleteAppointment(appointmentDetailsViewModel.appointmentDetailsModel.visitType, appointmentDetailsViewModel.appointmentDetailsModel.memberId, str2, appointmentDetailsViewModel.appointmentDetailsModel.clinicName, appointmentDetailsViewModel.appointmentDetailsModel.doctorName, appointmentDetailsViewModel.appointmentDetailsModel.clinicAddress, appointmentTime, str).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessActionHandler(appointmentDetailsViewModel, 2), new ErrorActionHandler(appointmentDetailsViewModel, 2)));
                return;
            }
            default:
                appointment.trackEvent("1671:1723:4260:1828:1611");
                customDialog.dismiss();
                return;
        }
    }
}
