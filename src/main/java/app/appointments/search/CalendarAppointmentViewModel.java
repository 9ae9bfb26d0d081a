/*
 * Searches free appointment slots month by month and feeds the results to the screen through the
 * LiveData fields inherited from AppointmentSearchPresenter. Each user action (month change, day
 * pick, time-range pick, list or month toggle) first logs a BI event through trackEvent. It may
 * then clear appointmentsByDate and selectedDay before calling loadTimeSlots, which builds one
 * request from selectedDay, fromDate or initialDate and the current time range. The request runs
 * on the io scheduler, and its result or error is handed to ActionConsumer or CallbackDispatcher2
 * on the main thread. The nested factory builds the view model with all its collaborators for
 * ViewModelProvider.
 */
package app.appointments.search;

import android.text.TextUtils;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointment6.Appointment;
import app.appointments.tracking.CalendarLogPaths;
import app.appointments3.AppointmentParams;
import app.landevex.BiLogger;
import app.callbacks2.CallbackDispatcher2;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.consumer.ActionConsumer;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import appointments.api.AppointmentApi;
import appointments.service.AppointmentService;

import io.reactivex.disposables.Disposable;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import mapping.galsalin.AppointmentMapper;

import io.reactivex.schedulers.Schedulers;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import evvatro.VisitDayBase;

import io.reactivex.internal.disposables.DisposableHelper;

public final class CalendarAppointmentViewModel extends AppointmentSearchPresenter {

    public final AppointmentService appointmentService;
    public final String patientId;
    public final int appointmentId;
    public final FeatureToggleChecker featureToggleChecker;
    public AppointmentMapper appointmentMapper;
    public AppointmentParams appointmentParams;
    public VisitType visitType;
    /**
     * Chooses the edit variant of the log source in trackEvent and the last request argument in
     * loadTimeSlots.
     */
    public boolean editMode;
    public GetAuthenticatedUser authenticatedUser;
    public JuniperSessionStore sessionStore;
    public String token;
    /**
     * When set, loadTimeSlots asks for this single day and its month; month navigation and a new
     * time range reset it to null so the whole month is asked for.
     */
    public Date selectedDay;
    public Date initialDate;
    /**
     * started guards the first-call work in start; loadRequested lets the second call log the
     * find-appointments click once, and later calls do nothing.
     */
    public boolean loadRequested;
    public boolean started;
    public SingleLiveEvent2<Void> pendingEvent = new SingleLiveEvent2<>();
    /**
     * Set once the SWITCH_IT offer has been logged for a result, so it is logged once per screen.
     */
    public final MutableLiveData<Boolean> belvoLorState = new MutableLiveData<>();
    public Disposable disposable;
    /**
     * Appointments keyed by date; onStartDateSelected searches its values, and clearAppointments
     * empties it before each full reload driven by navigation, toggling or a new time range.
     */
    public HashMap<Date, Appointment> appointmentsByDate = new HashMap<>();
    /**
     * Month cursor moved one month back or forward by onStop and resetFilters; its time is then
     * published as fromDate.
     */
    public Calendar calendar;
    /**
     * Lower bound checked by onStop.
     */
    public Date minDate;
    public Date maxDate;

    public CalendarAppointmentViewModel(int appointmentId,
                                         String patientId,
                                         VisitType visitType,
                                         AppointmentParams appointmentParams,
                                         AppointmentService appointmentService,
                                         ResourceHelper resourceHelper,
                                         ErrorManager errorManager,
                                         ErrorMapper errorMapper,
                                         Date initialDate,
                                         boolean editMode,
                                         CalendarLogPaths calendarLogPaths,
                                         GetAuthenticatedUser authenticatedUser,
                                         JuniperSessionStore sessionStore,
                                         String token,
                                         FeatureToggleChecker featureToggleChecker) {
        super(appointmentId, patientId, resourceHelper, calendarLogPaths,authenticatedUser,sessionStore,errorManager,errorMapper);
        this.appointmentId = appointmentId;
        this.patientId = patientId;
        this.appointmentService = appointmentService;
        this.visitType = visitType;
        this.appointmentParams = appointmentParams;
        this.initialDate = initialDate;
        this.editMode = editMode;
        this.authenticatedUser = authenticatedUser;
        this.sessionStore = sessionStore;
        this.token = token;
        this.featureToggleChecker=featureToggleChecker;
        appointmentMapper = new AppointmentMapper();
        // Display mode 2 is set for this flow, and the previous-month control starts disabled.
        sortOrder.mode = 2;
        filterState.setPreviousEnabled(false);
    }


    @Override
    public final void loadAppointments() {
        // Status code 4 logs a fixed event path with the ids instead of going through trackEvent;
        // any other value, including null, logs SUMMON_ANOTHER_APPOINTMENT_CLICK.
        Integer statusCode = this.searchStatusCode.getValue();
        if (statusCode != null && statusCode.intValue() == 4) {
            BiLogger.logEventWithIds("1671:2446:7817:1611", String.valueOf(this.appointmentId), this.patientId);
        } else {
            trackEvent(CalendarLogPaths.CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK);
        }
    }

    @Override
    public final void onStartDateSelected(Date date) {
        trackEvent(CalendarLogPaths.CalendarLogEvent.APPOINTMENT_HOUR_CLICK);
        // Every stored appointment whose date equals the tapped one is published to errorMessage
        // and followed by openHelpEvent, so duplicate dates fire both events once per match; no
        // match publishes nothing.
        for (Appointment value : appointmentsByDate.values()) {
            if (value.date.equals(date)) {
                errorMessage.setValue(value);
                openHelpEvent.setValue(null);
            }
        }
    }

    @Override
    public final void updateDateSelection(Date date, boolean multiSelect) {
        trackEvent(CalendarLogPaths.CalendarLogEvent.APPOINTMENT_DAY_CLICK);
        // With multiSelect the tapped day becomes the selection and only that day is reloaded
        // without clearing shown state; otherwise the first listed day with an equal date has its
        // dates emptied and nothing is requested.
        if(multiSelect){
            selectedDay = date;
            loadTimeSlots(false);
        } else {
            List<VisitDayBase> days = sortOrder.days.getValue();
            if(days!=null && days.size()>0){
                for(VisitDayBase day : days) {
                    if(day.date.equals(date)){
                        day.dates.clear();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // Steps back one month: the cache and day selection are dropped so loadTimeSlots asks for
        // the whole month now held in fromDate.
        trackEvent(CalendarLogPaths.CalendarLogEvent.PREVIOUS_MONTH_CLICK);
        clearAppointments();
        this.selectedDay = null;
        calendar.add(Calendar.MONTH, -1);
        fromDate.setValue(calendar.getTime());
        // The comparison is exact Date equality, so the control is disabled only when the cursor
        // lands on minDate to the millisecond.
        if(calendar.getTime().equals(minDate)) {
            filterState.setPreviousEnabled(false);
        }
        loadTimeSlots(true);
    }

    @Override
    public final void showFilters() {
        // Flips the list or month presentation and reloads the current month with the cache
        // emptied.
        trackEvent(CalendarLogPaths.CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK);
        clearAppointments();
        toggleSortOrder();
        loadTimeSlots(true);
    }

    @Override
    public final void trackEvent(CalendarLogPaths.CalendarLogEvent event) {
        // The log source depends on editMode; a null or empty path from findLogPath means the
        // event is not logged at all.
        String path = hoursPreferences.findLogPath(editMode?
                CalendarLogPaths.AppointmentSource.OBNETEC_APPOINTMENT_EDIT:
                CalendarLogPaths.AppointmentSource.OBNETEC_APPOINTMENT,event);
        if (!TextUtils.isEmpty(path)) {
            BiLogger.logEventWithIds(path, String.valueOf(appointmentId), patientId);
        }
    }

    @Override
    public final void refresh() {
        // Logs through loadAppointments first; then status code 4 fires confirmEvent and any other
        // status, including none yet, fires closeEvent.
        loadAppointments();
        Integer statusCode = this.searchStatusCode.getValue();
        if (statusCode != null && statusCode.intValue() == 4) {
            confirmEvent.setValue(null);
        } else {
            closeEvent.setValue(null);
        }
    }

    @Override
    public final void onCleared() {
        // super.onCleared runs before the in-flight request is disposed.
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Builds and sends one slot request. clearDays is true for full reloads (month change, toggle,
     * time range, first start) and also hides the empty state; day picks pass false. The status
     * code goes back to 0 before each request.
     */
    public final void loadTimeSlots(boolean clearDays) {
        loadingVisible.setValue(true);
        if (clearDays) {
            emptyStateVisible.setValue(false);
            loadingVisible.setValue(true);
        }
        searchStatusCode.setValue(0);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        String day = null;
        String month = null;
        String time1 = null;
        String time2 = null;
        // Priority for the dates sent: a selected day sends its ISO date and its month as yyyyMM;
        // otherwise only a month is sent, from fromDate, then from initialDate; with neither, both
        // stay null.
        if(selectedDay!=null){
            day = FormatUtils.formatIsoDate(this.selectedDay);
            month = monthFormat.format(this.selectedDay);
        } else {
            if(fromDate.getValue()!=null) {
                month = monthFormat.format(fromDate.getValue());
            }
            else if (initialDate!=null) {
                month = monthFormat.format(this.initialDate);
            }
        }
        // Time bounds are sent as HHmm, so a range starting at 09:30 sends "0930"; with no current
        // range, or a null start or end, that bound is sent as null.
        if(currentTimeRange!=null) {
            SimpleDateFormat hourFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
            time1 = currentTimeRange.startDate ==null?null:hourFormat.format(currentTimeRange.startDate);
            time2 = currentTimeRange.endDate ==null?null:hourFormat.format(currentTimeRange.endDate);
        }
        // An empty subtitle is sent as "0"
        String subtitle = appointmentParams.getSubtitle();
        AppointmentApi api = appointmentService.appointmentApi;
        // Each call disposes the previous subscription before storing the new one, so onCleared
        // disposes the request still in flight. firstOrError keeps the first emission only; a
        // stream that completes empty goes to the error callback. The last argument is "2" in edit
        // mode and "1" otherwise.
        if (disposable != null) {
            disposable.dispose();
        }
        // month, day and the two time bounds are the values built above, and any of them may be
        // null here.
        disposable = api.client.createAppointment(appointmentId, patientId,
                appointmentParams.getBranchCode(), appointmentParams.getTitle(),
                subtitle == null || subtitle.isEmpty() ? "0" : subtitle,
                month, visitType.getCode(), null, null, null, day, time1, time2, null,
                (editMode ? "2" : "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(api.transformer)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 21),new CallbackDispatcher2(this, 21));
    }

    @Override
    public final void start() {
        // The first call starts the first full load and checks the patient age; the second call
        // only logs the find-appointments click; later calls do nothing.
        if (!started) {
            started = true;
            loadTimeSlots(true);
            // Only a visit type whose virtual flag is exactly "0" counts as non-virtual; a null
            // flag does not.
            boolean nonVirtualVisit = visitType.isVirtualVisit() != null && visitType.isVirtualVisit().equals("0");
            ConnectionStrength connectionStrength = sessionStore.getSession().type;
            // Age falls back to 18 when it cannot be read
            int age = 18;
            // Any failure here, whether a null authenticatedUser, missing info or an unparsable
            // age, leaves the age at its fallback, which never counts as under age.
            try {
                Objects.requireNonNull(authenticatedUser);
                age = Integer.parseInt(SignedInCustomer.info.getAge());
            } catch (Exception e) {
            }
            // With a WEAK connection only ages 12 to 17 count as under age, so a 10-year-old does
            // not; with any other connection every age below 18 does.
            boolean underAge = connectionStrength == ConnectionStrength.WEAK ? age >= 12 && age < 18 : age < 18;
            if (underAge && nonVirtualVisit) {
                // pendingEvent fires only for an under-age patient booking a non-virtual visit.
                pendingEvent.setValue(null);
            }
        } else if (!loadRequested) {
            loadRequested = true;
            trackFindAppointmentsClick(false, editMode, appointmentId, patientId);
        }
    }

    @Override
    public final void resetFilters() {
        // Steps forward one month, always re-enabling the previous-month control, then reloads the
        // whole month.
        trackEvent(CalendarLogPaths.CalendarLogEvent.NEXT_MONTH_CLICK);
        clearAppointments();
        this.selectedDay = null;
        calendar.add(Calendar.MONTH, 1);
        fromDate.setValue(calendar.getTime());
        filterState.setPreviousEnabled(true);
        loadTimeSlots(true);
    }

    @Override
    public final void onEndDateSelected(Date date) {
        // Selects the tapped calendar date and requests only that day, keeping the shown state.
        trackEvent(CalendarLogPaths.CalendarLogEvent.CALENDAR_DATE_SELECTED);
        selectedDay = date;
        loadTimeSlots(false);
    }

    @Override
    public final void onHoursIndexSelected(int hoursIndex) {
        // A new time range drops the cache and the day selection, so the reload covers the whole
        // month within the new hours.
        clearAppointments();
        this.selectedDay = null;
        this.currentTimeRange = this.timeRanges.get(hoursIndex);
        this.selectedTimeRange.setValue(currentTimeRange);
        loadTimeSlots(true);
    }

    /**
     * Empties the cache only; the LiveData fields keep their values until the next result arrives.
     */
    public final void clearAppointments() {
        appointmentsByDate.clear();
    }

    /**
     * Holds every constructor argument so ViewModelProvider can build the view model with them.
     */
    public static final class CalendarAppointmentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final String patientId;
        public final int appointmentId;
        public final VisitType visitType;
        public final AppointmentParams appointmentParams;
        public final AppointmentService appointmentService;
        public final ErrorManager manager;
        public final ErrorMapper mapper;
        public final ResourceHelper resourceHelper;
        public final Date initialDate;
        public final boolean editMode;
        public final CalendarLogPaths calendarLogPaths;
        public final GetAuthenticatedUser authenticatedUser;
        public final JuniperSessionStore sessionStore;
        public final String token;
        public final FeatureToggleChecker featureToggleChecker;

        public CalendarAppointmentViewModelFactory(int appointmentId,
                                                   String patientId, VisitType visitType,
                                                   AppointmentParams appointmentParams,
                                                   AppointmentService appointmentService,
                                                   ResourceHelper resourceHelper,
                                                   ErrorManager manager,
                                                   ErrorMapper mapper,
                                                   Date initialDate,
                                                   boolean editMode,
                                                   CalendarLogPaths logPaths,
                                                   GetAuthenticatedUser authenticatedUser,
                                                   JuniperSessionStore sessionStore,
                                                   String token,
                                                   FeatureToggleChecker featureToggleChecker) {
            this.visitType = visitType;
            this.appointmentParams = appointmentParams;
            this.appointmentId = appointmentId;
            this.patientId = patientId;
            this.appointmentService = appointmentService;
            this.resourceHelper=resourceHelper;
            this.manager = manager;
            this.mapper = mapper;
            this.initialDate = initialDate;
            this.editMode = editMode;
            this.calendarLogPaths = logPaths;
            this.authenticatedUser = authenticatedUser;
            this.sessionStore = sessionStore;
            this.token = token;
            this.featureToggleChecker=featureToggleChecker;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted; the instance is always this view model, cast unchecked
            // to T.
            return (T) new CalendarAppointmentViewModel(appointmentId,
                    patientId, visitType, appointmentParams,
                    appointmentService,
                    resourceHelper, manager,mapper, initialDate, editMode,calendarLogPaths,authenticatedUser,sessionStore,token,featureToggleChecker);
        }
    }
}
