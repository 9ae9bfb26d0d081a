/*
 * Holds the picked time text and a picked flag, both unset at first.
 */
package app.timepicker;

import androidx.lifecycle.MutableLiveData;

public final class TimeSelectionState {
    public MutableLiveData<String> timeText = new MutableLiveData<>();
    public MutableLiveData<Boolean> timeSelected = new MutableLiveData<>();
}
