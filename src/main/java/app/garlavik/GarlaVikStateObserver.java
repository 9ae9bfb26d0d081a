/*
 * LiveData observer for a GarlaVikList, switched by mode: mode 0 takes a Boolean and, when it is
 * true, checks every checkbox through the adapter; other modes take an Integer visibility for the
 * select-all row.
 */
package app.garlavik;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;

public final class GarlaVikStateObserver implements Observer {
    // Selects which of the list's LiveData values this observer handles
    public final int mode;
    public final GarlaVikList list;

    public GarlaVikStateObserver(GarlaVikList garlaVikList, int mode) {
        this.mode = mode;
        this.list = garlaVikList;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                boolean checkAll = (Boolean) obj;
                if (checkAll) {
                    // Relies on list.adapter having been set already, as GarlaVikListObserver's
                    // mode 0 does; a false value leaves the checkboxes unchanged.
                    this.list.adapter.setAllCheckboxesChecked(true);
                }
                return;
            }
            default: {
                Integer visibility = (Integer) obj;
                // A null visibility is ignored and is not passed to setVisibility.
                if (visibility != null) {
                    this.list.selectAllRow.setVisibility(visibility);
                }
                return;
            }
        }
    }
}
