package app.buttons;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * State of a ButtonListMvvm: the row titles, the per-row start and end icon ids, the selected row
 * and the row last removed. The view observes each value once bindViewModel has run.
 */
public final class ButtonListState {
    public final MutableLiveData<List<String>> names = new MutableLiveData<>();
    public final MutableLiveData<List<Integer>> iconResIds = new MutableLiveData<>();
    public final MutableLiveData<List<Integer>> endIconResIds = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public final MutableLiveData<Integer> removedIndex = new MutableLiveData<>();

    public final void setNames(List<String> names) {
        this.names.setValue(names);
    }
}
