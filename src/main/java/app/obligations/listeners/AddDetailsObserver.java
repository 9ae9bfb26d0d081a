/*
 * Switches the obligation request activity to the add-details fragment each time the observed data
 * emits, and ignores the emitted Unit value.
 */
package app.obligations.listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class AddDetailsObserver implements Observer<kotlin.Unit> {
    public final ObligationRequestActivityV2 activity;

    public AddDetailsObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        obligationRequestActivityV2.showFragment("ObligationAddDet", null, null);
        Toolbar toolbar = obligationRequestActivityV2.toolbar;
        // Focus is requested after the fragment swap has been asked for, so accessibility focus
        // starts at the activity's toolbar.
        AccessibilityUtils.focus(toolbar);
    }
}
