/*
 * Runs one of thirteen dialog-show reactions, picked by the kind number, against the screen object
 * passed with it. Most of them report an analytics or logging event, and a few change screen
 * state, such as showing a loading indicator or refreshing a presenter. As in DismissHandler, each
 * branch casts the target to one fixed class, so kind and target must be paired correctly or the
 * show callback throws ClassCastException. ResponseObserver uses kind 0 for its "99" error dialog.
 */
package app.appointments.approval;

import android.content.DialogInterface;

import kotlin.ResultKt;

import app.appointment.ui.AppointmentFragment;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.callback2.MultiTypeCallback;

import kotlin.jvm.internal.Intrinsics;

import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.custom.treatment_date_picker.OpenDatePickerListener;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.OptionSelectListenerAdapter;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorErrorDialogFragment;
import com.renletix.obnetec.ui.english_report.view.EnglishNameFragment;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;

import app.common2.AppUtils;

import appointments.datepicker.DatePickerFragment;

import doctor.request.router.DoctorRequestRouterContentViewModel;

import belnodor.BelnoDorFragment;

import app.obligations.listeners.ObligationEditDateAndPlaceFragment;

import galrito.GalsalinDialogViewModel;

import kotlin.Result;

import app.selectdoctor.DoctorSelectViewModel;

import app.melvirel.MelviRelFragment;
import app.melvirel.TreatmentSelectionPresenterView;

import kotlin.text.StringsKt;

import app.detail2.DetailViewModel;

import app.appointments.tracking.ApprovalLogPaths;
import app.appointments.tracking.CalendarLogPaths;

import app.ui.dialog2.MelbeRenFragment;

import java.util.Objects;

public final class ShowHandler implements DialogInterface.OnShowListener {
    // Selects which screen's show callback this listener runs
    public final int f$kind;
    /**
     * Screen, listener or fragment that the selected branch casts and works on.
     */
    public final Object f$target;

    @Override
    public final void onShow(DialogInterface dialog) {
        String code2;
        switch (this.f$kind) {
            case 0:
                ((AppointmentApprovalFragment) this.f$target).approvalViewModel.sendAnalyticsEvent(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP);
                return;
            case 1:
                GalsalinAppointmentsActivity this$0 = (GalsalinAppointmentsActivity) this.f$target;
                GalsalinDialogViewModel viewModel = this$0.viewModel;
                // Eligibility mode selects which of two fixed tracking codes is sent. The two
                // differ only in their second segment.
                if (viewModel.eligibilityMode) {
                    code2 = "1671:2488:5456:2041";
                } else {
                    code2 = "1671:2487:5456:2041";
                }
                viewModel.trackLink(code2);
                return;
            case 2:
                AppointmentFragment this$02 = (AppointmentFragment) this.f$target;
                int i2 = AppointmentFragment.ZERO_VALUE;
                this$02.logMemberEvent("1671:2410:4265:2096");
                return;
            case 3:
                OpenDatePickerListener this$03 = (OpenDatePickerListener) this.f$target;
                TreatmentDatePicker.OnShowDialogListener onShowDialogListener = this$03.picker.showDialogListener;
                // Without a show-dialog listener on the picker nothing is logged. A listener that
                // is not a MultiTypeCallback wrapping a DatePickerFragment throws
                // ClassCastException.
                if (onShowDialogListener != null) {
                    DatePickerFragment this_apply = (DatePickerFragment) ((MultiTypeCallback) onShowDialogListener).target;
                    this_apply.viewModel.openAppointmentLink(CalendarLogPaths.CalendarLogEvent.GALSALIN_DATE_SELECTION_DATEPICKER, this_apply.sharedViewModel.eligibilityMode);
                    return;
                }
                return;
            case 4:
                DoctorRequestRouterContentFragment this$04 = (DoctorRequestRouterContentFragment) this.f$target;
                DoctorRequestRouterContentFragment.Companion this_run = DoctorRequestRouterContentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                DoctorRequestRouterContentViewModel viewModel2 = this$04.getViewModel();
                // Any exception from the view-model getters or the send is caught and wrapped by
                // ResultKt.createFailure, and the result is discarded, so an analytics failure
                // here does not propagate out of onShow.
                try {
                    Result.Companion token = Result.Companion;
                    String firstKeySegment = viewModel2.getFirstKeySegment();
                    String secondKeySegment = viewModel2.getSecondKeySegment();
                    String selectedItemId = viewModel2.getSelectedItemId();
                    // Only reported when both later segments are present
                    if (secondKeySegment != null && !StringsKt.isBlank(secondKeySegment)
                            && selectedItemId != null && !StringsKt.isBlank(selectedItemId)) {
                        // The key is the three segments joined by colons plus two fixed trailing
                        // segments, so "a", "b" and "c" give "a:b:c:2884:2886". A null first
                        // segment is concatenated as the text "null".
                        viewModel2.sendAnalyticsEvent(firstKeySegment + ":" + secondKeySegment + ":" + selectedItemId + ":2884:2886", null);
                    }
                    Result.Companion token2 = Result.Companion;
                } catch (Throwable th) {
                    Result.Companion token = Result.Companion;
                    ResultKt.createFailure(th);
                    Result.Companion token2 = Result.Companion;
                }
                return;
            case 5:
                SelectDoctorErrorDialogFragment this$05 = (SelectDoctorErrorDialogFragment) this.f$target;
                SelectDoctorErrorDialogFragment.Companion this_run2 = SelectDoctorErrorDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                SelectDoctorErrorDialogFragment.DialogActionListener dialogActionListener = this$05.listener;
                // Logging needs the dialog's listener to be set, and that listener is cast to
                // OptionSelectListenerAdapter.
                if (dialogActionListener != null) {
                    DoctorSelectViewModel doctorSelectViewModel = ((OptionSelectListenerAdapter) dialogActionListener).fragment.viewModel;
                    doctorSelectViewModel.trackAnalyticsOnShowListener();
                    // A non-empty error text is logged together with the numeric error code turned
                    // into a string. Otherwise only the screen itself is logged.
                    if (!AppUtils.isNullOrEmpty(doctorSelectViewModel.errorText)) {
                        BiLogger.logScreenWithError(FeatureModule.DOCTOR_REQUESTS, ScreenCode.DOCTOR_REQUESTS_UNAPPROVED_MESSAGES_SCREEN,
                                String.valueOf(doctorSelectViewModel.errorCode), doctorSelectViewModel.errorText);
                    } else {
                        BiLogger.logScreen(FeatureModule.DOCTOR_REQUESTS, ScreenCode.DOCTOR_REQUESTS_UNAPPROVED_MESSAGES_SCREEN);
                    }
                    return;
                }
                return;
            case 6:
                EnglishNameFragment this$06 = (EnglishNameFragment) this.f$target;
                EnglishNameFragment.Companion this_run3 = EnglishNameFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.getNameViewModel().sendMemberId("2902:4302:4304:2041");
                return;
            case 7:
                ((BelnoDorFragment) this.f$target).viewModel.trackEvent("2244:2246:4390:2041");
                return;
            case 8:
                ObligationEditDateAndPlaceFragment this$07 = (ObligationEditDateAndPlaceFragment) this.f$target;
                ObligationEditDateAndPlaceFragment.Companion this_run4 = ObligationEditDateAndPlaceFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.getViewModel();
                return;
            case 9:
                TreatmentSelectionPresenterView presenterView = ((MelviRelFragment) this.f$target).presenter;
                // The presenter may be null, in which case no loading indicator is shown.
                if (presenterView != null) {
                    presenterView.showLoading();
                }
                return;
            case 10:
                TimelineActivity this$08 = (TimelineActivity) this.f$target;
                DetailViewModel viewModel3 = this$08.viewModel;
                viewModel3.trackAction(true);
                viewModel3.featureFlags.enabled = true;
                return;
            case 11:
                ((ObligationRequestFragment) this.f$target).presenter.refreshOnResume();
                return;
            // Every kind above 11, and any negative kind, lands here and expects a
            // MelbeRenFragment.
            default:
                MelbeRenFragment this$09 = (MelbeRenFragment) this.f$target;
                int i4 = MelbeRenFragment.DEFAULT_REASON_CODE;
                Objects.requireNonNull(this$09);
                BiLogger.logEvent("2228:2230:2243:1611");
                return;
        }
    }

    /**
     * Arguments come target first and kind second.
     */
    public ShowHandler(Object obj, int i) {
        this.f$kind = i;
        this.f$target = obj;
    }
}
