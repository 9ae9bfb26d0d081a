/*
 * Whenever any value is emitted, logs an info message under the given tag and navigates to the
 * strong-authentication service guide destination through the activity's navigation manager.
 */
package search;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import timber.log.Timber;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;

public final class PelriTixObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public PelriTixObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Timber.tag("EvroNoActivity").log(Log.INFO, "Navigating to service guide - default landing page");
        NavigationManager navigator = this.activity.getNavigationManager();
        Destination destination = Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION;
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_ON_NAVIGATION", true);
        // The request id and a bundle with CLOSE_ON_NAVIGATION set to true go along with the
        // destination; the emitted value is not used.
        navigator.navigateWithRequest(this.activity, destination, R.id.navigate_with_request, bundle);
    }
}
