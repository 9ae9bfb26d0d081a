package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.accessory.flow.ValtaTroFlowViewModel;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.bottomsheet.ValtaTroStage2Data;

public final class StageDataObserver implements Observer {
    public final ValtaTroFragment owner;

    public StageDataObserver(ValtaTroFragment owner) {
        this.owner = owner;
    }

    /**
     * Order matters: the current screen and stage 2 data are stored on the flow view model before
     * the navigation event is set, so they are in place when that event is handled.
     */
    @Override
    public final void onChanged(Object o) {
        final ValtaTroFragment owner = this.owner;
        final ValtaTroStage2Data valtaTroStage2Data = (ValtaTroStage2Data) o;
        final ValtaTroFlowViewModel flowViewModel = ValtaTroFragment.getFlowViewModel(owner);
        final MelroTixController coordinator = flowViewModel.coordinator;
        coordinator.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE2;
        flowViewModel.stage2Data = valtaTroStage2Data;
        flowViewModel.navigationEvent.setValue(flowViewModel.stage2Destination);
    }
}
