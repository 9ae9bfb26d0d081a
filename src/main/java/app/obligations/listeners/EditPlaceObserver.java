/*
 * Opens the edit-place view in the preferred treatment places fragment when the observed event is
 * EDIT_PREFERRED_TREATMENT_PLACE; null and every other event do nothing.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import app.obligations.model.PlaceEvent;

public final class EditPlaceObserver implements Observer<PlaceEvent> {
    public final ObligationPreferredTreatmentPlacesFragment fragment;

    public EditPlaceObserver(ObligationPreferredTreatmentPlacesFragment obligationPreferredTreatmentPlacesFragment) {
        this.fragment = obligationPreferredTreatmentPlacesFragment;
    }

    @Override
    public final void onChanged(PlaceEvent placeEvent) {
        ObligationPreferredTreatmentPlacesFragment obligationPreferredTreatmentPlacesFragment = this.fragment;
        if (placeEvent != null && placeEvent == PlaceEvent.EDIT_PREFERRED_TREATMENT_PLACE) {
            // openEditPlace always receives null from this observer.
            obligationPreferredTreatmentPlacesFragment.openEditPlace(null);
        }
    }
}
