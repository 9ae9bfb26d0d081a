/*
 * Handles a back-navigation signal for the refund request flow by branching on the ordinal of the
 * details view model's current step. At the first step it only fires the toast event. At the
 * second it clears the disclaimer flag and both selections and reloads topics. At the third it
 * steps back to the second, clears the same state, sets a back toolbar action and fires the retry
 * event, and any other ordinal does nothing.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.refund2.RefundRequestViewModel;

import refund.ToolbarAction;

import enums.EnumOrdinals;

import kotlin.Unit;

public final class BackNavigationObserver implements Observer<Unit> {

    public final MiteFenFragment fragment;

    public BackNavigationObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Unit unit) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        RefundRequestViewModel detailsViewModel = miteFenFragment.getDetailsViewModel();
        int indexOf = EnumOrdinals.ordinal(detailsViewModel.step);
        if (indexOf != 0) {
            if (indexOf == 1) {
                detailsViewModel.minorDisclaimerShown = false;
                detailsViewModel.selectedTopic = null;
                detailsViewModel.selectedSubject = null;
                detailsViewModel.loadTopics();
                return;
            } else if (indexOf != 2) {
                return;
            } else {
                detailsViewModel.step = 1;
                detailsViewModel.minorDisclaimerShown = false;
                detailsViewModel.selectedTopic = null;
                detailsViewModel.selectedSubject = null;
                detailsViewModel.setToolbarAction(ToolbarAction.BACK);
                detailsViewModel.retryEvent.setValue(null);
                return;
            }
        }
        // Reached only for ordinal 0, because every other branch returns first.
        detailsViewModel.showToastEvent.setValue(null);
    }
}
