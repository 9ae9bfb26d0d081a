/*
 * Turns each emitted DoctorDetails into a navigation request. When the fragment has an activity,
 * it bundles the member id code, the member id and the details, then asks the NavigationManager to
 * open SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER in the container view. With no activity, it reports
 * an error to the test view model with EXIT_ACTIVITY instead.
 */
package ui.brirera;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import app.lormeren.DoctorDetails;

import app.errordialog.ErrorDialogAction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;

public final class FacilityDetailsObserver implements Observer {
    public final BrireRaFragment fragment;

    public FacilityDetailsObserver(BrireRaFragment brireRaFragment) {
        this.fragment = brireRaFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DoctorDetails doctorDetails = (DoctorDetails) o;
        BrireRaFragment brireRaFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(doctorDetails, "it");
        FragmentActivity activity = brireRaFragment.getActivity();
        // Stays null unless navigation was requested, which makes it the flag that chooses the
        // error branch below.
        Unit navigated = null;
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MEMBER_ID_CODE", brireRaFragment.getTestViewModel().getMemberIdCode());
            bundle.putString("EXTRA_MEMBER_ID", brireRaFragment.getTestViewModel().getMemberId());
            bundle.putParcelable("b_facility_details", doctorDetails);
            NavigationManager navigationManager = brireRaFragment.navigator;
            if (navigationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                throw null;
            }
            // The cast requires the host activity to be a CallbackActivity; any other host fails
            // with ClassCastException.
            navigationManager.navigateWithRequest((CallbackActivity) activity, Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.container, bundle);
            navigated = Unit.INSTANCE;
        }
        if (navigated == null) {
            brireRaFragment.getTestViewModel().handleError(new Throwable("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }
}
