/*
 * When stage 1 data arrives for ValtaTroFragment, moves the shared obligation flow view model to
 * the stage 2 screen, stores the stage 1 data there and re-emits the stored stage 2 data.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.bottomsheet.ValtaTroStage1Data;

public final class StageDataObserver implements Observer {
    public final ValtaTroFragment owner;

    public StageDataObserver(ValtaTroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final ValtaTroFragment owner = this.owner;
        final ValtaTroStage1Data valtaTroStage1Data = (ValtaTroStage1Data) o;
        final ObligationDateAndPlaceViewModel flowViewModel = owner.getObligationViewModel();
        flowViewModel.coordinator.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE2;
        // The stage 1 data is stored before the emit, so anything reacting to mobilityStage2Event
        // can already read it.
        flowViewModel.mobilityStage1Data = valtaTroStage1Data;
        flowViewModel.mobilityStage2Event.setValue(flowViewModel.mobilityStage2Data);
    }
}
