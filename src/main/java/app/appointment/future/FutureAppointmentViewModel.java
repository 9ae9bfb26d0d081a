/*
 * Holds the state of the future-appointment screen. The constructor copies the screen arguments
 * into fields, builds the calendar details and a first entry holding provider title, street, date
 * and time, and publishes that entry. It then starts loading provider details in the background,
 * and FutureAppointmentConsumer merges the result into that same entry. LiveData fields carry
 * state and one-off events to the view. createCalendarEntry and shareAppointment read the data
 * that the constructor and the consumer filled in, and onCleared releases the subscriptions.
 */
package app.appointment.future;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointment5.AppointmentSummary;
import app.appointment4.AddressEntity;
import app.appointment4.AppointmentCalendarEntity;
import app.appointment4.AppointmentDetails;
import app.appointment4.FutureAppointmentEntry;
import appointment.files.AppointmentFilesViewModel;
import app.appointments3.AppointmentRequestBuilder;
import appointments.service.AppointmentService;
import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import app.callbacks2.CallbackDispatcher2;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.R;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import timber.log.Timber;
import model.memberfile.MemberUploadedFilesEntity;
import navigation.AppNavigator;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.AppointmentTypeValidator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import serviceprovider.ExpandableServiceProviderDetails;

/**
 * Responsible for holding future appointment UI State
 */
public final class FutureAppointmentViewModel extends BaseViewModel {
    /**
     * Owns the provider-details subscription; onCleared disposes it so a late result cannot reach
     * a cleared model.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the single FutureAppointmentEntry that the constructor creates and the consumer
     * changes in place; getCurrentState returns that same object.
     */
    public MutableLiveData<FutureAppointmentEntry> uiState = new MutableLiveData<>();
    public SingleLiveEvent2<Void> dismissEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveEnabledState = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelEnabledState = new MutableLiveData<>();
    public MutableLiveData<AppointmentCalendarEntity> calendarEntryState = new MutableLiveData<>();
    public MutableLiveData<AppointmentCalendarEntity> reminderEntryState = new MutableLiveData<>();
    public SingleLiveEvent2<Void> successEvent = new SingleLiveEvent2<>();
    public MemberUploadedFilesEntity retryAction = null;

    public String appointmentId;
    public String memberId;
    /**
     * Taken from args.getMemberIdCode(), the same value passed first into calendarData.
     */
    public int visitType;

    /**
     * Null until the provider-details load succeeds and the consumer assigns it.
     */
    public ExpandableServiceProviderDetails appointment;
    /**
     * Built in the constructor with three null arguments; the consumer later assigns clinicPhone,
     * notes and department from the provider details.
     */
    public AppointmentDetails calendarData;
    public AppointmentService appointmentRepository;
    public ResourceHelper resourceManager;
    public AppointmentSummary args;
    public AppNavigator appNavigator;
    public AppointmentTrackingMap intentFactory;
    public AppointmentFilesViewModel analyticsTracker;
    public AppointmentTypeValidator featureFlags;
    public AppointmentRequestBuilder reminderScheduler;

    /**
     * Given to ViewModelProvider so the view model can receive constructor arguments. It keeps
     * each dependency and hands the same instances to every model it creates.
     */
    public static final class FutureAppointmentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final AppointmentService appointmentRepository;
        public final ResourceHelper resourceManager;
        public final AppointmentSummary args;
        public final AppNavigator appNavigator;
        public final ErrorManager schedulers;
        public final ErrorMapper scheduler;
        public final AppointmentFilesViewModel analyticsTracker;
        public final AppointmentTrackingMap intentFactory;
        public final AppointmentTypeValidator featureFlags;
        public final AppointmentRequestBuilder reminderScheduler;

        public FutureAppointmentViewModelFactory(
                AppointmentService appointmentRepository,
                ResourceHelper resourceManager,
                AppointmentSummary args,
                AppNavigator navigator,
                AppointmentTrackingMap intentFactory,
                AppointmentTypeValidator featureFlags,
                ErrorManager schedulers,
                ErrorMapper scheduler,
                AppointmentFilesViewModel analyticsViewModel,
                AppointmentRequestBuilder reminderScheduler) {
            this.appointmentRepository = appointmentRepository;
            this.resourceManager = resourceManager;
            this.args = args;
            this.appNavigator = navigator;
            this.intentFactory = intentFactory;
            this.featureFlags = featureFlags;
            this.schedulers = schedulers;
            this.scheduler = scheduler;
            this.analyticsTracker = analyticsViewModel;
            this.reminderScheduler = reminderScheduler;
        }

        /**
         * Always builds a FutureAppointmentViewModel, whatever class is requested, and casts it to
         * T without a check.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            //noinspection unchecked
            return (T) new FutureAppointmentViewModel(appointmentRepository, resourceManager, args, appNavigator, intentFactory, featureFlags, schedulers, scheduler, analyticsTracker, reminderScheduler);
        }
    }

    public FutureAppointmentViewModel(AppointmentService appointmentRepository,
                                      ResourceHelper resourceManager,
                                      AppointmentSummary args,
                                      AppNavigator navigator,
                                      AppointmentTrackingMap intentFactory,
                                      AppointmentTypeValidator featureFlags,
                                      ErrorManager errorManager,
                                      ErrorMapper errorMapper,
                                      AppointmentFilesViewModel analyticsViewModel,
                                      AppointmentRequestBuilder reminderScheduler) {
        super(errorManager, errorMapper);

        this.appointmentRepository = appointmentRepository;
        this.resourceManager = resourceManager;
        this.args = args;
        this.appNavigator = navigator;
        this.intentFactory = intentFactory;
        this.analyticsTracker = analyticsViewModel;
        this.featureFlags = featureFlags;
        this.reminderScheduler = reminderScheduler;

        // These identifiers are copied once, at construction.
        this.appointmentId = args.getAppointmentId();
        this.memberId = args.getMemberId();
        this.visitType = args.getMemberIdCode();

        // Seeds the Calendar passed into calendarData in the default time zone. The formatted date
        // and time, and the start of the calendar entry, are later read back from
        // calendarData.appointmentCalDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.args.getAppointmentDate());

        this.calendarData = new AppointmentDetails(
                this.args.getMemberIdCode(),
                this.args.getMemberId(),
                this.args.getVisitDesc(),
                this.args.getVisitType(),
                this.args.getAppointmentId(),
                this.args.getObjectType(),
                this.args.getObjectId(),
                this.args.getEmployeeId(),
                null,
                null,
                null,
                calendar,
                this.args.getExternalId()
        );

        FutureAppointmentEntry entry = new FutureAppointmentEntry();

        // Two-digit day, month and year, plus 24-hour time with HH from 00 to 23, both in the
        // device's default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String date = dateFormat.format(calendarData.appointmentCalDate.getTime());
        String time = timeFormat.format(calendarData.appointmentCalDate.getTime());
        // The street is the text before the first comma of the specialization, so "A,B" gives "A"
        // and "A" stays "A". Null or empty values pass through unchanged, because
        // TextUtils.isEmpty covers both.
        String street = !TextUtils.isEmpty(args.getProviderSpecialization()) ? args.getProviderSpecialization().split(",")[0] : args.getProviderSpecialization();

        entry.appointmentDetails = new AddressEntity(args.getProviderTitle(), street, date, time);

        // Published before the load starts so the consumer's getCurrentState finds an entry to
        // change; setValue requires the main thread, so the model must be built there.
        uiState.setValue(entry);
        analyticsViewModel.indicateUploadedFiles(this.args.getAppointmentId(), true);

        // Runs the provider-details request on the io scheduler and delivers the result on the
        // main thread, which the consumer's setValue needs. Success goes to the consumer in mode 0
        // and errors go to CallbackDispatcher2.
        disposables.add(
                appointmentRepository.getProviderDetails(this.args.getObjectType(), this.args.getObjectId(), this.args.getEmployeeId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FutureAppointmentConsumer(this, 0),
                                new CallbackDispatcher2(this, 18)
                        ));
    }

    /**
     * Returns the live object, not a copy, so changing it alters state without notifying observers
     * until setValue is called.
     */
    public final FutureAppointmentEntry getCurrentState() {
        return uiState.getValue();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear() removes the tracker's subscriptions and still lets it accept new ones. This
        // model's own set is disposed, so it accepts none afterwards.
        analyticsTracker.disposables.clear();
        disposables.dispose();
    }

    // Appointment calendar related
    public final void createCalendarEntry() {
        // The constructor set entry.appointmentDetails, so only its street can be null; a null
        // street gives the title an empty argument.
        FutureAppointmentEntry entry = getCurrentState();
        // calendar appointment title
        String appointmentTitle = resourceManager.getStringFormatted(R.string.appointment_for_x, entry.appointmentDetails.street != null ? entry.appointmentDetails.street.trim() : "");
        // The consumer sets this from the address alias; until provider details arrive it keeps
        // the entry's initial value.
        String appointmentDescription = entry.waysOfArrivals;
        long beginAppointment = calendarData.appointmentCalDate.getTimeInMillis();
        // A fixed 30-minute entry: 30 * 60 * 1000 = 1,800,000 ms, which fits in int arithmetic
        // before it is added to the long.
        long endAppointment = beginAppointment + 30 * 60 * 1000;
        // If building or publishing the entity fails, the error is logged and shown through
        // handleError with dismiss-only, and calendarEntryState keeps its previous value.
        try {
            calendarEntryState.setValue(new AppointmentCalendarEntity(beginAppointment, endAppointment, appointmentTitle, appointmentDescription, calendarData.appointmentId));
        } catch (Exception e) {
            Timber.tag("GalsalinFutureAppointmentFragmentViewModel")
                    .log(40, e, "Error initializing AppointmentCalendarEntity, FutureAppointmentEntry = %s", entry);
            handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    // Analytics Event
    public final void shareAppointment(AppointmentTrackingMap.TrackingKey trackingKey) {
        // Nothing is logged when the key maps to a null or empty code. Otherwise the event carries
        // the visit type as a string and the member id.
        String trackingCode = intentFactory.getTrackingCode(trackingKey);
        if (!TextUtils.isEmpty(trackingCode)) {
            BiLogger.logEventWithIds(trackingCode, String.valueOf(calendarData.visitType), calendarData.memberId);
        }
    }
}
