package callbacks;

import items.BubbleItem;

import java.util.ArrayList;

/**
 * What the home bubbles grid reports to its screen: a tap, the overlay shown or hidden while a
 * bubble is dragged or selected, the new order after a move or removal, and what to track.
 */
public interface BubblesGridListener {

    void onBubbleClick(BubbleItem item);

    void overlayVisibilityRequest(boolean visible);

    void trackBubbleSelected(String name);

    void updatedBubblesList(ArrayList<BubbleItem> dataSet);

    void trackBubbleRemovedFromGrid(BubbleItem item);
}
