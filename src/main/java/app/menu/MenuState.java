package app.menu;

import androidx.lifecycle.t_2;

import form.FormState;

import livedata.SingleLiveEvent2;

import java.util.ArrayList;
import java.util.List;

/**
 * items starts as an empty list, so getValue() is non-null until a caller replaces it
 */
public final class MenuState {
    public t_2<Integer> selectedIndex;
    public t_2<Boolean> loading;
    public t_2<Boolean> empty;
    public t_2<Boolean> error;
    public t_2<Boolean> retry;
    public t_2<List<FormState>> items;
    public t_2<Boolean> visible;
    public boolean initialized;

    public MenuState() {
        toastMessage = new SingleLiveEvent2<>();
        selectedIndex = new t_2<>();
        loading = new t_2<>();
        empty = new t_2<>();
        error = new t_2<>();
        retry = new t_2<>();
        items = new t_2<>();
        visible = new t_2<>();
        new t_2<>();
        initialized = true;
        items.setValue(new ArrayList<>());
    }

    public SingleLiveEvent2<String> toastMessage;

    /**
     *
     * sets a menu item visibility
     */
    public final void setItemFlag(int index, boolean isVisible) {
        items.getValue().get(index).visible = isVisible;
    }

}
