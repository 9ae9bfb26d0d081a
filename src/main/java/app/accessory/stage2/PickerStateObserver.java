/*
 * On any emission, ignoring its value, re-emits the stage 2 view model's selectedRelation through
 * serviceRequestEvent, so observers of that event receive the current relation.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.prilevex.ServiceRequestViewModel;

public final class PickerStateObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        ServiceRequestViewModel stage2ViewModel = this.fragment.getStage2ViewModel();
        stage2ViewModel.serviceRequestEvent.setValue(stage2ViewModel.selectedRelation);
    }

    public PickerStateObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
