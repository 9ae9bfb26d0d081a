/*
 * Holds one menu's observable state: a selected index, loading, empty, error, retry and visibility
 * flags, the list of item states, and one-shot toast messages. The constructor creates every
 * holder and seeds items with an empty list, so items.getValue() is non-null unless a caller later
 * stores null. Because it calls setValue, it must run on the main thread.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import form.FormState;

import livedata.SingleLiveEvent2;

import java.util.ArrayList;
import java.util.List;

public final class MenuState {
    public MutableLiveData<Integer> selectedIndex;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> empty;
    public MutableLiveData<Boolean> error;
    public MutableLiveData<Boolean> retry;
    public MutableLiveData<List<FormState>> items;
    public MutableLiveData<Boolean> visible;
    public boolean initialized;

    public MenuState() {
        toastMessage = new SingleLiveEvent2<>();
        selectedIndex = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        empty = new MutableLiveData<>();
        error = new MutableLiveData<>();
        retry = new MutableLiveData<>();
        items = new MutableLiveData<>();
        visible = new MutableLiveData<>();
        new MutableLiveData<>();
        initialized = true;
        items.setValue(new ArrayList<>());
    }

    public SingleLiveEvent2<String> toastMessage;

    /**
     *
     * sets a menu item visibility
     */
    public final void setItemFlag(int index, boolean isVisible) {
        // Changes the entry in place without calling setValue, so observers of items are not
        // notified. An index outside the current list throws IndexOutOfBoundsException.
        items.getValue().get(index).isVisible = isVisible;
    }

}
