package app.filter;

import app.common2.ResourceHelper;
import app.timeline.TimelineBottomSheetFilterItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed list of timeline filter items built per instance; titles are looked up once at
 * construction and never refreshed.
 */
public final class FilterItemProvider {
    public final ArrayList<TimelineBottomSheetFilterItem> items;

    public FilterItemProvider(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        // Items keep insertion order; ids must stay unique, because findItem returns only the
        // first match.
        this.items = new ArrayList<>();
        // Only the first item, id 19, is built with 1 as its third argument.
        this.items.add(new TimelineBottomSheetFilterItem(19, resourceHelper.getString(2132019544), 1));
        this.items.add(new TimelineBottomSheetFilterItem(18, resourceHelper.getString(2132019545), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(22, resourceHelper.getString(2132019546), 0, 4, null));
        // Ids 21 and 17 have no title, so FilterListBuilder.addFilterItem skips them.
        this.items.add(new TimelineBottomSheetFilterItem(21, (String) null, 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(20, resourceHelper.getString(2132019543), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(28, resourceHelper.getString(2132019535), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(1, resourceHelper.getString(2132019400), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(3, resourceHelper.getString(2132019425), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(4, resourceHelper.getString(2132019720), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(2, resourceHelper.getString(2132019441), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(17, (String) null, 0, 4, null));
        // Ids 5 and 9 share the same string resource.
        this.items.add(new TimelineBottomSheetFilterItem(5, resourceHelper.getString(2132019399), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(8, resourceHelper.getString(2132019409), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(6, resourceHelper.getString(2132019420), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(7, resourceHelper.getString(2132019471), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(26, resourceHelper.getString(2132017963), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(12, resourceHelper.getString(2132019527), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(13, resourceHelper.getString(2132019528), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(16, resourceHelper.getString(2132019529), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(14, resourceHelper.getString(2132019530), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(15, resourceHelper.getString(2132019531), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(9, resourceHelper.getString(2132019399), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(11, resourceHelper.getString(2132019542), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(10, resourceHelper.getString(2132019537), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(24, resourceHelper.getString(2132019541), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(25, resourceHelper.getString(2132019539), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(29, resourceHelper.getString(2132019536), 0, 4, null));
    }

    /**
     * Linear scan that returns null when no item has the id, for example 27, which this list never
     * contains.
     */
    public final TimelineBottomSheetFilterItem findItem(int i) {
        TimelineBottomSheetFilterItem item;
        Iterator<TimelineBottomSheetFilterItem> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                item = it.next();
                if (item.filterId == i) {
                    break;
                }
            } else {
                item = null;
                break;
            }
        }
        return item;
    }
}
