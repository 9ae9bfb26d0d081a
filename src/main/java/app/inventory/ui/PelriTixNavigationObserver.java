/*
 * Handles each largoQuery value, a Pair of a URL suffix string and a Boolean. It navigates the
 * hosting activity to SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER with the suffix in the bundle. When
 * the Boolean is true, it also sets the shared CustomerInfoViewModel's singleEvent to null.
 */
package app.inventory.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.customerinfo.CustomerInfoViewModel;
import com.renletix.obnetec.R;
import kotlin.Pair;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;

import java.util.Objects;

public final class PelriTixNavigationObserver implements Observer {

    public final CheckInventoryFragment fragment;

    public PelriTixNavigationObserver(CheckInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Pair event = (Pair) t;
        CheckInventoryFragment fragment = this.fragment;
        String urlSuffix = (String) event.getFirst();
        // Unboxing throws NullPointerException if the Pair's second value is null.
        boolean shouldFinish = (Boolean) event.getSecond();
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_STRING_TO_CONCAT_TO_URL", urlSuffix);
        // The host activity must be a CallbackActivity, or the cast throws ClassCastException.
        fragment.navigationManager.navigateWithRequest((CallbackActivity) fragment.requireActivity(), Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.service_guide_simple_main_items_10, bundle);
        // Navigation always happens first; the singleEvent update only follows when the flag is
        // true.
        if (shouldFinish) {
            ((CustomerInfoViewModel) fragment.viewModel.getValue()).singleEvent.setValue(null);
        }
    }
}
