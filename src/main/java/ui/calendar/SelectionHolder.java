/*
 * Holds the current calendar selection in LiveData that observers can watch.
 */
package ui.calendar;

import androidx.lifecycle.MutableLiveData;

import calendarmodel.CalendarSelection;

public final class SelectionHolder {

    public MutableLiveData<CalendarSelection> selection = new MutableLiveData<>();

}
