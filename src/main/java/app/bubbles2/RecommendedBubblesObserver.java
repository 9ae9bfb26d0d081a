/*
 * Replaces the recommended bubbles list each time the observed list changes. A new
 * ItemVisibilityAdapter is built from the list, the fragment and its accessibility flag, so every
 * row is rebuilt rather than updated in place.
 */
package app.bubbles2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import java.util.ArrayList;

import app.visibility.ItemVisibilityAdapter;

public final class RecommendedBubblesObserver implements Observer {
    public final BubbleSelectionFragment fragment;

    public RecommendedBubblesObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        ArrayList bubbles = (ArrayList) o;
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        // requireView throws when the fragment's view is gone, so this must only fire while the
        // view is alive.
        RecyclerView recyclerView = (RecyclerView) bubbleSelectionFragment.requireView().findViewById(R.id.rvRecommendedBubbles);
        recyclerView.setAdapter(new ItemVisibilityAdapter(bubbles, bubbleSelectionFragment, bubbleSelectionFragment.isA11yEnabled));
    }
}
