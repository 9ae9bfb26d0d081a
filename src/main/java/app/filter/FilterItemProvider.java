/*
 * Builds, once per instance, a fixed ordered list of 27 timeline filter items and looks items up
 * by id. Each item pairs a numeric filter id with a title read from string resources. The list
 * keeps the order in which the constructor adds the items, which does not follow the ids, and
 * findItem scans it from the start.
 */
package app.filter;

import app.common2.ResourceHelper;
import app.timeline.TimelineBottomSheetFilterItem;

import com.renletix.obnetec.R;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemProvider {
    public final ArrayList<TimelineBottomSheetFilterItem> items;

    public FilterItemProvider(ResourceHelper resourceHelper) {
        // A null helper fails here with an exception that names the parameter "resourceProvider".
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.items = new ArrayList<>();
        // Only this first entry is built through the three-argument constructor, with a third
        // argument of 1; every later entry uses the five-argument form with 0, 4 and null.
        this.items.add(new TimelineBottomSheetFilterItem(19, resourceHelper.getString(R.string.filter_item_provider_text_17), 1));
        this.items.add(new TimelineBottomSheetFilterItem(18, resourceHelper.getString(R.string.filter_item_provider_text_18), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(22, resourceHelper.getString(R.string.filter_item_provider_text_19), 0, 4, null));
        // Ids 21 and 17 get a null title, and FilterListBuilder.addFilterItem skips items whose
        // title is null, so these two never reach its result list.
        this.items.add(new TimelineBottomSheetFilterItem(21, null, 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(20, resourceHelper.getString(R.string.filter_item_provider_text_16), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(28, resourceHelper.getString(R.string.filter_item_provider_text_12), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(1, resourceHelper.getString(R.string.filter_item_provider_text_3), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(3, resourceHelper.getString(R.string.filter_item_provider_text_4), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(4, resourceHelper.getString(R.string.filter_item_provider_text_20), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(2, resourceHelper.getString(R.string.filter_item_provider_text_5), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(17, null, 0, 4, null));
        // Ids 5 and 9 read the same title resource, so two distinct filters carry identical text.
        this.items.add(new TimelineBottomSheetFilterItem(5, resourceHelper.getString(R.string.filter_item_provider_text_2), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(8, resourceHelper.getString(R.string.doctor_mapper_speciality), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(6, resourceHelper.getString(R.string.doctor_mapper_speciality_2), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(7, resourceHelper.getString(R.string.filter_item_provider_text_6), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(26, resourceHelper.getString(R.string.filter_item_provider_text), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(12, resourceHelper.getString(R.string.filter_item_provider_text_7), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(13, resourceHelper.getString(R.string.filter_item_provider_text_8), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(16, resourceHelper.getString(R.string.filter_item_provider_text_9), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(14, resourceHelper.getString(R.string.filter_item_provider_text_10), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(15, resourceHelper.getString(R.string.filter_item_provider_text_11), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(9, resourceHelper.getString(R.string.filter_item_provider_text_2), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(11, resourceHelper.getString(R.string.filter_item_provider_text_15), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(10, resourceHelper.getString(R.string.filter_item_provider_main_title_2), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(24, resourceHelper.getString(R.string.filter_item_provider_text_14), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(25, resourceHelper.getString(R.string.filter_item_provider_text_13), 0, 4, null));
        this.items.add(new TimelineBottomSheetFilterItem(29, resourceHelper.getString(R.string.filter_item_provider_main_title), 0, 4, null));
    }

    /**
     * Returns the first item whose filterId equals i, or null when none does. Ids 1 to 29 each
     * appear once except 23 and 27, so there is no tie to break, and findItem(23) and findItem(27)
     * return null. Because items is a public mutable list, lookups also see any later changes made
     * to it.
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
