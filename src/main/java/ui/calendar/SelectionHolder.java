package ui.calendar;

import androidx.lifecycle.MutableLiveData;

import model.CalendarSelection;

public final class SelectionHolder {

    /**
     * Observers get each new selection that is set or posted here.
     */
    public MutableLiveData<CalendarSelection> selection = new MutableLiveData<>();

}
