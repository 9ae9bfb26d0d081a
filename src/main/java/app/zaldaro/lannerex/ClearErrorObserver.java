/*
 * Resets the main view model's clickEvent to null whenever the observed event fires; the event's
 * value is never read.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import androidx.lifecycle.Observer;

public final class ClearErrorObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public ClearErrorObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        // LiveData.setValue must be called on the main thread.
        this.fragment.getMainViewModel().clickEvent.setValue(null);
    }
}
