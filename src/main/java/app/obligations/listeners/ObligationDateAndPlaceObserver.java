/*
 * On each signal, asks the request activity to show the fragment tagged
 * ObligationDateAndPlaceFragment, with both extra arguments null, and then moves accessibility
 * focus to the toolbar.
 */
package app.obligations.listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import accessibility.AccessibilityUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ObligationDateAndPlaceObserver implements Observer<Unit> {
    public final ObligationRequestActivityV2 activity;

    public ObligationDateAndPlaceObserver(ObligationRequestActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unused) {
        ObligationRequestActivityV2 obligationActivity = activity;
        ObligationRequestActivityV2.Companion companion = ObligationRequestActivityV2.Companion;
        obligationActivity.showFragment("ObligationDateAndPlaceFragment", null, null);
        Toolbar toolbar = obligationActivity.toolbar;
        // toolbar is late-initialized. If it is unset, the exception comes after showFragment has
        // already run, so the fragment is requested but focus never moves.
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        AccessibilityUtils.focusToolbar(toolbar);
    }
}
