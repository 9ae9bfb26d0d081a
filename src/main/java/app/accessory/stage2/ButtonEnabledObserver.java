/*
 * Copies each emitted Boolean into the loading LiveData of the fragment's shared view model, so
 * the stage 2 loading state drives the shared one.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;

public final class ButtonEnabledObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        // The cast lets null through, and null is forwarded unchanged.
        Boolean isLoading = (Boolean) t;
        ValtaTroStage2Fragment valtaTroStage2Fragment = this.fragment;
        ValtaTroStage2Fragment.Companion companion = ValtaTroStage2Fragment.Companion;
        valtaTroStage2Fragment.getSharedViewModel().loading.setValue(isLoading);
    }

    public ButtonEnabledObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
