/*
 * Callback that receives a clicked BottomBubbleItem.
 */
package app.search.callbacks;

import items.BottomBubbleItem;

public interface ItemClickListener {

    void onItemClicked(BottomBubbleItem item);
}
