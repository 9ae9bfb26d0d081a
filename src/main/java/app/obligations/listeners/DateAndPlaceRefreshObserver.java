/*
 * Forwards every EditScreen emission unchanged to the fragment's handleScreen, so the fragment
 * redraws for each screen value. There is no null check here, so null reaches handleScreen as is.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import app.obligation.edit.EditScreen;

public final class DateAndPlaceRefreshObserver implements Observer<EditScreen> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public DateAndPlaceRefreshObserver(ObligationEditDateAndPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(EditScreen editScreen) {
        ObligationEditDateAndPlaceFragment fragment = this.fragment;
        ObligationEditDateAndPlaceFragment.Companion companion = ObligationEditDateAndPlaceFragment.Companion;
        fragment.handleScreen(editScreen);
    }
}
