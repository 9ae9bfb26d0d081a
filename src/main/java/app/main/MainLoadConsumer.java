package app.main;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import items.BubbleItem;

/**
 * Results of the home screen's loads. Mode 3: the grid's bubbles, built from the bubbles list
 * builder's requests when the grid is measured; they are kept for the bubbles button to show.
 */
public final class MainLoadConsumer implements Consumer {
    public final MainActivityViewModel viewModel;
    public final int mode;

    public MainLoadConsumer(MainActivityViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 3:
                viewModel.cachedBubbles = (ArrayList<BubbleItem>) o;
                return;
            default:
                throw new IllegalStateException("Unknown load: " + mode);
        }
    }
}
