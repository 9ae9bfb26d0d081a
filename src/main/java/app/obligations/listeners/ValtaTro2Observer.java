/*
 * Opens the MobilityAccessory2 fragment on the obligation request activity and carries each
 * emitted ValtaTroStage2Data to it inside a Bundle. Accessibility focus then moves to the
 * activity's toolbar.
 */
package app.obligations.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import app.bottomsheet.ValtaTroStage2Data;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ValtaTro2Observer implements Observer<ValtaTroStage2Data> {
    public final ObligationRequestActivityV2 activity;

    public ValtaTro2Observer(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(ValtaTroStage2Data valtaTroStage2Data) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        Bundle bundle = new Bundle();
        // The receiving side has to read this same key to get the data back; a null emission is
        // stored in the bundle as null.
        bundle.putParcelable("MOBILITY_ACCESSORY_STAGE2_DATA", valtaTroStage2Data);
        obligationRequestActivityV2.showFragment("MobilityAccessory2", bundle, null);
        Toolbar toolbar = obligationRequestActivityV2.toolbar;
        // Focus is requested after showFragment, matching the order the other fragment-switching
        // observers use.
        AccessibilityUtils.focus(toolbar);
    }
}
