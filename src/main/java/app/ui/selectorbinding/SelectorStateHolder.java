/*
 * Holds the title and the button states of an item selector as LiveData, which the observers in
 * this package copy onto the selector.
 */
package app.ui.selectorbinding;

import androidx.lifecycle.MutableLiveData;

public final class SelectorStateHolder {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Boolean> previousEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>();

    public final void setPreviousEnabled(final boolean enabled) {
        // setValue must run on the main thread, and it notifies active observers at once.
        this.previousEnabled.setValue(enabled);
    }

    public final void setNextEnabled(final boolean enabled) {
        this.nextEnabled.setValue(enabled);
    }
}
