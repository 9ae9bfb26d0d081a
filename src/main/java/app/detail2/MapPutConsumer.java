/*
 * Collects one category's tab into a map shared with other instances and, once the map holds an
 * entry for each TimelineCategory, publishes the whole map on the owner's tabContentEvents. With
 * one instance per category, the last one to receive its tab triggers the publish. Every kind
 * value runs the same code.
 */
package app.detail2;

import java.util.Map;

import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import io.reactivex.functions.Consumer;

public final class MapPutConsumer implements Consumer {
    public final int kind;


    public final TimelineViewModel owner;
    public final Map itemsByType;
    public final TimelineCategory type;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                TimelineViewModel owner = this.owner;
                TimelineCategory type = this.type;
                Map itemsByType = this.itemsByType;

                itemsByType.put(type, (TimelineBottomSheetTab) value);
                // Because the check compares map size with the number of categories, a category
                // put twice does not add to the count, and a category that never arrives keeps the
                // map from being published.
                if (itemsByType.size() == TimelineCategory.values().length) {
                    owner.tabContentEvents.setValue(itemsByType);
                }
                return;
            }
            default: {
                TimelineViewModel owner = this.owner;
                TimelineCategory type = this.type;
                Map itemsByType = this.itemsByType;

                itemsByType.put(type, (TimelineBottomSheetTab) value);
                if (itemsByType.size() == TimelineCategory.values().length) {
                    owner.tabContentEvents.setValue(itemsByType);
                }
                return;
            }
        }
    }

    public MapPutConsumer(TimelineViewModel owner, TimelineCategory type, Map itemsByType, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.type = type;
        this.itemsByType = itemsByType;
    }
}
