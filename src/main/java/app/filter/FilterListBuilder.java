/*
 * Converts timeline filter items into unselected TestResultBottomSheetItem entries and appends
 * them to resultItems; the provider and the other two lists are kept as fields of the instance.
 */
package app.filter;

import app.timeline.TimelineBottomSheetFilterItem;
import app.timeline2.TestResultBottomSheetItem;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterListBuilder {
    public final FilterItemProvider filterItemProvider;
    public final ArrayList<TestResultBottomSheetItem> items = new ArrayList<>();
    public final ArrayList<TestResultBottomSheetItem> selectedItems = new ArrayList<>();
    public final ArrayList<TestResultBottomSheetItem> resultItems = new ArrayList<>();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public FilterListBuilder(FilterItemProvider filterItemProvider) {
        Intrinsics.checkNotNullParameter(filterItemProvider, "filterItemProvider");
        this.filterItemProvider = filterItemProvider;
    }

    public final void addFilterItem(TimelineBottomSheetFilterItem timelineBottomSheetFilterItem) {
        // Skips both a null item and an item with a null title, such as ids 21 and 17 from
        // FilterItemProvider.
        if ((timelineBottomSheetFilterItem != null ? timelineBottomSheetFilterItem.filterTitle : null) != null) {
            // The selected flag starts as false, and the type code is carried over unchanged.
            TestResultBottomSheetItem testResultBottomSheetItem = new TestResultBottomSheetItem(timelineBottomSheetFilterItem.filterId, timelineBottomSheetFilterItem.filterTitle, false, timelineBottomSheetFilterItem.typeCode);
            // Only id 27 also copies the title into categoryName; every other id leaves
            // categoryName as the constructor set it.
            if (timelineBottomSheetFilterItem.filterId == 27) {
                testResultBottomSheetItem.categoryName = timelineBottomSheetFilterItem.filterTitle;
            }
            this.resultItems.add(testResultBottomSheetItem);
        }
    }
}
