/*
 * Calls the fragment's navigateToActivity each time the observed event fires; the Void payload is
 * not used.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import androidx.lifecycle.Observer;

public final class ResetObserver implements Observer {
    public final LanneRexAvailabilityFragment fragment;

    public ResetObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        this.fragment.navigateToActivity();
    }
}
