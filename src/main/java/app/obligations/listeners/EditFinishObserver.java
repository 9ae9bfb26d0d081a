/*
 * Finishes the edit activity on every emission. The Unit value carries no data and acts only as
 * the signal.
 */
package app.obligations.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import kotlin.Unit;

public final class EditFinishObserver implements Observer<Unit> {
    public final ObligationRequestEditActivityV2 activity;

    public EditFinishObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unused) {
        Activity obligationActivity = activity;
        ObligationRequestEditActivityV2.Companion companion = ObligationRequestEditActivityV2.Companion;
        // Runs on every emission, so a repeated signal calls finish again on the same activity.
        obligationActivity.finish();
    }
}
