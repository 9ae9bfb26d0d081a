/*
 * Closes ElmeTixActivity whenever the observed value changes; the emitted value is never read.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;

public final class ElmeTixFinishObserver implements Observer {
    public final ElmeTixActivity activity;

    public ElmeTixFinishObserver(ElmeTixActivity elmeTixActivity) {
        this.activity = elmeTixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultValue = ElmeTixActivity.DEFAULT_VALUE;
        // finish() only requests closing; the framework tears the activity down afterwards.
        this.activity.finish();
    }
}
