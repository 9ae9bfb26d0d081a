/*
 * View callbacks that show result items, show one item's details and set the selected position.
 */
package app.search.callbacks;

import java.util.ArrayList;

import bubbles3.BubbleEvent;

import items.BubbleItem;

public interface ResultsView {

    void showItems(ArrayList<BubbleItem> handledItems);

    void showDetails(BubbleEvent event, BubbleItem details);

    void setSelectedPosition(int selectedPosition);
}
