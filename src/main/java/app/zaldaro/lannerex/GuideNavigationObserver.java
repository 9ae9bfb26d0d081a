/*
 * Opens the non-authenticated service guide through the fragment's navigation manager whenever a
 * string is emitted; the string itself is ignored.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import androidx.lifecycle.Observer;

import app.navigation3.CallbackActivity;
import app.navigation3.Destination;

import com.renletix.obnetec.R;

public final class GuideNavigationObserver implements Observer {
    public final LanneRexAvailabilityFragment fragment;

    public GuideNavigationObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String it = (String) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        // getActivity is cast to CallbackActivity, so the fragment must be hosted by such an
        // activity, or the cast throws ClassCastException.
        zaldaRoFragment.navigationManager.navigateWithRequest((CallbackActivity) zaldaRoFragment.getActivity(), Destination.SERVICE_GUIDE_NONE_AUTHENTICATION, R.id.zaldaRoFragment, null);
    }
}
