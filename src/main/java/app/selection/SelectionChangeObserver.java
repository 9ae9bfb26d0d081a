package app.selection;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singleselectionlist.SingleSelectionList;

/**
 * Marks the row at the selected index of a single-selection list as selected and every other row
 * as not selected; a null index keeps the list's current one.
 */
public final class SelectionChangeObserver implements Observer<Integer> {
    public final SingleSelectionList list;

    public SelectionChangeObserver(SingleSelectionList list) {
        this.list = list;
    }

    @Override
    public void onChanged(Integer index) {
        if (index != null) {
            list.selectedIndex = index;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(i == list.selectedIndex);
        }
    }
}
