/*
 * On any emission, ignoring its value, sets the obligation view model's title to the formatted
 * title for the MOBILITY_ACCESSORY event kind, which observers of titleLiveData then receive.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import app.referral.ReferralEvent;

public final class ValtaTroObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        ObligationDateAndPlaceViewModel obligationViewModel = this.fragment.getObligationViewModel();
        obligationViewModel.titleLiveData.setValue(obligationViewModel.getFormattedTitle(ReferralEvent.EventKind.MOBILITY_ACCESSORY));
    }

    public ValtaTroObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
