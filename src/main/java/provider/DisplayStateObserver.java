/*
 * Observes DisplayState changes for a ProviderFragment and switches its root view's accessibility
 * importance. BACKGROUND sets it to NO. Any other state sets it to YES and then asks the fragment
 * to restore accessibility focus. When getView() is null, as it is before the fragment creates its
 * view or after the view is destroyed, only the importance change is skipped.
 */
package provider;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import display.DisplayState;

public final class DisplayStateObserver implements Observer {

    public final ProviderFragment fragment;

    public DisplayStateObserver(ProviderFragment providerFragment) {
        this.fragment = providerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value does not equal BACKGROUND, so it takes the foreground path.
        if (((DisplayState) obj) == DisplayState.BACKGROUND) {
            // Hide the screen from accessibility services while it is in the background
            Fragment backgroundFragment = this.fragment;
            ProviderFragment.Companion backgroundCompanion = ProviderFragment.Companion;
            View view = backgroundFragment.getView();
            if (view != null) {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            ProviderFragment foregroundFragment = this.fragment;
            ProviderFragment.Companion foregroundCompanion = ProviderFragment.Companion;
            View view = foregroundFragment.getView();
            if (view != null) {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            // Focus is restored even when the view is null, and only on the non-background path.
            foregroundFragment.restoreAccessibilityFocus();
        }
    }
}
