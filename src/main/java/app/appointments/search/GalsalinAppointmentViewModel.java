/*
 * Shows appointment days that arrive with a step of a multi-step flow and lets the user move
 * between months by asking the repository for the next step. start maps the step's days into days,
 * selects the first one and shows only that day. showFilters switches between that single day and
 * all days, and day taps change selectedDate without a network call. onStop and resetFilters shift
 * fromDate by a month and call loadMonth, which sends a request only when the month lies within
 * the step's first and last months. calendar keeps the month that start opened on, so returning to
 * it disables the previous-month control.
 */
package app.appointments.search;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.callbacks2.CallbackDispatcher;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.consumer.ActionConsumer;
import app.juniper.JuniperSessionStore;
import app.galsalin.GalsalinRepository;

import io.reactivex.disposables.Disposable;

import com.renletix.obnetec.api.model.galsalin.AppointmentStep;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import mapping.galsalin.GalsalinDayMapper;

import io.reactivex.schedulers.Schedulers;

import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import evvatro.VisitDayBase;

import calendar.CalendarDay;
import calendarmodel.CalendarSelection;

import io.reactivex.internal.disposables.DisposableHelper;

public final class GalsalinAppointmentViewModel extends AppointmentSearchPresenter {

    /**
     * Index of the day selected and shown when start runs.
     */
    public static final int defaultIndex = 0;
    public Disposable disposable;
    public GalsalinRepository galsalinRepository;
    public int appointmentId;
    /**
     * stepId and requestKey go into each step request built by loadMonth.
     */
    public String stepId;
    public String patientId;
    public AppointmentStep appointmentStep;
    public boolean editMode;
    public String requestKey;
    /**
     * Month shown when start ran; onStop compares the new fromDate with it to disable the
     * previous-month control.
     */
    public Calendar calendar;
    /**
     * Mapped days of the step; empty until start finds days.
     */
    public ArrayList<VisitDayBase> days;
    public GalsalinDayMapper searchRepository;
    /** Whether only the entity's own day is listed after a step result; false lists all days. */
    public final MutableLiveData<Boolean> optionsShown = new MutableLiveData<>(Boolean.FALSE);

    public GalsalinAppointmentViewModel(ResourceHelper resourceHelper, GalsalinRepository galsalinRepository,
                                      int appointmentId, String patientId,
                                      AppointmentStep appointmentStep, String stepId,
                                      ErrorManager errorManager,
                                      ErrorMapper errorMapper, boolean editMode,
                                      CalendarLogPaths logPaths,
                                      GetAuthenticatedUser authenticatedUser,
                                      JuniperSessionStore sessionStore) {
        super(appointmentId, patientId, resourceHelper, logPaths,authenticatedUser,sessionStore,errorManager,errorMapper);
        this.galsalinRepository = galsalinRepository;
        this.appointmentId = appointmentId;
        this.patientId = patientId;
        this.appointmentStep = appointmentStep;
        this.stepId = stepId;
        this.editMode = editMode;
        this.requestKey = "YOUR_REQUEST_KEY";
        this.days = new ArrayList<>();
        this.searchRepository = new GalsalinDayMapper();

    }

    @Override
    public final void onStartDateSelected(Date date) {
        trackEvent(CalendarLogPaths.CalendarLogEvent.APPOINTMENT_HOUR_CLICK);
        // Publishes the tapped hour's date as toDate without requesting anything.
        toDate.setValue(date);
    }

    @Override
    public final void updateDateSelection(Date date, boolean multiSelect) {
        trackEvent(CalendarLogPaths.CalendarLogEvent.APPOINTMENT_DAY_CLICK);
        // multiSelect is not used here; the tapped date only becomes the selection, and the shown
        // days stay as they are.
        selectDate(date);
    }

    @Override
    public final void onStop() {
        trackEvent(CalendarLogPaths.CalendarLogEvent.PREVIOUS_MONTH_CLICK);
        // fromDate must already hold a value, which updateSelection provides on a start that found
        // days.
        Calendar currentValue = Calendar.getInstance();
        currentValue.setTime(fromDate.getValue());
        currentValue.add(Calendar.MONTH, -1);
        // loadMonth sets fromDate first, so the comparison below sees the new month even when
        // loadMonth sends nothing.
        loadMonth(currentValue.getTime());

        Calendar fromDate = Calendar.getInstance();
        fromDate.setTime(this.fromDate.getValue());
        // Only year and month are compared, so any day within the start month disables the
        // previous-month control.
        boolean currentMonth = calendar.get(Calendar.YEAR) == fromDate.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == fromDate.get(Calendar.MONTH);
        if(currentMonth){
            filterState.setPreviousEnabled(false);
        }
    }

    @Override
    public final void showFilters() {
        trackEvent(CalendarLogPaths.CalendarLogEvent.PRESENT_LIST_OR_MONTH_CLICK);
        toggleSortOrder();
        // After the toggle, a true order shows only the day matching selectedDate and redraws the
        // calendar selection; false shows every mapped day.
        Boolean ascOrder = this.ascendingOrder.getValue();
        if(ascOrder){
            VisitDayBase day = findDay(selectedDate);
            sortOrder.updateDays(Arrays.asList(day));
            updateSelection();
        } else {
            sortOrder.updateDays(days);
        }
    }

    @Override
    public final void trackEvent(CalendarLogPaths.CalendarLogEvent event) {
        String path = hoursPreferences.findLogPath(editMode ?
                CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT_EDIT:
                CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT, event);
        if (!TextUtils.isEmpty(path)) {
            BiLogger.logEventWithIds(path, String.valueOf(appointmentId),patientId);
        }
    }

    @Override
    public final void loadAppointments() {
        trackEvent(CalendarLogPaths.CalendarLogEvent.SUMMON_ANOTHER_APPOINTMENT_CLICK);
    }

    @Override
    public final void refresh() {
        loadAppointments();
        closeEvent.setValue(null);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns the first day whose date equals the argument to the millisecond, or null when none
     * does.
     */
    public final VisitDayBase findDay(Date date){
        VisitDayBase target = null;
        for(VisitDayBase day : days){
            if(day.date.equals(date)){
                target = day;
                break;
            }
        }
        return target;
    }

    /**
     * Returns the first day with the given name, or null when none has it.
     */
    public final VisitDayBase findDayItem(String name) {
        for (VisitDayBase day : days) {
            if (day.name != null && day.name.equals(name)) {
                return day;
            }
        }
        return null;
    }

    /**
     * Sets fromDate to date before the range check, then requests the step for that month only
     * when date lies between the first day of the step's first month and the last day of its last
     * month, both ends included.
     */
    public final void loadMonth(Date date) {
        fromDate.setValue(date);
        Calendar first = Calendar.getInstance();
        first.setTime(FormatUtils.parseDate(appointmentStep.getAppointment().getFirstMonth(), "yyyyMM"));
        first.set(Calendar.DAY_OF_MONTH,first.getActualMinimum(Calendar.DAY_OF_MONTH));
        // firstDate is captured here, at the start of the first month, so later changes to first
        // do not move the lower bound.
        Date firstDate = first.getTime();
        Date lastDate = FormatUtils.parseDate(appointmentStep.getAppointment().getLastMonth(), "yyyyMM");
        Calendar last = Calendar.getInstance();
        last.setTime(lastDate);
        // The upper bound is the last day of the last month, so for a 30-day month the day is set
        // to 30.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        first.set(Calendar.DAY_OF_MONTH,first.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date currentDate = last.getTime();
        if ((firstDate.before(date) || firstDate.equals(date)) && (date.before(currentDate) || date.equals(currentDate))) {
            // The month is sent as yyyyMM together with stepId and requestKey.
            String dateParam = FormatUtils.formatDateHebrew(date, "yyyyMM");
            loadingVisible.setValue(true);
            NextDialogStepRequestBody body
                    = new NextDialogStepRequestBody(stepId, requestKey, dateParam);
            // Each call disposes and replaces the stored subscription, so onCleared disposes only
            // the latest one.
            if (disposable != null) {
                disposable.dispose();
            }
            // Work runs on the computation scheduler; success goes to CallbackDispatcher and
            // failure to ActionConsumer, both on the main thread.
            disposable = galsalinRepository.getNextDialogStep(appointmentId, patientId, body)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(this, 20),
                            new ActionConsumer(this, 22));
        } else {
            // Outside the range nothing is sent; status code 2 is set and the empty-state flag is
            // set to false.
            emptyStateVisible.setValue(false);
            searchStatusCode.setValue(2);
        }
    }

    @Override
    public final void start() {
        // Each call maps the step's days again and resets the selection; the find click is logged
        // on every call, with true as its first flag.
        ArrayList daysModel = appointmentStep.getAppointment().getDays();
        filterState.setPreviousEnabled(true);
        sortOrder.mode = 1;
        // With days, the first one is selected and the list shows only it, through a subList view
        // backed by days.
        if (!daysModel.isEmpty()) {
            this.days = (ArrayList<VisitDayBase>) searchRepository.map(daysModel);
            selectDate(this.days.get(defaultIndex).date);
            sortOrder.updateDays(this.days.subList(defaultIndex, defaultIndex+1));
            // updateSelection runs before calendar is set because it fills fromDate when still
            // null, which calendar.setTime reads.
            updateSelection();
            calendar = Calendar.getInstance();
            calendar.setTime(fromDate.getValue());
            // The previous-month control ends disabled in both branches.
            filterState.setPreviousEnabled(false);
            searchStatusCode.setValue(0);
            emptyStateVisible.setValue(true);
        } else {
            // No days: status code 2 and the empty-state flag false, with no selection and no
            // calendar month.
            filterState.setPreviousEnabled(false);
            emptyStateVisible.setValue(false);
            searchStatusCode.setValue(2);
        }
        trackFindAppointmentsClick(true, editMode, appointmentId, patientId);
    }

    @Override
    public final void resetFilters() {
        trackEvent(CalendarLogPaths.CalendarLogEvent.NEXT_MONTH_CLICK);
        // Moves one month ahead of fromDate; the previous-month control is enabled after loadMonth
        // even when the month is out of range and nothing was sent.
        Calendar currentValue = Calendar.getInstance();
        currentValue.setTime(fromDate.getValue());
        currentValue.add(Calendar.MONTH, 1);
        loadMonth(currentValue.getTime());
        filterState.setPreviousEnabled(true);

    }

    /**
     * Builds the calendar selection from selectedDate: its year and zero-based month, today's day
     * of month as highlight only when selectedDate is in the current real month (else 0), the
     * selected day of month, and a CalendarDay day value per mapped day in list order.
     */
    public final void updateSelection(){
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int today = now.get(Calendar.DAY_OF_MONTH);
        now.setTime(selectedDate);
        int selectedYear = now.get(Calendar.YEAR);
        int selectedMonth = now.get(Calendar.MONTH);
        int selectedDay = now.get(Calendar.DAY_OF_MONTH);
        // The first selection also seeds fromDate, which month navigation reads.
        if(fromDate.getValue()==null){
            fromDate.setValue(selectedDate);
        }
        // If today is the 14th and selectedDate lies in this month, 14 is highlighted; in any
        // other month the highlight is 0.
        int hightlight = (selectedYear==year && selectedMonth==month)?today:0;
        int[] gradientDays = new int[days.size()];
        for(int i=0;i<days.size();i++){
            gradientDays[i] = CalendarDay.of(days.get(i).date).getDay();
        }
        analyticsTracker.selection.setValue(new CalendarSelection(selectedYear,selectedMonth,hightlight, selectedDay,gradientDays));
    }

    @Override
    public final void onEndDateSelected(Date date) {
        trackEvent(CalendarLogPaths.CalendarLogEvent.CALENDAR_DATE_SELECTED);
        // Selects the tapped date and shows only the matching day, without a network call.
        selectDate(date);
        VisitDayBase day = findDay(date);
        sortOrder.updateDays(Arrays.asList(day));
    }

    /**
     * Keeps sortOrder.selectedDate equal to selectedDate.
     */
    public final void selectDate(Date date) {
        this.selectedDate = date;
        sortOrder.selectedDate = this.selectedDate;
    }

    @Override
    public final void onHoursIndexSelected(int hoursIndex) {

    }

    /**
     * Holds every constructor argument so ViewModelProvider can build the view model with them.
     */
    public final static class GalsalinAppointmentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final GalsalinRepository galsalinRepository;
        public final int appointmentId;
        public final ResourceHelper resourceHelper;
        public final String patientId;
        public final AppointmentStep appointmentStep;
        public final String stepId;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final boolean editMode;
        public final CalendarLogPaths calendarLogPaths;
        public final GetAuthenticatedUser authenticatedUser;
        public final JuniperSessionStore sessionStore;

        public GalsalinAppointmentViewModelFactory(ResourceHelper resourceHelper, GalsalinRepository galsalinRepository,
                                                int appointmentId, String patientId,
                                                AppointmentStep appointmentStep, String stepId,
                                                ErrorManager errorManager, ErrorMapper errorMapper, boolean editMode,
                                                CalendarLogPaths calendarLogPaths,
                                                GetAuthenticatedUser authenticatedUser,
                                                JuniperSessionStore sessionStore) {
            this.resourceHelper = resourceHelper;
            this.galsalinRepository = galsalinRepository;
            this.appointmentId = appointmentId;
            this.patientId = patientId;
            this.appointmentStep = appointmentStep;
            this.stepId = stepId;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.editMode = editMode;
            this.calendarLogPaths = calendarLogPaths;
            this.authenticatedUser = authenticatedUser;
            this.sessionStore = sessionStore;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted; the instance is always this view model, cast unchecked
            // to T.
            return (T) new GalsalinAppointmentViewModel(resourceHelper,
                    galsalinRepository, appointmentId, patientId,
                    appointmentStep, stepId, errorManager, errorMapper, editMode,calendarLogPaths,authenticatedUser,sessionStore);
        }
    }

}
