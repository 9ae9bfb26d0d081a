/*
 * Backs the future-appointment details screen for one TimelineAppointment. The constructor builds
 * the initial details model and header entry, then at once starts two background requests: one for
 * provider details, whose success goes through AppointmentDetailsConsumer, and one for appointment
 * slots. Both requests are observed on the main thread and held in disposables until onCleared.
 * The screen reads its state through LiveData and SingleLiveEvent fields, while the consumer
 * writes provider data back into appointmentResponse, appointmentDetailsModel and uiState.
 * Tracking, the BelvoLor flow and error dialogs go through trackEvent, belvoLorRepository and
 * handleError, and a nested factory carries the same arguments so a ViewModelProvider can build
 * the view model.
 */
package app.appointment.observers;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.addfiles.model.AddFilesData;
import app.appointment4.AddressEntity;
import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.AppointmentDetails;
import app.appointment4.FutureAppointmentEntry;
import app.appointment4.TimelineAppointment;
import app.appointments3.AppointmentRequestBuilder;
import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.AppointmentTypeValidator;
import app.landevex.BiLogger;
import app.calendar.AppointmentTitleFormatter;
import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import errormapping.ErrorMapper;
import app.featuretoggles.FeatureToggle;
import app.featuretoggles.FeatureToggleChecker;
import navigation.AppNavigator;
import app.belvolor.BelvoLorRepository;
import app.ui.base.BaseViewModel;
import appointment.ApprovalErrorType;
import appointment.files.AppointmentFilesViewModel;
import appointments.service.AppointmentService;
import com.renletix.obnetec.ui.flutter.switch_it.results.model.NavigateToBelvoLorResultsEntity;
import errordialog.ErrorManager;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import model.memberfile.MemberUploadedFilesEntity;
import serviceprovider.ExpandableServiceProviderDetails;
import ui.visitinstructions.VisitInstructionsText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AppointmentDetailsViewModel extends BaseViewModel {
    /**
     * Null until the first provider-details response arrives; navigateToBelvoLorResults passes
     * along whatever is stored here at that moment.
     */
    public ExpandableServiceProviderDetails appointmentResponse;
    /**
     * Holds the provider-details and slots subscriptions, including every one added by
     * updateServiceProvider; onCleared clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Current header and action-button state; the consumer changes this object in place and then
     * sets it again to notify observers.
     */
    public final MutableLiveData<FutureAppointmentEntry> uiState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCancelDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showEditDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showApprovalDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFilesSection = new MutableLiveData<>();
    public final MutableLiveData<AppointmentCalendarEntity> addToCalendar = new MutableLiveData<>();
    public final MutableLiveData<AppointmentCalendarEntity> updateCalendar = new MutableLiveData<>();
    /**
     * Void events such as this one and resetState carry null, so observers react to the emission
     * itself, not to a value.
     */
    public final MutableLiveData<Void> belvoLorOpened = new MutableLiveData<>();
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<NavigateToBelvoLorResultsEntity> navigateToBelvoLorResults = new SingleLiveEvent<>();
    public final SingleLiveEvent<ApprovalErrorType> approvalError = new SingleLiveEvent<>();
    public final MutableLiveData<Void> resetState = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<AddFilesData> addFilesData = new SingleLiveEvent<>();
    public MemberUploadedFilesEntity uploadedFiles = null;
    public final CompositeDisposable filesDisposables = new CompositeDisposable();
    public final CompositeDisposable retryDisposables = new CompositeDisposable();
    public final AppointmentService appointmentRepository;
    public final ResourceHelper resourceManager;
    public final TimelineAppointment appointment;
    public final AppNavigator navigator;
    public final AppointmentTrackingMap appointmentTrackingMap;
    public final AppointmentFilesViewModel errorHandler;
    public final AppointmentTypeValidator cancellationPolicy;
    public final AppointmentTitleFormatter eventTracker;
    public final AppointmentRequestBuilder featureFlags;
    public final BelvoLorRepository belvoLorRepository;
    public final FeatureToggleChecker featureToggles;
    /**
     * position and sourceId are only passed through to the BelvoLor results entity, where sourceId
     * must parse as an int.
     */
    public final int position;
    public final String sourceId;
    public final VisitInstructionsText visitInstructions;
    public final String appointmentId;
    /**
     * Built from the appointment in the constructor; the provider-details consumer later fills its
     * clinicPhone, notes and department fields.
     */
    public AppointmentDetails appointmentDetailsModel;

    public AppointmentDetailsViewModel(AppointmentService appointmentService, ResourceHelper resourceHelper, TimelineAppointment timelineAppointment, AppNavigator appNavigator, AppointmentTrackingMap appointmentTrackingMap, AppointmentTypeValidator appointmentTypeValidator, ErrorManager errorManager, ErrorMapper errorMapper, AppointmentFilesViewModel appointmentFilesViewModel, AppointmentTitleFormatter appointmentTitleFormatter, AppointmentRequestBuilder appointmentRequestBuilder, BelvoLorRepository belvoLorRepository, FeatureToggleChecker featureToggleChecker, int position, String sourceId) {
        super(errorManager, errorMapper);
        this.appointmentRepository = appointmentService;
        this.resourceManager = resourceHelper;
        this.appointment = timelineAppointment;
        this.navigator = appNavigator;
        this.appointmentTrackingMap = appointmentTrackingMap;
        this.errorHandler = appointmentFilesViewModel;
        this.cancellationPolicy = appointmentTypeValidator;
        this.eventTracker = appointmentTitleFormatter;
        this.featureFlags = appointmentRequestBuilder;
        this.belvoLorRepository = belvoLorRepository;
        this.featureToggles = featureToggleChecker;
        this.position = position;
        this.sourceId = sourceId;
        // Opening or closing the visit instructions is logged under the instructions tracking code.
        this.visitInstructions = new VisitInstructionsText(new VisitInstructionsText.ExpandListener() {
            @Override
            public final void onExpandedChanged(boolean expanded) {
                AppointmentDetailsViewModel.this.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_INSTRUCTIONS);
            }
        });
        // Gives uiState a value before anything else runs; it is replaced a few steps below once
        // the header entry is built.
        this.uiState.setValue(new FutureAppointmentEntry());
        this.appointmentId = timelineAppointment.getAppointmentId();
        Calendar instance = Calendar.getInstance();
        instance.setTime(timelineAppointment.getAppointmentDate());
        // Three null fields and an empty string are left for later, and the calendar carries the
        // appointment date used for the header text below.
        this.appointmentDetailsModel = new AppointmentDetails(timelineAppointment.getMemberIdCode(), timelineAppointment.getMemberId(), timelineAppointment.getVisitDesc(), timelineAppointment.getVisitType(), timelineAppointment.getAppointmentId(), timelineAppointment.getObjectType(), timelineAppointment.getObjectId(), timelineAppointment.getEmployeeId(), null, null, null, instance, "");
        FutureAppointmentEntry futureAppointmentEntry = new FutureAppointmentEntry();
        // Both formats use the device's default locale; the date comes out as two-digit day, month
        // and year separated by slashes, and the time in 24-hour form, so half past two in the
        // afternoon shows as "14:30".
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String formattedDate = dateFormat.format(this.appointmentDetailsModel.appointmentCalDate.getTime());
        String formattedTime = timeFormat.format(this.appointmentDetailsModel.appointmentCalDate.getTime());
        // Only the first of the comma separated specializations is shown
        String providerSpecialization = !TextUtils.isEmpty(timelineAppointment.getProviderSpecialization()) ? timelineAppointment.getProviderSpecialization().split(",")[0] : timelineAppointment.getProviderSpecialization();
        // For a specialization such as "A,B" only "A" reaches the entry, while a null or empty
        // value passes through unchanged.
        futureAppointmentEntry.setAppointmentDetails(new AddressEntity(timelineAppointment.getProviderTitle(), providerSpecialization, formattedDate, formattedTime));
        this.uiState.setValue(futureAppointmentEntry);
        Scheduler ioScheduler = Schedulers.io();
        // Provider details load on the IO scheduler and return on the main thread; success goes to
        // AppointmentDetailsConsumer index 0 and failure to CancelSuccessHandler index 1.
        this.disposables.add(appointmentService.getProviderDetails(timelineAppointment.getObjectType(), timelineAppointment.getObjectId(), timelineAppointment.getEmployeeId()).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointmentDetailsConsumer(this, 0), new CancelSuccessHandler(this, 1)));
        String employeeId = timelineAppointment.getEmployeeId();
        // An empty employee id is sent to the slots request as " 0", with a leading space; a null
        // id would throw on isEmpty here.
        String slotsEmployeeId = employeeId.isEmpty() ? " 0" : employeeId;
        // Slot results go to CancelSuccessHandler index 0 and failures to CancelErrorHandler index
        // 0; this request and the provider-details request run side by side, and their order of
        // arrival is not fixed.
        this.disposables.add(appointmentService.getAppointmentSlots(timelineAppointment.getMemberIdCode(), timelineAppointment.getMemberId(), timelineAppointment.getObjectType(), timelineAppointment.getObjectId(), slotsEmployeeId, timelineAppointment.getVisitType(), timelineAppointment.getParentFacility()).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelSuccessHandler(this, 0), new CancelErrorHandler(this, 0)));
    }

    /**
     * Skips any event that AppUtils.isNullOrEmpty rejects; otherwise it logs the event with the
     * member id code, converted to a string, and the member id.
     */
    public final void trackEvent(String event) {
        if (!AppUtils.isNullOrEmpty(event)) {
            BiLogger.logEventWithIds(event, String.valueOf(this.appointment.getMemberIdCode()), this.appointment.getMemberId());
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.errorHandler.disposables.dispose();
        this.belvoLorRepository.disposables.clear();
        this.disposables.clear();
        this.retryDisposables.clear();
    }

    public final boolean isStatusCancelled() {
        // True only for visit characteristic "8"; a null characteristic gives false.
        return this.appointment.getVisitCharacteristic() != null && this.appointment.getVisitCharacteristic().equals("8");
    }

    public final void openBelvoLor() {
        String waitingListStatus = this.appointment.getWaitingListStatus();
        // The constant is compared first, so a null waiting list status simply fails the check.
        // belvoLorOpened fires only after listening has started.
        if (this.featureToggles.isEnabled(FeatureToggle.SWITCH_IT) && "3".equals(waitingListStatus)) {
            this.belvoLorRepository.getBelvoLorStatusAndStartListening(this.appointment.getAppointmentId());
            this.belvoLorOpened.setValue(null);
        }
    }

    /**
     * Any failure below is caught and shown with a dismiss-only dialog instead of posting the
     * event: for example, a null or non-numeric sourceId makes parseInt throw, and a null
     * appointment date or waiting-list status trips requireNonNull.
     */
    public final void navigateToBelvoLorResults() {
        try {
            int parsedSourceId = Integer.parseInt(this.sourceId);
            String providerTitle = this.appointment.getProviderTitle();
            String providerSpecialization = this.appointment.getProviderSpecialization();
            Date appointmentDate = this.appointment.getAppointmentDate();
            Objects.requireNonNull(appointmentDate);
            String waitingListStatus = this.appointment.getWaitingListStatus();
            Objects.requireNonNull(waitingListStatus);
            String visitDesc = this.appointment.getVisitDesc();
            this.navigateToBelvoLorResults.setValue(new NavigateToBelvoLorResultsEntity(parsedSourceId, this.position, this.appointmentId, providerTitle, providerSpecialization, appointmentDate, waitingListStatus, visitDesc, this.appointmentResponse, false));
        } catch (Exception e) {
            handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    /**
     * Resolves the key to its tracking code through appointmentTrackingMap; trackEvent drops a
     * null or empty code.
     */
    public final void showResolvedMessage(AppointmentTrackingMap.TrackingKey trackingKey) {
        trackEvent(this.appointmentTrackingMap.getTrackingCode(trackingKey));
    }

    public final FutureAppointmentEntry getUiState() {
        // Returns the object LiveData holds, so a caller that changes it must set it back on
        // uiState before observers see the change.
        return this.uiState.getValue();
    }

    /** Reloads the provider details (back on the screen after they were loaded once). */
    public final void updateServiceProvider() {
        // Each call adds another subscription; if two are in flight, each response runs the
        // consumer, and the values from whichever finishes last remain.
        this.disposables.add(this.appointmentRepository.getProviderDetails(this.appointment.getObjectType(), this.appointment.getObjectId(), this.appointment.getEmployeeId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointmentDetailsConsumer(this, 0), new CancelSuccessHandler(this, 1)));
    }

    /** A value picked on the details screen is logged as its event. */
    public final void onValueSelected(String value) {
        trackEvent(value);
    }

    public final void setLoading(Boolean loading) {
        // The consumer's failure path calls this with false right before handleError.
        this.loadingEvent.setValue(loading);
    }

    /**
     * Keeps every constructor argument so create can pass them on in the view model's order;
     * position and sourceId are mutable, so a change made before create reaches the new view
     * model.
     */
    public static final class AppointmentDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final AppointmentService appointmentRepository;
        public final ResourceHelper resourceManager;
        public final TimelineAppointment appointment;
        public final AppNavigator navigator;
        public final AppointmentTrackingMap appointmentTrackingMap;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final AppointmentFilesViewModel errorHandler;
        public final AppointmentTypeValidator cancellationPolicy;
        public final AppointmentTitleFormatter eventTracker;
        public final AppointmentRequestBuilder featureFlags;
        public final BelvoLorRepository belvoLorRepository;
        public final FeatureToggleChecker featureToggleChecker;
        public int position;
        public String sourceId;

        public AppointmentDetailsViewModelFactory(AppointmentService appointmentService, ResourceHelper resourceHelper, TimelineAppointment timelineAppointment, AppNavigator appNavigator, AppointmentTrackingMap appointmentTrackingMap, AppointmentTypeValidator appointmentTypeValidator, ErrorManager errorManager, ErrorMapper errorMapper, AppointmentFilesViewModel appointmentFilesViewModel, AppointmentTitleFormatter appointmentTitleFormatter, AppointmentRequestBuilder appointmentRequestBuilder, BelvoLorRepository belvoLorRepository, FeatureToggleChecker featureToggleChecker, int position, String sourceId) {
            this.appointmentRepository = appointmentService;
            this.resourceManager = resourceHelper;
            this.appointment = timelineAppointment;
            this.navigator = appNavigator;
            this.appointmentTrackingMap = appointmentTrackingMap;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.errorHandler = appointmentFilesViewModel;
            this.cancellationPolicy = appointmentTypeValidator;
            this.eventTracker = appointmentTitleFormatter;
            this.featureFlags = appointmentRequestBuilder;
            this.belvoLorRepository = belvoLorRepository;
            this.featureToggleChecker = featureToggleChecker;
            this.position = position;
            this.sourceId = sourceId;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new AppointmentDetailsViewModel(this.appointmentRepository, this.resourceManager, this.appointment, this.navigator, this.appointmentTrackingMap, this.cancellationPolicy, this.errorManager, this.errorMapper, this.errorHandler, this.eventTracker, this.featureFlags, this.belvoLorRepository, this.featureToggleChecker, this.position, this.sourceId);
        }
    }
}
