/*
 * Runs work at the moment a dialog is shown. The kind given at construction decides both the type
 * the stored target is cast to and what happens next. Branches pass a tracking key, event id or
 * screen code to the target's view model, presenter or BiLogger, and one asks a presenter to show
 * an error. Kind 6 also schedules a delayed action on the certificate dialog's sign-in button. A
 * kind paired with the wrong target type fails with ClassCastException when the dialog appears.
 */
package app.appointments3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.obligation.ui2.ObligationRequestFragment;
import app.melvirel.MelviRelFragment;
import app.melvirel.TreatmentSelectionPresenterView;
import app.appointments.ui.FutureAppointmentFragment;
import appointment.details.AppointmentDetailsFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import ui.vaccination.VaccinationCertificateViewModel;
import updatepersonaldetails.listeners.DelayedActionRunnable;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import enums.EnumOrdinals;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * Object that owns the dialog: the appointment activity for kind 0, and other fragments or an
     * activity for the rest. Its type is checked only by the cast in each case.
     */
    public final Object target;

    public ShowDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((ObnetecAppointmentActivityMvvm) this.target).viewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.VISIT_TYPE_ERROR_POPUP);
                return;
            case 1:
                ((FutureAppointmentFragment) this.target).viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP);
                return;
            case 2:
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = (RequestFromDoctorSummaryFragment) this.target;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                // The member id code is converted to a String so that both ids go to
                // BiLogger.logEventWithIds alongside the fixed event id.
                String join = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String join2 = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                Objects.requireNonNull(summaryViewModel);
                BiLogger.logEventWithIds("1972:2021:2398:2041", join, join2);
                return;
            case 3:
                ObligationRequestFragment obligationRequestFragment = (ObligationRequestFragment) this.target;
                int i = ObligationRequestFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(obligationRequestFragment, "this$0");
                obligationRequestFragment.getViewModel().logEvent("1399:5029:5031:4986");
                return;
            case 4:
                TreatmentSelectionPresenterView presenterView = ((MelviRelFragment) this.target).presenter;
                // A null presenter means nothing happens when the dialog appears; the refund
                // presenter in kind 5 is handled the same way.
                if (presenterView != null) {
                    presenterView.showError();
                }
                return;
            case 5:
                CreateEditRefundRequestPresenter createEditRefundRequestPresenter = ((CreateEditRefundRequestFragment) this.target).presenter;
                if (createEditRefundRequestPresenter != null) {
                    createEditRefundRequestPresenter.onInfoClicked("1399:2975:2259:2041");
                    return;
                }
                return;
            case 6:
                VaccinationsCertificateActivity vaccinationsCertificateActivity = (VaccinationsCertificateActivity) this.target;
                VaccinationsCertificateActivity.Companion2 companion = VaccinationsCertificateActivity.Companion;
                Intrinsics.checkNotNullParameter(vaccinationsCertificateActivity, "this$0");
                VaccinationCertificateViewModel viewModel = vaccinationsCertificateActivity.getViewModel();
                FeatureModule featureModule = FeatureModule.COVID_19;
                ScreenCode screenCode = ScreenCode.NO_CERTIFICATE_FOUND_FULLSCREEN_DIALOG;
                boolean z = true;
                // Ids count as missing when memberId is null or memberIdCode is -1; then the
                // screen is logged bare, and otherwise both ids are attached. For example, code 5
                // with a memberId logs "5" and the id, while code -1 logs only the module and
                // screen.
                if (!(viewModel.memberId == null || viewModel.memberIdCode == -1)) {
                    z = false;
                }
                if (!z) {
                    String valueOf = String.valueOf(viewModel.memberIdCode);
                    String memberId = viewModel.memberId;
                    if (memberId != null) {
                        BiLogger.setCurrentScreen(featureModule, screenCode, valueOf, memberId);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                } else {
                    BiLogger.logScreen(featureModule, screenCode);
                }
                Dialog dialog = vaccinationsCertificateActivity.dialog;
                // The follow-up runs only while the activity's dialog field holds a dialog that is
                // currently showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = vaccinationsCertificateActivity.dialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    Button button = (Button) dialog2.findViewById(R.id.btn_certificate_not_found_sign_in);
                    if (button != null) {
                        // The no-argument Handler posts to the current thread's Looper, so the
                        // runnable, given the button and the argument 2, runs there 700 ms later.
                        // If the layout has no such button, nothing is posted.
                        new Handler().postDelayed(new DelayedActionRunnable(button, 2), 700L);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppointmentDetailsFragment appointmentDetailsFragment = (AppointmentDetailsFragment) this.target;
                AppointmentDetailsFragment.Companion companion2 = AppointmentDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(appointmentDetailsFragment, "this$0");
                VideoCallWaitingRoomViewModel detailsViewModel = appointmentDetailsFragment.getDetailsViewModel();
                // Default branch, for any kind other than 0 to 6. The ordinal of waitingRoomState
                // picks the screen code: 2 is unavailable, 3 is missed appointment, 4 is link
                // expired and 5 is cancelled; any other ordinal sends no event.
                int b = EnumOrdinals.ordinal(detailsViewModel.waitingRoomState);
                if (b == 2) {
                    detailsViewModel.sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_UNAVAILABLE);
                    return;
                } else if (b == 3) {
                    detailsViewModel.sendVideoCallEvent(ScreenCode.VIDEO_CALL_MISSED_APPOINTMENT);
                    return;
                } else if (b == 4) {
                    detailsViewModel.sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_LINK_EXPIRED);
                    return;
                } else if (b == 5) {
                    detailsViewModel.sendVideoCallEvent(ScreenCode.VIDEO_CALL_WAITING_ROOM_APPOINTMENT_CANCELLED);
                    return;
                } else {
                    return;
                }
        }
    }
}
