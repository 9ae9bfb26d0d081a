/*
 * Declares what the appointment search screen needs from its view model. It offers one-shot events
 * for back, help, confirm and close, and LiveData for dates, sort order, loading, warning, empty
 * state and search status. It also declares commands for loading, filters, date and hour
 * selection, and analytics. Two default methods route extra buttons through existing handlers, so
 * implementers supply only onBackClicked and onConfirmClicked for them. mapIndexToHoursPreference
 * turns a selected hour index into a value of the event type that onHoursPreferenceSelected and
 * trackEvent take.
 */
package app.appointments.search;

import androidx.lifecycle.MutableLiveData;

import app.appointment6.Appointment;
import app.appointments.tracking.CalendarLogPaths;
import app.appointments3.AppointmentDateRange;
import app.selection.SelectionState;
import app.ui.selectorbinding.SelectorStateHolder;
import livedata.SingleLiveEvent2;
import org.jetbrains.annotations.NotNull;
import ui.calendar.SelectionHolder;
import evvatro.EvvaTroViewModel;

import java.util.Date;

/**
 * Contract of the appointment search view model.
 */
public interface AppointmentSearchContract {

    SingleLiveEvent2<Void> getBackEvent();

    SingleLiveEvent2<Void> getOpenHelpEvent();

    SingleLiveEvent2<Void> getConfirmEvent();

    SingleLiveEvent2<Void> getCloseEvent();


    void loadAppointments();

    void start();

    void onServiceSelected(@NotNull String serviceCode);

    void refresh();

    void onStop();

    void resetFilters();

    void onHoursPreferenceSelected(CalendarLogPaths.CalendarLogEvent hoursPreference);

    void trackEvent(CalendarLogPaths.CalendarLogEvent event);

    void onConfirmClicked();

    void onBackClicked();

    /** The time-selection screen's cancel button. */
    default void onDetailsButtonClick() {
        // Delegates, so any back handling an implementation adds also runs for cancel; in
        // AppointmentSearchPresenter this fires backEvent.
        onBackClicked();
    }

    /** The time-selection card's continue ("go to summary") button. */
    default void onCreditCheckClick() {
        // Shares confirm handling, so in AppointmentSearchPresenter the continue button logs the
        // same analytics event and fires the same confirmEvent.
        onConfirmClicked();
    }

    void showFilters();

    void onStartDateSelected(Date date);

    void onEndDateSelected(Date date);

    void onHoursIndexSelected(int index);

    CalendarLogPaths.CalendarLogEvent mapIndexToHoursPreference(int index);

    void dismissWarning();

    MutableLiveData<Boolean> getSearchEnabled();

    MutableLiveData<Boolean> getAscendingOrder();

    void updateDateSelection(Date date, boolean isFromDate);

    MutableLiveData<Date> getFromDate();

    MutableLiveData<Date> getToDate();

    SelectionState getTimeSlots();

    EvvaTroViewModel getSortOrder();

    MutableLiveData<AppointmentDateRange> getSelectedTimeRange();

    MutableLiveData<Boolean> getEmptyStateVisible();

    MutableLiveData<Integer> getSearchStatusCode();

    SelectorStateHolder getFilterState();

    MutableLiveData<Appointment> getErrorMessage();

    MutableLiveData<Boolean> getWarningVisible();

    SelectionHolder getAnalyticsTracker();

    MutableLiveData<Boolean> getLoadingVisible();
}
