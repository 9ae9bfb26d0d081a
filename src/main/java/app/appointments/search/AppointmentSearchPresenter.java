/*
 * Base view model for appointment search: it exposes LiveData fields and one-shot events through
 * the contract's getters, builds the four hour filters, and turns clicks into events and analytics
 * calls. The constructor fills timeRanges and the matching timeSlots items in one order (anytime,
 * morning, noon, evening), and mapIndexToHoursPreference reads a selected index against that same
 * order. toggleSortOrder keeps ascendingOrder and sortOrder.kind in step. Loading appointments and
 * sending tracking events are left to subclasses through loadAppointments and trackEvent, which
 * refresh and onHoursPreferenceSelected call.
 */
package app.appointments.search;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;

import app.appointment6.Appointment;
import app.filter.AppointmentFilter;
import app.appointments.tracking.CalendarLogPaths;
import app.appointments3.AppointmentDateRange;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import familymembers2.GetAuthenticatedUser;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;
import app.selection.SelectionItem;
import app.selection.SelectionState;
import app.ui.base.BaseViewModel;
import app.ui.selectorbinding.SelectorStateHolder;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import livedata.SingleLiveEvent2;
import org.jetbrains.annotations.NotNull;
import ui.calendar.SelectionHolder;
import evvatro.EvvaTroViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Base view model for searching available appointments by date and hour range.
 */
public abstract class AppointmentSearchPresenter extends BaseViewModel implements AppointmentSearchContract {

    /**
     * Within this class only onServiceSelected sets it true and only dismissWarning sets it false.
     */
    public MutableLiveData<Boolean> warningVisible;
    /**
     * Starts true in the constructor; toggleSortOrder flips it and mirrors the result into
     * sortOrder.kind.
     */
    public MutableLiveData<Boolean> ascendingOrder;

    public MutableLiveData<Date> fromDate;
    public MutableLiveData<Date> toDate;

    public MutableLiveData<Boolean> loadingVisible;
    public SingleLiveEvent2<Void> openHelpEvent;
    public SingleLiveEvent2<Void> closeEvent;
    public SingleLiveEvent2<Void> confirmEvent;
    public SingleLiveEvent2<Void> backEvent;
    public MutableLiveData<AppointmentDateRange> selectedTimeRange;
    public MutableLiveData<Appointment> errorMessage;
    public MutableLiveData<Integer> searchStatusCode;
    public MutableLiveData<Boolean> searchEnabled;
    public MutableLiveData<Boolean> emptyStateVisible;
    /**
     * Four entries built in the constructor; index 0 is the anytime range with every date null,
     * and each index matches the same position in timeSlots items and in
     * mapIndexToHoursPreference.
     */
    public ArrayList<AppointmentDateRange> timeRanges;
    /**
     * Sent as a string with the confirm analytics event, together with entityId.
     */
    public final int memberIdCode;
    public final String entityId;
    public GetAuthenticatedUser appointmentConfig;
    public CalendarLogPaths hoursPreferences;
    public Date selectedDate;
    public AppointmentDateRange currentTimeRange;
    public AppointmentFilter appointmentFilter;
    public JuniperSessionStore profileProvider;
    public ResourceHelper resourceProvider;

    public SelectorStateHolder filterState;
    public EvvaTroViewModel sortOrder;
    public SelectionHolder analyticsTracker;
    public SelectionState timeSlots;

    public AppointmentSearchPresenter(final int memberIdCode, final String entityId,
                                      @NotNull ResourceHelper resourceProvider, @NotNull CalendarLogPaths hoursPreferences,
                                      @NotNull GetAuthenticatedUser appointmentConfig, @NotNull JuniperSessionStore profileProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.memberIdCode = memberIdCode;
        this.entityId = entityId;
        this.resourceProvider = resourceProvider;
        this.hoursPreferences = hoursPreferences;
        this.appointmentConfig = appointmentConfig;
        this.profileProvider = profileProvider;

        // A new MutableLiveData holds no value, so every LiveData here starts empty except
        // ascendingOrder, which is set below.
        warningVisible = new MutableLiveData<>();
        ascendingOrder = new MutableLiveData<>();
        fromDate = new MutableLiveData<>();
        loadingVisible = new MutableLiveData<>();
        new SingleLiveEvent2<>();
        emptyStateVisible = new MutableLiveData<>();
        searchStatusCode = new MutableLiveData<>();
        selectedTimeRange = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        toDate = new MutableLiveData<>();
        searchEnabled = new MutableLiveData<>();
        openHelpEvent = new SingleLiveEvent2<>();
        closeEvent = new SingleLiveEvent2<>();
        confirmEvent = new SingleLiveEvent2<>();
        backEvent = new SingleLiveEvent2<>();
        filterState = new SelectorStateHolder();
        analyticsTracker = new SelectionHolder();

        // Starts ascending so the Boolean and sortOrder.kind agree before any toggle.
        ascendingOrder.setValue(true);
        sortOrder = new EvvaTroViewModel();
        // 1 = ascending, 2 = descending
        sortOrder.kind = 1;
        timeSlots = new SelectionState();
        // Each Calendar starts at the current moment, so the ranges carry today's date and the
        // current seconds and milliseconds; only hour and minute are overwritten below.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        Calendar reminderTime = Calendar.getInstance();
        Calendar cancelTime = Calendar.getInstance();

        startTime.set(Calendar.MINUTE, 0);
        // End minutes are 59 while the others are 0, so morning ends at 11:59 and noon at 15:59,
        // whereas the fourth date of each range lands on the next full hour, 12:00 or 16:00.
        endTime.set(Calendar.MINUTE, 59);
        reminderTime.set(Calendar.MINUTE, 0);
        cancelTime.set(Calendar.MINUTE, 0);
        timeRanges = new ArrayList<>(4);
        // The anytime range has no dates at all, which later gives it an empty label.
        timeRanges.add(new AppointmentDateRange(null, null, null, null, resourceProvider.getString(R.string.apt_hour_filter_anytime)));

        startTime.set(Calendar.HOUR_OF_DAY, 6);
        endTime.set(Calendar.HOUR_OF_DAY, 11);
        reminderTime.set(Calendar.HOUR_OF_DAY, 6);
        cancelTime.set(Calendar.HOUR_OF_DAY, 12);
        // getTime returns a new Date each call, so reusing the same Calendars for the next range
        // leaves this entry's dates unchanged.
        timeRanges.add(new AppointmentDateRange(startTime.getTime(), endTime.getTime(), reminderTime.getTime(), cancelTime.getTime(), resourceProvider.getString(R.string.apt_hour_filter_morning)));

        startTime.set(Calendar.HOUR_OF_DAY, 12);
        endTime.set(Calendar.HOUR_OF_DAY, 15);
        reminderTime.set(Calendar.HOUR_OF_DAY, 12);
        cancelTime.set(Calendar.HOUR_OF_DAY, 16);
        timeRanges.add(new AppointmentDateRange(startTime.getTime(), endTime.getTime(), reminderTime.getTime(), cancelTime.getTime(), resourceProvider.getString(R.string.apt_hour_filter_noon)));

        startTime.set(Calendar.HOUR_OF_DAY, 16);
        reminderTime.set(Calendar.HOUR_OF_DAY, 16);
        // Evening has no end and no fourth date; only startTime and reminderTime move to 16:00,
        // and the 15:59 left in endTime is not used.
        timeRanges.add(new AppointmentDateRange(startTime.getTime(), null, reminderTime.getTime(), null, resourceProvider.getString(R.string.apt_hour_filter_evening)));

        ArrayList<SelectionItem> originalHourSlotList = new ArrayList<>(4);
        // Builds each item's secondary text from the formatted start and end. Both present give
        // the start followed by the until string for the end, a start alone gives the from string,
        // an end alone gives the until string, and neither gives an empty string.
        for (AppointmentDateRange timeRange : timeRanges) {
            ResourceHelper resources = this.resourceProvider;
            Date labelStart = timeRange.startDate;
            String endText = null;
            String startText;
            if (labelStart != null) {
                startText = FormatUtils.formatTime(labelStart.getTime());
            } else {
                startText = null;
            }
            Date labelEnd = timeRange.endDate;
            if (labelEnd != null) {
                endText = FormatUtils.formatTime(labelEnd.getTime());
            }
            // For example, morning yields its formatted 06:00, a space, then apt_hour_filter_until
            // filled with 11:59; evening yields apt_hour_filter_from filled with 16:00; anytime
            // yields "".
            String dayTimeMessage = startText != null && endText != null ? startText + " " + resources.getStringFormatted(R.string.apt_hour_filter_until, endText)
                    : startText != null ? resources.getStringFormatted(R.string.apt_hour_filter_from, startText)
                    : endText != null ? resources.getStringFormatted(R.string.apt_hour_filter_until, endText) : "";
            originalHourSlotList.add(new SelectionItem(timeRange.description, dayTimeMessage));
        }
        // Published once, in the same order as timeRanges, so a selected item index also indexes
        // timeRanges.
        timeSlots.items.setValue(originalHourSlotList);
    }

    @Override
    public final void onConfirmClicked() {
        // Logs with the member code and entity id before firing confirmEvent; the event carries
        // null because only its firing matters.
        BiLogger.logEventWithIds("1671:2424:7816:7817:1611", String.valueOf(this.memberIdCode), this.entityId);
        confirmEvent.setValue(null);
    }

    @Override
    public final void onBackClicked() {
        backEvent.setValue(null);
    }

    @Override
    public final void onServiceSelected(@NotNull String serviceCode) {
        // A missing signed-in customer is handled as a technical error that exits the activity;
        // otherwise the age is parsed from its string form.
        CustomerInfo customerDetails = SignedInCustomer.info;
        if (customerDetails != null) {
            int age = Integer.parseInt(customerDetails.getAge());
            ConnectionStrength connectionStrength = profileProvider.getSession().type;

            // Shown only for service 90797 and customers under 18, and then only on a STRONG
            // connection, or on a WEAK one when older than 12. Age 15 on WEAK shows it, age 10 on
            // WEAK does not, and age 10 on STRONG does. Any other ConnectionStrength never shows
            // it. A non-matching call leaves an earlier true in place.
            if (serviceCode.equals("90797")
                    && age < 18
                    && ((connectionStrength == ConnectionStrength.STRONG) || (connectionStrength == ConnectionStrength.WEAK && age > 12))) {
                warningVisible.setValue(true);
            }

        } else {
            handleError(new TechnicalException("customerInfo = null"), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    /**
     * Chooses a screen code and reports it as the current screen, using its memberIdCode and
     * entityId parameters, which shadow the fields of the same names.
     */
    public final void trackFindAppointmentsClick(final boolean isGalsalin, boolean fromEditAppointmentFlow, int memberIdCode, String entityId) {
        ScreenCode screenCode;

        // Null when no status has been posted yet, which falls through to the flag checks.
        final Integer searchStatusCode = this.searchStatusCode.getValue();
        // Status codes 3 and 4 take precedence over both the isGalsalin and fromEditAppointmentFlow
        // flags.
        if (searchStatusCode != null && (searchStatusCode == 3 || searchStatusCode == 4)) {
            screenCode = ScreenCode.APPOINTMENTS_NO_APPOINTMENTS_AVAILABLE;
        } else if (isGalsalin) {
            if (fromEditAppointmentFlow) {
                screenCode = ScreenCode.EDIT_APPOINTMENTS_GALSALIN_FIND_APPOINTMENT;
            } else {
                screenCode = ScreenCode.APPOINTMENTS_GALSALIN_FIND_APPOINTMENT;
            }
        } else {
            if (fromEditAppointmentFlow) {
                screenCode = ScreenCode.EDIT_APPOINTMENT_IN_FIND_AVAILABLE_APPOINTMENTS;
            } else {
                screenCode = ScreenCode.APPOINTMENTS_FIND_AVAILABLE_APPOINTMENTS;
            }
        }

        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                screenCode, String.valueOf(memberIdCode), entityId);

    }

    /**
     * Flips ascendingOrder and sets sortOrder.kind to match: true becomes false with kind 2, and
     * false becomes true with kind 1.
     */
    public final void toggleSortOrder() {
        if (ascendingOrder.getValue() != null) {
            boolean ascending = !ascendingOrder.getValue();
            this.ascendingOrder.setValue(ascending);
            if (ascending) {
                sortOrder.kind = 1;
            } else {
                sortOrder.kind = 2;
            }
        } else {
            // With no value yet it only sets true and leaves sortOrder.kind as it was.
            this.ascendingOrder.setValue(true);
        }
    }

    @Override
    public final CalendarLogPaths.CalendarLogEvent mapIndexToHoursPreference(int index) {
        // Index 0, any negative index and any index above 3 all fall to the all-day event,
        // matching the anytime entry at position 0 of timeRanges.
        switch (index) {
            case 1:
                return CalendarLogPaths.CalendarLogEvent.HOURS_PREFERENCES_MORNING_CLICK;
            case 2:
                return CalendarLogPaths.CalendarLogEvent.HOURS_PREFERENCES_NOON_CLICK;
            case 3:
                return CalendarLogPaths.CalendarLogEvent.HOURS_PREFERENCES_EVENING_CLICK;
            default:
                return CalendarLogPaths.CalendarLogEvent.HOURS_PREFERENCES_ALL_DAY_CLICK;
        }
    }

    @NotNull
    @Override
    public final SingleLiveEvent2<Void> getBackEvent() {
        return backEvent;
    }

    @NotNull
    @Override
    public final SingleLiveEvent2<Void> getOpenHelpEvent() {
        return openHelpEvent;
    }

    @NotNull
    @Override
    public final SingleLiveEvent2<Void> getConfirmEvent() {
        return confirmEvent;
    }

    @NotNull
    @Override
    public final MutableLiveData<Boolean> getEmptyStateVisible() {
        return emptyStateVisible;
    }

    @Override
    public final SelectorStateHolder getFilterState() {
        return filterState;
    }

    @NotNull
    @Override
    public final SingleLiveEvent2<Void> getCloseEvent() {
        return closeEvent;
    }

    @Override
    public final void dismissWarning() {
        // Sets false rather than leaving the value empty, so observers receive an explicit hide.
        warningVisible.setValue(false);
    }

    @Override
    public final MutableLiveData<Appointment> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final MutableLiveData<Boolean> getWarningVisible() {
        return warningVisible;
    }

    @Override
    public final MutableLiveData<Boolean> getSearchEnabled() {
        return searchEnabled;
    }

    @Override
    public final MutableLiveData<Boolean> getAscendingOrder() {
        return ascendingOrder;
    }

    @Override
    public final MutableLiveData<Boolean> getLoadingVisible() {
        return loadingVisible;
    }

    @Override
    public final EvvaTroViewModel getSortOrder() {
        return sortOrder;
    }

    @Override
    public final MutableLiveData<Integer> getSearchStatusCode() {
        return searchStatusCode;
    }

    @Override
    public void refresh() {
        // Reloads through loadAppointments, which this abstract class leaves to its subclass.
        this.loadAppointments();
    }

    @Override
    public final SelectionHolder getAnalyticsTracker() {
        return this.analyticsTracker;
    }

    @Override
    public final SelectionState getTimeSlots() {
        return timeSlots;
    }

    @Override
    public final MutableLiveData<Date> getToDate() {
        return this.toDate;
    }

    @Override
    public final MutableLiveData<AppointmentDateRange> getSelectedTimeRange() {
        return selectedTimeRange;
    }

    @Override
    public final MutableLiveData<Date> getFromDate() {
        return this.fromDate;
    }

    @Override
    public final void onHoursPreferenceSelected(CalendarLogPaths.CalendarLogEvent hoursPreference) {
        // Only forwards to trackEvent; it changes no selected range or filter.
        trackEvent(hoursPreference);
    }
}
