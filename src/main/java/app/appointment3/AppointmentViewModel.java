/*
 * Holds the state of an appointment screen as a lifecycle ViewModel. The constructor stores the
 * booking, clinic, doctor and instruction data it is given and creates the LiveData and event
 * holders the screen observes. The switch-it flow starts in checkBelvoLorOnStart. When the
 * SWITCH_IT toggle is on and the appointment type code is "4", it calls showBelvoLorConfirmation,
 * which publishes message 1 to switchDialogLiveData or falls back to showBelvoLorDialog, which
 * publishes message 3 to belvoLorDialogLiveData. Failures go to BaseViewModel.handleError with a
 * dialog action. Factory stores the same arguments so ViewModelProvider can build an instance.
 */
package app.appointment3;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import app.push.PushContract;
import app.push.PushSettingsComponent;

import app.common2.PermissionRejection;

import app.appointments.tracking.SuccessLogPaths;
import app.appointments.tracking.AppointmentTypeValidator;

import app.ui.base.BaseViewModel;

import app.appointment2.AppointmentSummaryEntity;

import app.appointment6.Appointment;

import app.datasources.DataSourceHolder;

import bubbles.MessageFinder;

import errordialog.ErrorManager;
import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;
import appointment.files.AppointmentFilesViewModel;

import app.featuretoggles.FeatureToggle;
import app.featuretoggles.FeatureToggleChecker;

import servertime.ServerTimeHolder;

import serviceprovider.ExpandableServiceProviderDetailsEntry;

import app.addfiles.model.AddFilesData;

import appointment.ApprovalErrorType;

import model.memberfile.MemberUploadedFilesEntity;

import ui.visitinstructions.VisitInstructionsText;

import livedata.SingleLiveEvent2;

import io.reactivex.disposables.CompositeDisposable;

import app.landevex.BiLogger;

import java.util.Date;
import java.util.List;

/**
 * Satisfies PushSettingsComponent by returning, from providePresenter, the PushContract passed to
 * the constructor.
 */
public final class AppointmentViewModel extends BaseViewModel implements PushSettingsComponent {
    /**
     * Compared with "4" in checkBelvoLorOnStart through equals, so it must be non-null whenever
     * the SWITCH_IT toggle is on.
     */
    public final String appointmentTypeCode;
    public final AppointmentTypeValidator booking;
    public final String clinicCode;
    public final String clinicName;
    public final MutableLiveData<Long> durationLiveData = new MutableLiveData();
    public final AppointmentFilesViewModel trackingHelper;
    public final ServerTimeHolder doctorInfo;
    public final String doctorName;
    public final SingleLiveEvent2<AddFilesData> errorEvent;
    public final ExpandableServiceProviderDetailsEntry locationInfo;
    /**
     * Source of the dialog texts: IDs 1 and 3 are looked up here, and a null result means the
     * message is absent.
     */
    public final MessageFinder messageFinder;
    public final VisitInstructionsText eventDispatcher = new VisitInstructionsText();
    public final SingleLiveEvent2<Void> navigateBackEvent = new SingleLiveEvent2();
    public final int pageSize;
    public final PushContract dataSource;
    /**
     * Fixed at construction; it only chooses which event ID showBelvoLorConfirmation logs, not
     * which message it shows.
     */
    public final boolean isBelvoLorEnabled;
    public final SingleLiveEvent2<Boolean> showDialogEvent;
    /**
     * Not created here: the constructor takes whatever the PushContract's getLoadingLiveData()
     * returns at that moment.
     */
    public final MutableLiveData<Boolean> belvoLorEnabledLiveData;
    public final String secondaryCode;
    public final String sourceTag;
    public final MutableLiveData<AppointmentSummaryEntity> uiState = new MutableLiveData();
    public boolean isBusy = false;
    public final FeatureToggleChecker featureToggles;
    public final SingleLiveEvent2<ApprovalErrorType> evroNoEvent;
    public final MutableLiveData<Boolean> loadingLiveData;
    public MemberUploadedFilesEntity navigator;
    public final Appointment userSettings;
    public final List<VisitInstructions> visitInstructions;
    public final MutableLiveData<Boolean> visibilityLiveData;
    public String pendingInput;
    public final SuccessLogPaths visitRepository;

    /**
     * Sent with every logEvent call as the second ID, turned into decimal text, so 42 is logged as
     * "42".
     */
    public final int requestId;
    public final MutableLiveData<Void> refreshLiveData;
    /**
     * Carries message 1 for the confirmation dialog; publishing null tells observers to hide it.
     */
    public final MutableLiveData<Messages> switchDialogLiveData;
    /**
     * Carries message 3 for the switch dialog; null means no dialog.
     */
    public final MutableLiveData<Messages> belvoLorDialogLiveData;
    public final String tertiaryCode;
    /**
     * Not final, unlike the other codes, so it can be replaced after construction.
     */
    public String referenceNumber;

    /**
     * Parameter and field names differ, so read the field names when using the stored values:
     * contextualPresenter is stored as dataSource, successLogPaths as visitRepository,
     * appointmentFilesViewModel as trackingHelper, appointment as userSettings,
     * appointmentTypeValidator as booking and serverTimeHolder as doctorInfo. Each instance gets
     * its own new LiveData and event holders.
     */
    public AppointmentViewModel(DataSourceHolder contextualDataSourceHolder, MessageFinder messageFinder, PushContract contextualPresenter, int requestId, String sourceTag, String doctorName, String clinicName, int pageSize, Appointment appointment, ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry, List<VisitInstructions> visitInstructions, SuccessLogPaths successLogPaths, AppointmentTypeValidator appointmentTypeValidator, ErrorManager errorManager, ErrorMapper errorMapper, AppointmentFilesViewModel appointmentFilesViewModel, String clinicCode, boolean isBelvoLorEnabled, String secondaryCode, String tertiaryCode, String referenceNumber, String appointmentTypeCode, Date date, ServerTimeHolder serverTimeHolder, FeatureToggleChecker featureToggleChecker) {
        // BaseViewModel receives the error manager and mapper that back every handleError call in
        // this class.
        super(errorManager, errorMapper);
        MutableLiveData loadingData = new MutableLiveData();
        this.loadingLiveData = loadingData;
        MutableLiveData visibilityData = new MutableLiveData();
        this.visibilityLiveData = visibilityData;
        this.switchDialogLiveData = new MutableLiveData();
        this.belvoLorDialogLiveData = new MutableLiveData();
        this.evroNoEvent = new SingleLiveEvent2();
        this.showDialogEvent = new SingleLiveEvent2();
        this.errorEvent = new SingleLiveEvent2();
        this.refreshLiveData = new MutableLiveData();
        new CompositeDisposable();
        this.navigator = null;
        this.messageFinder = messageFinder;
        this.dataSource = contextualPresenter;
        this.visitRepository = successLogPaths;
        this.trackingHelper = appointmentFilesViewModel;
        this.requestId = requestId;
        this.sourceTag = sourceTag;
        this.clinicCode = clinicCode;
        this.userSettings = appointment;
        this.pageSize = pageSize;
        this.booking = appointmentTypeValidator;
        this.isBelvoLorEnabled = isBelvoLorEnabled;
        this.secondaryCode = secondaryCode;
        this.tertiaryCode = tertiaryCode;
        this.referenceNumber = referenceNumber;
        this.appointmentTypeCode = appointmentTypeCode;
        this.doctorInfo = serverTimeHolder;
        this.doctorName = doctorName;
        this.clinicName = clinicName;
        this.locationInfo = expandableServiceProviderDetailsEntry;
        this.visitInstructions = visitInstructions;
        this.featureToggles = featureToggleChecker;
        // Read from the presenter once; the field keeps this reference even if
        // getLoadingLiveData() would later return a different object.
        this.belvoLorEnabledLiveData = contextualPresenter.getLoadingLiveData();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so neither is logged. Any other name is logged
     * with this screen's requestId and sourceTag.
     */
    public final void logEvent(String str) {
        if (!TextUtils.isEmpty(str)) {
            BiLogger.logEventWithIds(str, String.valueOf(this.requestId), this.sourceTag);
        }
    }

    /**
     * Calls BaseViewModel.handleError directly rather than the override below, which only
     * delegates to it anyway. It reports a TechnicalException with the EXIT_ACTIVITY action.
     */
    public final void exitOnMissingActivity(String str) {
        super.handleError(new TechnicalException("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Uses the same empty-name check as logEvent, but the caller supplies the ID and tag instead
     * of this screen's requestId and sourceTag.
     */
    public final void logEventWithCode(String str, int i, String str2) {
        if (!TextUtils.isEmpty(str)) {
            BiLogger.logEventWithIds(str, String.valueOf(i), str2);
        }
    }

    /**
     * true looks up message 3 and publishes it; false publishes null.
     */
    public final void showBelvoLorDialog(boolean z) {
        if (z) {
            Messages findMessage = this.messageFinder.findMessage(3);
            if (findMessage != null) {
                // Returns at once so that the null publish at the end runs only for false.
                this.belvoLorDialogLiveData.setValue(findMessage);
                return;
            } else {
                // A missing message is reported with DISMISS_ONLY and belvoLorDialogLiveData is
                // left as it was, so its observers see no new value.
                super.handleError(new TechnicalException("Couldn't find switch it dialog in messages"), ErrorDialogAction.DISMISS_ONLY);
                return;
            }
        }
        this.belvoLorDialogLiveData.setValue(null);
    }

    /**
     * bool is unboxed, so null throws. When message 1 is missing, this falls back to the dialog
     * built from message 3. Otherwise the same message is published either way, and only the
     * logged event differs with isBelvoLorEnabled.
     */
    public final void showBelvoLorConfirmation(Boolean bool) {
        if (bool.booleanValue()) {
            Messages findMessage = this.messageFinder.findMessage(1);
            if (findMessage == null) {
                // A missing message 1 is not reported here. The fallback reports an error only if
                // message 3 is missing as well.
                showBelvoLorDialog(true);
            } else if (this.isBelvoLorEnabled) {
                // logEvent adds requestId and sourceTag to this fixed event ID.
                logEvent("1671:2438:7809:2041");
                this.switchDialogLiveData.setValue(findMessage);
            } else {
                logEvent("1671:2437:7809:2041");
                this.switchDialogLiveData.setValue(findMessage);
            }
        } else {
            // false clears the confirmation dialog by publishing null.
            this.switchDialogLiveData.setValue(null);
        }
    }

    /**
     * The error always carries the CALENDAR_PERMISSION_REJECTED constant with DISMISS_ONLY.
     */
    public final void showCalendarPermissionRejected(PermissionRejection permissionRejection) {
        super.handleError(new PermissionRejectedException(PermissionRejection.CALENDAR_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
    }

    /**
     * Needs both conditions, and the toggle is checked first. With the toggle off, a null type
     * code is never compared; with the toggle on, a null code makes equals throw
     * NullPointerException. A code of "4" with the toggle on shows the confirmation.
     */
    public final void checkBelvoLorOnStart() {
        if (this.featureToggles.isEnabled(FeatureToggle.SWITCH_IT) && this.appointmentTypeCode.equals("4")) {
            showBelvoLorConfirmation(Boolean.valueOf(true));
        }
    }

    /**
     * Returns the same PushContract that was passed to the constructor, with no copy made.
     */
    @Override
    public final PushContract providePresenter() {
        return this.dataSource;
    }

    /**
     * Passes the error and action to BaseViewModel unchanged.
     */
    @Override
    public final void handleError(Throwable th, ErrorDialogAction errorDialogAction) {
        super.handleError(th, errorDialogAction);
    }

    /**
     * Keeps every constructor argument so that ViewModelProvider can build the view model later.
     * create never looks at the requested class and returns an AppointmentViewModel cast to T, so
     * asking for any other class fails with a ClassCastException at the caller.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final DataSourceHolder dataSource;
        /**
         * requestId and sourceTag are not final. create reads whatever values they hold when it is
         * called.
         */
        public int requestId;
        public final String clinicCode;
        public final String clinicName;
        public final MessageFinder messagesProvider;

        public final ServerTimeHolder doctorInfo;
        public final String doctorName;
        public final AppointmentFilesViewModel trackingHelper;
        public String sourceTag;
        public final int pageSize;
        public final Appointment userSettings;
        public final ExpandableServiceProviderDetailsEntry locationInfo;
        public final FeatureToggleChecker featureToggles;
        public final List<VisitInstructions> visitInstructions;
        public final SuccessLogPaths visitRepository;
        public final AppointmentTypeValidator booking;
        public final ErrorMapper navigationHelper;
        public final ErrorManager featureHelper;
        public final boolean isSwitchEnabled;
        public final String secondaryCode;
        public final String tertiaryCode;
        public final String referenceNumber;
        public final String appointmentTypeCode;
        public final Date appointmentDate;
        public final PushContract resourceSource;

        /**
         * Parameters share the order of the AppointmentViewModel constructor. Swapping doctorName,
         * clinicName and clinicCode in create() would mix up those fields.
         */
        public Factory(DataSourceHolder contextualDataSourceHolder, MessageFinder messageFinder, PushContract contextualPresenter, int requestId, String sourceTag, String doctorName, String clinicName, int pageSize, Appointment appointment, ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry, List<VisitInstructions> visitInstructions, SuccessLogPaths successLogPaths, AppointmentTypeValidator appointmentTypeValidator, ErrorManager errorManager, ErrorMapper errorMapper, AppointmentFilesViewModel appointmentFilesViewModel, String clinicCode, boolean isSwitchEnabled, String secondaryCode, String tertiaryCode, String referenceNumber, String appointmentTypeCode, Date date, ServerTimeHolder serverTimeHolder, FeatureToggleChecker featureToggleChecker) {
            this.dataSource = contextualDataSourceHolder;
            this.messagesProvider = messageFinder;
            this.resourceSource = contextualPresenter;
            this.requestId = requestId;
            this.sourceTag = sourceTag;
            this.clinicName = clinicName;
            this.doctorName = doctorName;
            this.pageSize = pageSize;
            this.userSettings = appointment;
            this.locationInfo = expandableServiceProviderDetailsEntry;
            this.visitInstructions = visitInstructions;
            this.visitRepository = successLogPaths;
            this.featureHelper = errorManager;
            this.navigationHelper = errorMapper;
            this.trackingHelper = appointmentFilesViewModel;
            this.clinicCode = clinicCode;
            this.booking = appointmentTypeValidator;
            this.isSwitchEnabled = isSwitchEnabled;
            this.secondaryCode = secondaryCode;
            this.tertiaryCode = tertiaryCode;
            this.referenceNumber = referenceNumber;
            this.appointmentTypeCode = appointmentTypeCode;
            this.appointmentDate = date;
            this.doctorInfo = serverTimeHolder;
            this.featureToggles = featureToggleChecker;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            // Each call builds a new view model from the stored values. featureHelper fills the
            // errorManager slot and navigationHelper fills the errorMapper slot.
            return (T) new AppointmentViewModel(this.dataSource, this.messagesProvider, this.resourceSource, this.requestId, this.sourceTag, this.doctorName, this.clinicName, this.pageSize, this.userSettings, this.locationInfo, this.visitInstructions, this.visitRepository, this.booking, this.featureHelper, this.navigationHelper, this.trackingHelper, this.clinicCode, this.isSwitchEnabled, this.secondaryCode, this.tertiaryCode, this.referenceNumber, this.appointmentTypeCode, this.appointmentDate, this.doctorInfo, this.featureToggles);
        }
    }
}
