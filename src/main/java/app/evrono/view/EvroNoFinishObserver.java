/*
 * Closes EvroNoActivity whenever the observed value changes, without reading the emitted value.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;

public final class EvroNoFinishObserver implements Observer {
    public final EvroNoActivity activity;

    public EvroNoFinishObserver(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        // If this activity was started for a result and none was set, the caller receives
        // RESULT_CANCELED.
        evroNoActivity.finish();
    }
}
