package app.bubbles2;

import androidx.lifecycle.Observer;

import accessibility.AccessibilityUtils;
import android.view.View;

import bubbleedit.BubblesManager;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.main.MainActivityViewModel;

public final class BubblesToggleObserver implements Observer {
    public final BubbleSelectionFragment fragment;

    public BubblesToggleObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // x holds the toggled bubble ids and y says whether bubbles are on. Both casts must match,
        // or they throw.
        Pair pair = (Pair) o;
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        ArrayList toggledItemsIds = (ArrayList) pair.getFirst();
        boolean booleanValue = (Boolean) pair.getSecond();
        MainActivity activity = (MainActivity) bubbleSelectionFragment.listener;
        MainActivityViewModel viewModel = activity.mainViewModel;
        viewModel.setBubblesToggled(booleanValue, false);
        BubblesManager builder = viewModel.bubblesManager;
        if (booleanValue) {
            List<String> currentOrder = builder.repository.getBubbleOrder();
            ArrayList<String> newOrder = new ArrayList<>();
            newOrder.addAll(currentOrder);
            ArrayList<String> addedIds = new ArrayList<>();
            addedIds.addAll(toggledItemsIds);
            // When the stored order is empty, the insert below goes at position 0. With
            // order [L, a, b, T, z] and toggled [b, c], a is dropped and c is inserted, giving [L,
            // b, T, c, z].
            int lastIndex = currentOrder.size() - 1;
            // The last entry and the two fixed bubbles always stay in place
            for (int index = 0; index < lastIndex; index++) {
                if (!toggledItemsIds.contains(currentOrder.get(index))) {
                    if (!Objects.equals(currentOrder.get(index), builder.getLeadingBubble().getBubbleId()) && !Objects.equals(currentOrder.get(index), builder.getTrailingBubble().getBubbleId())) {
                        newOrder.remove(currentOrder.get(index));
                        addedIds.remove(currentOrder.get(index));
                    }
                } else {
                    // A toggled id already in the order keeps its place and is not inserted again.
                    addedIds.remove(currentOrder.get(index));
                }
            }
            // Newly toggled bubbles go right before the last entry
            if (addedIds.size() > 0) {
                newOrder.addAll(Math.max(newOrder.size() - 1, 0), addedIds);
            }
            builder.repository.setBubbleOrder(newOrder);
        } else {
            // Turning bubbles off rebuilds the list from the upper bubbles in the data instead of
            // editing the stored order.
            builder.applyBubbles(builder.buildBubbles(builder.bubblesData.getUpperBubbles(), builder.availableBubbles));
        }
        // Saved in both branches before the settings are applied.
        builder.repository.setToggleState(booleanValue);
        activity.mainViewModel.applyBubblesSettings(activity.bubblesSettings);
        if (activity.isAccessibilityEnabled) {
            // This makes these views important to accessibility again after FocusTitleObserver
            // hid them with 4.
            activity.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            activity.headerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccessibilityUtils.requestAccessibilityFocus(activity.headerView);
            activity.scrollView.fullScroll(33);
        }
        bubbleSelectionFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
