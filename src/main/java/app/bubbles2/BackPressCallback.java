/*
 * Handles the back press on the bubble selection screen by reporting the current selection. The
 * view model's selected names and its changed flag are posted together as one Pair on
 * selectionResultEvent.
 */
package app.bubbles2;

import androidx.activity.OnBackPressedCallback;

import kotlin.Pair;

import app.selection2.SelectionViewModel;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BubbleSelectionFragment fragment;

    public BackPressCallback(BubbleSelectionFragment bubbleSelectionFragment) {
        // Passing true enables the callback at once, so while it is registered the default back
        // handling does not run.
        super(true);
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        int stability = BubbleSelectionFragment.DEFAULT_STATE;
        SelectionViewModel bubbleViewModel = bubbleSelectionFragment.getViewModel();
        bubbleViewModel.selectionResultEvent.setValue(new Pair<>(bubbleViewModel.selectedNames, bubbleViewModel.selectionChanged));
    }
}
