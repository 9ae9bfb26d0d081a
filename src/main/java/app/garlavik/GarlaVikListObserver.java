/*
 * LiveData observer for a GarlaVikList whose mode picks how each value is applied: mode 0 takes an
 * item list and installs a new GarlaVikAdapter on the list's RecyclerView, and any other mode
 * takes a Boolean that sets the select-all checkbox.
 */
package app.garlavik;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikAdapter;
import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;

import java.util.List;

public final class GarlaVikListObserver implements Observer {
    // Selects which of the list's LiveData values this observer handles
    public final int mode;
    public final GarlaVikList list;

    public GarlaVikListObserver(GarlaVikList garlaVikList, int mode) {
        this.mode = mode;
        this.list = garlaVikList;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                GarlaVikList garlaVikList = this.list;
                List items = (List) obj;
                // The adapter is stored on the list before it is attached, so later code that
                // reads list.adapter gets the instance now shown.
                GarlaVikAdapter adapter = garlaVikList.adapter = new GarlaVikAdapter(garlaVikList.itemsRecyclerView,
                        garlaVikList, items);
                garlaVikList.itemsRecyclerView.setAdapter(adapter);
                return;
            }
            default:
                this.list.selectAllCheckBox.setChecked(((Boolean) obj).booleanValue());
                return;
        }
    }
}
