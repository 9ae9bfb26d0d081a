/*
 * Sends the activity to its default destination through the navigation manager whenever the
 * observed value changes, ignoring the value and passing no extra arguments.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;

public final class EvroNoDefaultNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoDefaultNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getNavigationManager().navigateToDefault(evroNoActivity, null);
    }
}
