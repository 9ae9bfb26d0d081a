/*
 * Holds a checkable list's state as LiveData: the items, the selection flags and the select-all
 * row's visibility. The constructor publishes the items, counts the selected ones, and shows the
 * select-all row only when the list has more than one item and at least two of them are selected.
 */
package app.garlavik;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public final class GarlaVikViewModel {
    public MutableLiveData<List<CheckableItem>> items = new MutableLiveData<>();
    public CheckableItemClickListener selection;
    public ArrayList selectedItems = new ArrayList<>();
    public MutableLiveData<Boolean> selectAllEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> allChecked = new MutableLiveData<>();
    public MutableLiveData<Integer> selectAllVisibility = new MutableLiveData<>();
    public SingleLiveEvent<Void> selectionChanged = new SingleLiveEvent<>();
    public int selectedCount;

    /**
     * Starts from an empty list, so selectedCount is 0 and the select-all row is GONE.
     */
    public GarlaVikViewModel() {
        this(new ArrayList());
    }

    public GarlaVikViewModel(List<CheckableItem> list) {
        this.items.setValue(list);
        selectedCount = 0;
        // Reads back the value set just above; LiveData requires setValue to be called on the main
        // thread.
        for (CheckableItem item : this.items.getValue()) {
            if (item.selected) {
                selectedCount++;
            }
        }
        if (list.size() <= 1) {
            selectAllVisibility.setValue(View.GONE);
        } else {
            // remaining ends as the number of selected items. For example, 4 items with 2 selected
            // give 4 - 2 = 2, which shows the row, while 1 selected gives 1 and hides it.
            int remaining = list.size();
            for (CheckableItem item : list) {
                if (!item.selected) {
                    remaining--;
                }
            }
            if (remaining <= 1) {
                selectAllVisibility.setValue(View.GONE);
            } else {
                selectAllVisibility.setValue(View.VISIBLE);
            }
        }
    }
}
