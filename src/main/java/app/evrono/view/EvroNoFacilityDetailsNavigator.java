/*
 * Opens the service guide at a fixed destination for each emitted DoctorDetails. The request
 * bundle carries the member identifiers and the details as a Parcelable.
 */
package app.evrono.view;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.navigation3.Destination;
import app.lormeren.DoctorDetails;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
public final class EvroNoFacilityDetailsNavigator implements Observer {
    public final EvroNoActivity activity;

    public EvroNoFacilityDetailsNavigator(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorDetails doctorDetails = (DoctorDetails) obj;
        EvroNoActivity evroNoActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(doctorDetails, "it");
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getClass();
        Timber.tag("EvroNoActivity").log(Log.INFO, "Navigating to service guide - facility details page");
        Bundle bundle = new Bundle();
        // The member id code goes in as an int here, while EvroNoDefaultLandingNavigator writes
        // the same key as a String.
        bundle.putInt("EXTRA_MEMBER_ID_CODE", evroNoActivity.getMemberIdCode());
        bundle.putString("EXTRA_MEMBER_ID", evroNoActivity.getMemberId());
        bundle.putParcelable("b_facility_details", doctorDetails);
        // The destination is the same whatever value is emitted; only the bundle varies. The
        // request uses navigate_with_request_2, not the id used by the default landing route.
        evroNoActivity.getNavigationManager().navigateWithRequest(evroNoActivity, Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.navigate_with_request_2, bundle);
    }
}
