/*
 * Dialog button handler for FutureAppointmentFragment with two modes chosen by kind. Kind 0
 * confirms the document-deletion warning: it logs, signals dismissEvent and closes the dialog. Any
 * other kind records the cancel tap and sends the appointment deletion request built from the view
 * model's calendarData, leaving the dialog open.
 */
package app.appointments.ui;

import app.appointment.future.FutureAppointmentConsumer;
import app.appointment.future.FutureAppointmentViewModel;
import app.appointments.tracking.AppointmentTrackingMap;
import app.callbacks2.CallbackDispatcher;
import app.common2.FormatUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class CancelAppointmentClickListener implements DialogButton.ButtonListener {
    public final int kind;
    public final FutureAppointmentFragment fragment;

    public CancelAppointmentClickListener(FutureAppointmentFragment futureAppointmentFragment, int kind) {
        this.kind = kind;
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        int kind = this.kind;
        // str stays null; it is the value sent when the external id is empty.
        String str = null;
        if (kind != 0) {
            FutureAppointmentFragment futureAppointmentFragment = this.fragment;
            futureAppointmentFragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL);
            FutureAppointmentViewModel futureAppointmentViewModel = futureAppointmentFragment.viewModel;
            // The date is formatted without milliseconds, unlike the files request in
            // AppointmentObserver.
            String formatDateHebrew = FormatUtils.formatDateHebrew(futureAppointmentViewModel.calendarData.appointmentCalDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
            CompositeDisposable compositeDisposable = futureAppointmentViewModel.disposables;
            // Empty appointment and external ids are sent as null and other values as they are, so
            // externalId "" becomes null while "A1" stays "A1". The Disposable is kept in the view
            // model's disposables. Success goes to CallbackDispatcher kind 17 and errors to
            // FutureAppointmentConsumer kind 1, both on the main thread.
            compositeDisposable.add(futureAppointmentViewModel.appointmentRepository.deleteAppointment(futureAppointmentViewModel.calendarData.visitType, futureAppointmentViewModel.calendarData.memberId, futureAppointmentViewModel.calendarData.appointmentId.isEmpty() ? null : futureAppointmentViewModel.calendarData.appointmentId, futureAppointmentViewModel.calendarData.clinicName, futureAppointmentViewModel.calendarData.doctorName, futureAppointmentViewModel.calendarData.clinicAddress, formatDateHebrew, !futureAppointmentViewModel.calendarData.externalId.isEmpty() ? futureAppointmentViewModel.calendarData.externalId : str)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(futureAppointmentViewModel, 17), new FutureAppointmentConsumer(futureAppointmentViewModel, 1)));
        } else {
            FutureAppointmentFragment fragment = this.fragment;
            fragment.logEvent("1671:1723:4260:2004:1611");
            // dismissEvent is set with a null value, so its observers only get a signal with no
            // payload.
            fragment.viewModel.dismissEvent.setValue(null);
            customDialog.dismiss();
        }
    }
}
