/*
 * Reacts to a payload-free event from the availability-check screen by asking the activity's
 * navigation manager to require login, handing it a CallbackDispatcher built on the same activity.
 */
package app.zaldaro.observers;

import androidx.lifecycle.Observer;

import app.navigation3.NavigationManager;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import kotlin.jvm.internal.Intrinsics;
import app.startup.CallbackDispatcher;

public final class AvailabilityNavigationObserver implements Observer<Void> {

    public final ZaldaRoAvailabilityCheckActivity activity;

    public AvailabilityNavigationObserver(ZaldaRoAvailabilityCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void v) {
        ZaldaRoAvailabilityCheckActivity checkActivity = activity;
        NavigationManager navigationManager = checkActivity.toolbarHelper;
        // toolbarHelper must be set first; when it is null, the Kotlin runtime throws and
        // requireLogin is skipped.
        if (navigationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
        navigationManager.requireLogin(checkActivity, new CallbackDispatcher(checkActivity, 6));
    }
}
