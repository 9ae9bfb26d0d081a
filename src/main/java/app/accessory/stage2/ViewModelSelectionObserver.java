/*
 * When a family relation is emitted, collects the stage 2 form data for it from the fragment,
 * stores that data in the shared view model and then fires nextStepEvent.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.bottomsheet.ValtaTroStage2Data;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import java.util.Objects;
import resources.FamilyRelation;

public final class ViewModelSelectionObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        FamilyRelation familyRelation = (FamilyRelation) t;
        ValtaTroStage2Data collectFormData = this.fragment.collectFormData(familyRelation);
        ObligationDateAndPlaceViewModel sharedViewModel = this.fragment.getSharedViewModel();
        Objects.requireNonNull(sharedViewModel);
        // The data is stored before the event fires, so anything reacting to nextStepEvent already
        // sees it.
        sharedViewModel.mobilityStage2Data = collectFormData;
        sharedViewModel.nextStepEvent.setValue(null);
    }

    public ViewModelSelectionObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
