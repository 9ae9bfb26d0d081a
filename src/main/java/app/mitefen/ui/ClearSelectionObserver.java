/*
 * Observes a Unit event from MiteFenFragment. It logs an analytics event whose id embeds the
 * current screen code, then clears the advice view model's dismissEvent to null.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.landevex.BiLogger;

import app.refund2.FamilyMemberViewModel;

import kotlin.Unit;

public final class ClearSelectionObserver implements Observer {
    public final MiteFenFragment fragment;

    public ClearSelectionObserver(MiteFenFragment miteFenFragment) {
        this.fragment = miteFenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        FamilyMemberViewModel adviceViewModel = this.fragment.getAdviceViewModel();
        // The screen code is read when the event fires, so the log reflects the screen current at
        // that moment.
        BiLogger.logEvent("1399:" + BiLogger.currentScreenId.code + ":2985:2041");
        adviceViewModel.dismissEvent.setValue(null);
    }
}
