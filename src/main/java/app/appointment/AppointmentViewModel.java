/*
 * Holds the state of an appointment approval screen and turns server replies into LiveData that
 * the UI observes. Separate consumer classes receive the set, update and visit-instruction replies
 * and write into this model's public fields and LiveData, so those fields are state shared with
 * them. Each reply handler hides loading, stores the reply, picks either warningCodeLiveData or
 * errorCodeLiveData, and then posts false to completionState. Analytics calls read editMode,
 * appointmentNumber and trackingId, so these should be set before any event is sent.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;

import app.appointment6.Eligibility;
import app.appointments.tracking.ApprovalLogPaths;
import app.appointments.tracking.AppointmentTypeValidator;
import app.landevex.BiLogger;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.dialog.DialogModel;
import app.errordialog.ErrorDialogAction;
import app.juniper.JuniperSessionStore;
import app.ui.base.BaseViewModel;

import appointment.AppointmentApprovalEntity;
import appointment.PhoneValidationInput;
import appointment.PlanResources;

import appointments.service.AppointmentService;

import com.renletix.obnetec.api.appointments.model.OldAppointment;
import com.renletix.obnetec.api.appointments.model.SetAppointment;
import com.renletix.obnetec.api.appointments.model.SpecificWarning;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import errors.ErrorInfo;

import familymembers2.GetAuthenticatedUser;

import livedata.SingleLiveEvent2;

import phone.validation.PhoneNumberValidator;

import ui.visitinstructions.VisitInstructionsText;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class AppointmentViewModel extends BaseViewModel {

    public final GetAuthenticatedUser getAuthenticatedUser;

    public final ResourceHelper dispatcher;

    public final ApprovalLogPaths textResolver;

    public final AppointmentTypeValidator featureFlags;

    public final AppointmentService stringProvider;

    public final JuniperSessionStore sessionHolder;
    public final String[] prefixCodes;
    public CompositeDisposable disposables;
    /**
     * Last reply stored by SetAppointmentConsumer; the consumers reset it to null on some error
     * paths.
     */
    public SetAppointment setAppointment;
    /**
     * Chooses the edit flow over the plain appointment flow in sendAnalytics; sendAnalyticsEvent
     * does not read it.
     */
    public boolean editMode;
    public UpdateAppointment updateAppointment;
    /**
     * Read by formatAppointmentDateTime, which dereferences it, so it has to be set before that
     * call.
     */
    public AppointmentApprovalEntity appointmentSummary;
    public VisitType visitType;
    public String trackingId;
    /**
     * Sent as a decimal string with each analytics event, so 7 is logged as "7".
     */
    public int appointmentNumber;
    public final SingleLiveEvent2<Void> backEvent;
    /**
     * Cleared by hideLoading. It is separate from loadingState, which the visit-instruction and
     * update error paths clear.
     */
    public final SingleLiveEvent2<Boolean> loadingEvent;
    public VisitInstructionsText navigator;
    public final MutableLiveData<Void> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<Void> dismissEvent = new MutableLiveData<>();
    public final SingleLiveEvent2<DialogModel> errorEvent = new SingleLiveEvent2<>();
    /**
     * Receives the first warning code only when that code is a key of PlanResources.plans;
     * otherwise the reply's error code goes to errorCodeLiveData.
     */
    public final MutableLiveData<String> warningCodeLiveData = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> exitEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> retryEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<String> errorCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Posted false at the end of every set or update reply, even a null one. postValue delivers
     * later on the main thread, so it can arrive after the setValue calls made just before it.
     */
    public final MutableLiveData<Boolean> completionState = new MutableLiveData<>();
    public final MutableLiveData<List<VisitInstructions>> visitInstructionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> dateLiveData = new MutableLiveData<>();
    public final MutableLiveData<PhoneValidationInput> detailsLiveData = new MutableLiveData<>();
    public String selectedDate;
    public boolean savingInProgress;

    public AppointmentViewModel(AppointmentService appointmentService, GetAuthenticatedUser getAuthenticatedUser, JuniperSessionStore juniperSessionStore, ApprovalLogPaths approvalLogPaths, AppointmentTypeValidator appointmentTypeValidator, ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper) {
        super(errorManager, errorMapper);
        this.stringProvider = appointmentService;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.sessionHolder = juniperSessionStore;
        this.textResolver = approvalLogPaths;
        this.featureFlags = appointmentTypeValidator;
        this.dispatcher = resourceHelper;
        this.loadingEvent = new SingleLiveEvent2<>();
        this.backEvent = new SingleLiveEvent2<>();
        this.prefixCodes = new String[]{"04", "08", "054", "09", "02", "03", "067", "052", "050", "055", "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153", "077", "072", "151", "073", "074", "076"};
        this.disposables = new CompositeDisposable();
    }

    /**
     * Handles an update reply: hides loading, keeps the reply, then reports either a known warning
     * or the general error code. If the first warning's code X is among the plan keys,
     * warningCodeLiveData gets X. If the warning list is empty, errorCodeLiveData gets the reply's
     * general error code. A null reply skips all of that and only completionState is posted.
     */
    public static void updateAppointment$lambda$5(AppointmentViewModel this$0, UpdateAppointment appointmentResponse) {
        this$0.hideLoading(false);
        if (appointmentResponse != null) {
            this$0.updateAppointment = appointmentResponse;
            List<SpecificWarning> specificWarnings = appointmentResponse.getSpecificWarnings();
            if (specificWarnings != null && !specificWarnings.isEmpty()) {
                String code = specificWarnings.get(0).getCode();
                LinkedHashMap plans = PlanResources.plans;
                // A null code counts as unknown and falls through to the general error code.
                if (code != null ? PlanResources.plans.keySet().contains(code) : false) {
                    this$0.warningCodeLiveData.setValue(specificWarnings.get(0).getCode());
                } else {
                    this$0.errorCodeLiveData.setValue(appointmentResponse.getGeneralErrorCode());
                }
            } else {
                this$0.errorCodeLiveData.setValue(appointmentResponse.getGeneralErrorCode());
            }
        }
        this$0.completionState.postValue(Boolean.FALSE);
    }

    public final String formatAppointmentDateTime() {
        AppointmentApprovalEntity appointmentApprovalEntity = this.appointmentSummary;
        // Joins date and hour with a single space before reformatting. A null appointmentSummary
        // throws NullPointerException here.
        return FormatUtils.reformatDate("dd/MM/yy HH:mm", "yyyy-MM-dd'T'HH:mm:ss", appointmentApprovalEntity.date + " " + appointmentApprovalEntity.hour, null);
    }

    public final OldAppointment toOldAppointment(Eligibility eligibility) throws Exception {
        // Only the first future appointment is used; an empty list makes get(0) throw.
        Eligibility.FutureAppointment futureAppointment = eligibility.getFutureAppointmentList().get(0);
        return new OldAppointment(futureAppointment.getExternalAppointmentId(), futureAppointment.getAppointmentId(), futureAppointment.getPractitionerId(), futureAppointment.getRole(), futureAppointment.getFacilityCode(), futureAppointment.getObjectType(), futureAppointment.getPositionId(), futureAppointment.getEmployeeNumber(), futureAppointment.getVisitType(), futureAppointment.getAppointmentDate());
    }

    public final void sendAnalytics(ApprovalLogPaths.ApprovalLogEvent approvalLogEvent) {
        ApprovalLogPaths approvalLogPaths = this.textResolver;
        // The flow follows editMode, so the same event can map to different paths for editing and
        // for a new appointment.
        String approvalLog = approvalLogPaths.findLogPath(this.editMode ? ApprovalLogPaths.AppointmentFlow.OBNETEC_APPOINTMENT_EDIT : ApprovalLogPaths.AppointmentFlow.OBNETEC_APPOINTMENT, approvalLogEvent);
        // A null or empty path means the event has no mapping in this flow, and nothing is logged.
        if (approvalLog == null || approvalLog.isEmpty()) {
            return;
        }
        BiLogger.logEventWithIds(approvalLog, String.valueOf(this.appointmentNumber), this.trackingId);
    }

    public final void sendAnalyticsEvent(ApprovalLogPaths.ApprovalLogEvent approvalLogEvent) {
        ApprovalLogPaths approvalLogPaths = this.textResolver;
        // Unlike sendAnalytics, this always looks the event up under the non-edit flow.
        String approvalLog = approvalLogPaths.findLogPath(ApprovalLogPaths.AppointmentFlow.OBNETEC_APPOINTMENT, approvalLogEvent);
        if (approvalLog == null || approvalLog.isEmpty()) {
            return;
        }
        BiLogger.logEventWithIds(approvalLog, String.valueOf(this.appointmentNumber), this.trackingId);
    }

    public final void showTechnicalError(String str, ErrorDialogAction errorDialogAction) {
        ErrorDialogAction exitAction = ErrorDialogAction.EXIT_ACTIVITY;
        // Wraps the message in a TechnicalException and passes it to handleError with
        // EXIT_ACTIVITY.
        handleError(new TechnicalException(str), exitAction);
    }

    public final boolean isPhonePrefixAllowed(String str) {
        // A leading zero is added before the lookup, so "52" is checked as "052" against
        // PhoneNumberValidator.MOBILE_PREFIXES.
        return Arrays.asList(PhoneNumberValidator.MOBILE_PREFIXES).contains("0" + str);
    }

    public final boolean isFeatureEnabled(int option) {
        return this.featureFlags.isFirstOrSecondOption(option);
    }

    public final void hideLoading(boolean hide) {
        // Uses setValue, which LiveData requires on the main thread. The consumers call this
        // before their other updates.
        this.loadingEvent.setValue(Boolean.FALSE);
    }
}
