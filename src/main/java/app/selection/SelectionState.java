package app.selection;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The choices a single-selection list shows (the appointment search's time slots). The presenter
 * publishes them once; the list observes them and records the row the user picks.
 */
public final class SelectionState {
    public final MutableLiveData<List<SelectionItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
}
