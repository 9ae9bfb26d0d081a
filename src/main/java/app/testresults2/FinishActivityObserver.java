/*
 * On each event, it calls finish() on the test results activity. The event value is ignored.
 */
package app.testresults2;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;

/**
 * Finishes the activity.
 */
public final class FinishActivityObserver implements Observer<Void> {

    /**
     * Main screen of the activity
     */
    public final Covid19TestResultsActivity activity;

    public FinishActivityObserver(final Covid19TestResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void suit) {
        Activity host = activity;
        host.finish();
    }
}
