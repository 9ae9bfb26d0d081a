/*
 * On each signal, asks the request activity to show the fragment tagged ObligationTriajFragment,
 * with both extra arguments null, and then moves accessibility focus to the toolbar.
 */
package app.obligations.listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import accessibility.AccessibilityUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ObligationTriajObserver implements Observer<Unit> {
    public final ObligationRequestActivityV2 activity;

    public ObligationTriajObserver(ObligationRequestActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit unused) {
        ObligationRequestActivityV2 obligationActivity = activity;
        ObligationRequestActivityV2.Companion companion = ObligationRequestActivityV2.Companion;
        obligationActivity.showFragment("ObligationTriajFragment", null, null);
        Toolbar toolbar = obligationActivity.toolbar;
        // If toolbar is unset, this throws after showFragment has already run, leaving the
        // fragment requested with focus unchanged.
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        AccessibilityUtils.focusToolbar(toolbar);
    }
}
