/*
 * Rebuilds the additional bubbles list whenever the observed value changes. The value is cast to
 * an ArrayList and wrapped in a new ItemVisibilityAdapter, together with the fragment and its
 * accessibility flag.
 */
package app.bubbles2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import java.util.ArrayList;

import app.visibility.ItemVisibilityAdapter;

public final class AdditionalBubblesObserver implements Observer {
    public final BubbleSelectionFragment fragment;

    public AdditionalBubblesObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        ArrayList bubbles = (ArrayList) o;
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        // requireView throws if the fragment has no view, so emissions must arrive while that view
        // exists.
        RecyclerView recyclerView = (RecyclerView) bubbleSelectionFragment.requireView().findViewById(R.id.rvAdditionalBubbles);
        recyclerView.setAdapter(new ItemVisibilityAdapter(bubbles, bubbleSelectionFragment, bubbleSelectionFragment.isA11yEnabled));
    }
}
