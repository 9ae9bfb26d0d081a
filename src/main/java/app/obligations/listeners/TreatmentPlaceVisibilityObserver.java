package app.obligations.listeners;

import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

/**
 * Switches the date-and-place screen between two layouts. True shows the controls for choosing a
 * place. False shows the current treatment place as read-only text.
 */
public final class TreatmentPlaceVisibilityObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public TreatmentPlaceVisibilityObserver(ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment) {
        this.fragment = obligationEditDateAndPlaceFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment = this.fragment;
        // Both branches set all seven views, so only one group is ever visible. 0 is View.VISIBLE
        // and 8 is View.GONE.
        if (bool) {
            obligationEditDateAndPlaceFragment.textViewHeader.setText(obligationEditDateAndPlaceFragment.getString(R.string.edit_treatment_place_header));
            obligationEditDateAndPlaceFragment.divider.setVisibility(0);
            obligationEditDateAndPlaceFragment.textViewChangePlaceInstructions.setVisibility(0);
            obligationEditDateAndPlaceFragment.textViewEditPlaceTitle.setVisibility(0);
            obligationEditDateAndPlaceFragment.textViewSearchPlace.setVisibility(0);
            obligationEditDateAndPlaceFragment.dividerNoPlaceToChoose.setVisibility(8);
            obligationEditDateAndPlaceFragment.textViewTreatmentPlaceHeader.setVisibility(8);
            obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setVisibility(8);
            return;
        }
        obligationEditDateAndPlaceFragment.textViewHeader.setText(obligationEditDateAndPlaceFragment.getString(R.string.edit_treatment_time_header));
        obligationEditDateAndPlaceFragment.dividerNoPlaceToChoose.setVisibility(0);
        obligationEditDateAndPlaceFragment.textViewTreatmentPlaceHeader.setVisibility(0);
        obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setVisibility(0);
        // The place name is read from the view model on each change, so it shows the value held at
        // that moment.
        obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setText(obligationEditDateAndPlaceFragment.getViewModel().placeName);
        obligationEditDateAndPlaceFragment.divider.setVisibility(8);
        obligationEditDateAndPlaceFragment.textViewChangePlaceInstructions.setVisibility(8);
        obligationEditDateAndPlaceFragment.textViewEditPlaceTitle.setVisibility(8);
        obligationEditDateAndPlaceFragment.textViewSearchPlace.setVisibility(8);
    }
}
