/*
 * Holds the click handlers of the services screen. Each handler logs an analytics code through
 * trackEvent, then posts one value to a one-shot live event that the screen observes.
 * setMemberIdentification should run first if events are to carry the member's id and id code.
 * Until then trackEvent logs the bare code. The ErrorManager and ErrorMapper from the constructor
 * go straight to BaseViewModel.
 */
package app.presenter;

import androidx.fragment.app.FragmentActivity;

import app.landevex.BiLogger;
import app.navigation3.CallbackActivity;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import errormapping.ErrorMapper;
import vaccination.CertificateType;

public final class AnalyticsViewModel extends BaseViewModel {

    /**
     * One-shot events read by the screen; each handler below sets exactly one of them, and
     * errorEvent is shared by two handlers.
     */
    public final SingleLiveEvent2<CertificateType> analyticsEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> titleEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> showEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> hideEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> retryEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> refreshEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> errorEvent = new SingleLiveEvent2<>();
    /**
     * Member id and id code from setMemberIdentification; both stay null until it runs, and
     * trackEvent attaches them only when both are set.
     */
    public String label;
    public Integer value;

    static {
        new Holder(null);
    }


    public AnalyticsViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
    }

    /**
     * Empty codes are dropped without logging. With memberId "123" and code 7 set, the call
     * becomes logEventWithIds(code, "7", "123"), with the numeric code placed before the id.
     * Otherwise only logEvent(code) runs.
     */
    public final void trackEvent(String str) {
        boolean z = true;
        if (str.length() <= 0) {
            z = false;
        }
        if (z) {
            if (this.label != null) {
                Integer num = this.value;
                if (num != null) {
                    BiLogger.logEventWithIds(str, String.valueOf(num), this.label);
                    return;
                }
            }
            BiLogger.logEvent(str);
        }
    }


    /** The member the screen shows; its id code and id are attached to tracked events. */
    public final void setMemberIdentification(String memberId, int memberIdCode) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.label = memberId;
        this.value = Integer.valueOf(memberIdCode);
    }

    // The click handlers of the Covid-19 services screen. Each tracks its own event code and then
    // posts the event the screen turns into navigation (see ServiceClickListener,
    // TherapistClickListener and ServiceResetClickListener, which hold the same bodies).

    public final void onClickVaccineCertificate(CallbackActivity activity) {
        // Each code is a fixed prefix joined with the same suffix, so "4246:4247:4315:" plus
        // "1611" becomes "4246:4247:4315:1611".
        trackEvent("4246:4247:4315:".concat("1611"));
        this.analyticsEvents.setValue(CertificateType.VACCINATION_CERTIFICATE);
    }

    public final void onClickIncarceratedKids(FragmentActivity activity) {
        trackEvent("4246:4247:4297:".concat("1611"));
        this.closeEvent.setValue(Unit.INSTANCE);
    }

    public final void onClickRecoveringApproval(CallbackActivity activity) {
        trackEvent("4246:4247:5141:".concat("1611"));
        this.refreshEvent.setValue(Unit.INSTANCE);
    }

    public final void onScheduleVaccineAppointmentClicked(CallbackActivity activity) {
        trackEvent("4246:4247:4250:".concat("1611"));
        this.showEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Uses the same event code as onEligiblePreVaccinationClicked; the two differ only in the
     * address posted to errorEvent.
     */
    public final void onScheduleVaccineAppointmentForAKidClicked(FragmentActivity activity) {
        trackEvent("4246:4247:4264:".concat("1611"));
        this.errorEvent.setValue("https://www.healthfund.example/new/eligibilites/4917");
    }

    public final void onSeeTestsResultClicked(CallbackActivity activity) {
        trackEvent("4246:4247:4248:".concat("1611"));
        // Observers of titleEvent receive this address as the event's value.
        this.titleEvent.setValue("https://portal.healthfund.example/transfer/?module=guidetherapist&field=168&test=867900014&authentication=strong");
    }

    public final void onClickMedicalOpinionReport(FragmentActivity activity) {
        trackEvent("4246:4247:4298:".concat("1611"));
        this.retryEvent.setValue(Unit.INSTANCE);
    }

    public final void onClickTeleTreatment(FragmentActivity activity) {
        trackEvent("4246:4247:4289:".concat("1611"));
        this.messageEvent.setValue("https://portal.healthfund.example/transfer/?module=guidetherapist&field=021&object_type=_3&authentication=weak");
    }

    public final void onClickEligibilityKorona(CallbackActivity activity) {
        trackEvent("4246:4247:4244:".concat("1611"));
        this.hideEvent.setValue(Unit.INSTANCE);
    }

    public final void onEligiblePreVaccinationClicked(FragmentActivity activity) {
        trackEvent("4246:4247:4264:".concat("1611"));
        this.errorEvent.setValue("https://www.healthfund.example/new/eligibilites/5462");
    }

    /**
     * Empty nested class, created once by the static initializer and holding no state.
     */
    public static final class Holder {
        public Holder(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
