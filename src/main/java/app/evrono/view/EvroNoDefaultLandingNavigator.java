/*
 * Navigates to the emitted Destination through the activity's navigation manager. The request
 * bundle carries the member id, the member id code and a close-on-navigation flag.
 */
package app.evrono.view;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.navigation3.Destination;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
public final class EvroNoDefaultLandingNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoDefaultLandingNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Destination destination = (Destination) obj;
        EvroNoActivity evroNoActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(destination, "it");
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getClass();
        Timber.tag("EvroNoActivity").log(Log.INFO, "Navigating to service guide - default landing page");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MEMBER_ID", evroNoActivity.getMemberId());
        // The code is stored as a String, so 7 becomes "7". EvroNoFacilityDetailsNavigator puts
        // the same key as an int, so a receiver must read this route's value with getString.
        bundle.putString("EXTRA_MEMBER_ID_CODE", String.valueOf(evroNoActivity.getMemberIdCode()));
        // Among these navigators, only this route sets CLOSE_ON_NAVIGATION.
        bundle.putBoolean("CLOSE_ON_NAVIGATION", true);
        evroNoActivity.getNavigationManager().navigateWithRequest(evroNoActivity, destination, R.id.navigate_with_request, bundle);
    }
}
