/*
 * Shows the fragment tagged MobilityAccessory1 on the obligation request activity for each
 * emission, with no bundle or extra argument, and then moves accessibility focus to the activity's
 * toolbar.
 */
package app.obligations.listeners;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ValtaTro1Observer implements Observer<Void> {
    public final ObligationRequestActivityV2 activity;

    public ValtaTro1Observer(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(Void voidR) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        // The Void value is never read, so an emission of null is enough to trigger the switch.
        obligationRequestActivityV2.showFragment("MobilityAccessory1", null, null);
        AccessibilityUtils.focus(obligationRequestActivityV2.toolbar);
    }
}
