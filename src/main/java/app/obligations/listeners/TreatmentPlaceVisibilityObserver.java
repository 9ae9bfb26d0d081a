/*
 * Switches the edit date-and-place fragment between two layouts, chosen by an emitted Boolean.
 * True shows the place-editing group, meaning the divider, change-place instructions, edit title
 * and search field, under the treatment place header text. False shows the time-editing header,
 * the treatment place header and the current place name taken from the view model.
 */
package app.obligations.listeners;

import android.view.View;
import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

public final class TreatmentPlaceVisibilityObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public TreatmentPlaceVisibilityObserver(ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment) {
        this.fragment = obligationEditDateAndPlaceFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // A null emission fails when the Boolean is unboxed in the check below.
        ObligationEditDateAndPlaceFragment obligationEditDateAndPlaceFragment = this.fragment;
        // Both branches set all seven views, so only one group is ever visible.
        if (bool) {
            obligationEditDateAndPlaceFragment.textViewHeader.setText(obligationEditDateAndPlaceFragment.getString(R.string.edit_treatment_place_header));
            obligationEditDateAndPlaceFragment.divider.setVisibility(View.VISIBLE);
            obligationEditDateAndPlaceFragment.textViewChangePlaceInstructions.setVisibility(View.VISIBLE);
            obligationEditDateAndPlaceFragment.textViewEditPlaceTitle.setVisibility(View.VISIBLE);
            obligationEditDateAndPlaceFragment.textViewSearchPlace.setVisibility(View.VISIBLE);
            obligationEditDateAndPlaceFragment.dividerNoPlaceToChoose.setVisibility(View.GONE);
            obligationEditDateAndPlaceFragment.textViewTreatmentPlaceHeader.setVisibility(View.GONE);
            obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setVisibility(View.GONE);
            // Returning here keeps the time-editing steps below from overriding the place layout.
            return;
        }
        obligationEditDateAndPlaceFragment.textViewHeader.setText(obligationEditDateAndPlaceFragment.getString(R.string.edit_treatment_time_header));
        obligationEditDateAndPlaceFragment.dividerNoPlaceToChoose.setVisibility(View.VISIBLE);
        obligationEditDateAndPlaceFragment.textViewTreatmentPlaceHeader.setVisibility(View.VISIBLE);
        obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setVisibility(View.VISIBLE);
        // The place name is read from the view model only when an emission arrives, so the text
        // shows the value at that moment and this observer does not refresh it later.
        obligationEditDateAndPlaceFragment.textViewTreatmentPlace.setText(obligationEditDateAndPlaceFragment.getViewModel().placeName);
        obligationEditDateAndPlaceFragment.divider.setVisibility(View.GONE);
        obligationEditDateAndPlaceFragment.textViewChangePlaceInstructions.setVisibility(View.GONE);
        obligationEditDateAndPlaceFragment.textViewEditPlaceTitle.setVisibility(View.GONE);
        obligationEditDateAndPlaceFragment.textViewSearchPlace.setVisibility(View.GONE);
    }
}
