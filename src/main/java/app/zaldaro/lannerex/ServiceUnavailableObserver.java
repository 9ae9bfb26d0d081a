/*
 * Puts the fragment into its service-unavailable state when the event fires. The times layout is
 * shown, the move button hidden, entries repopulated as unavailable, and the title and subtitle
 * given fixed unavailable texts. Each view is checked in that order, and the first unset one
 * throws an uninitialized-property exception, leaving the earlier changes applied.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceUnavailableObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public ServiceUnavailableObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        View view = zaldaRoFragment.availabilityTimesLayout;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            View view2 = zaldaRoFragment.moveToZaldaRoButton;
            if (view2 != null) {
                // The button keeps its space in the layout.
                view2.setVisibility(View.INVISIBLE);
                // Called with false, the same flag AvailabilityObserver passes when the service is
                // not available.
                zaldaRoFragment.populateEntries(false);
                TextView textView = zaldaRoFragment.serviceUnAvailableTitle;
                if (textView != null) {
                    textView.setText(zaldaRoFragment.getString(R.string.obnetec_red_service_unavailable_title));
                    TextView serviceUnAvailableSubTitle = zaldaRoFragment.serviceUnAvailableSubTitle;
                    if (serviceUnAvailableSubTitle != null) {
                        // Here the subtitle gets a fixed text, while AvailabilityObserver fills
                        // the same view with a formatted renew date and time.
                        serviceUnAvailableSubTitle.setText(zaldaRoFragment.getString(R.string.macabi_red_m_site_available_shortly));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("availabilityTimeTextView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewServiceUnAvailableTitle");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("moveToZaldaRoButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("AvailabilityTimesConstraintLayout");
            throw null;
        }
    }
}
