/*
 * Turns each emission into a call to the edit activity's onBackPressed, so a view model event
 * behaves like the system back key; the emitted value itself is ignored.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

public final class BackPressObserver implements Observer<Void> {
    public final ObligationRequestEditActivityV2 activity;

    public BackPressObserver(ObligationRequestEditActivityV2 obligationRequestEditActivityV2) {
        this.activity = obligationRequestEditActivityV2;
    }

    @Override
    public final void onChanged(Void voidR) {
        this.activity.onBackPressed();
    }
}
