/*
 * Describes one tab with a type section and an optional year section, each made of a title id, an
 * icon id and a list of BottomSheetItem entries. The shorter constructors all go through the mask
 * constructor. It swaps in defaults for the omitted year arguments before the full constructor
 * checks the lists for null. equals, hashCode and toString cover all seven fields.
 */
package app.timeline2;

import app.common.StringBuilders;

import java.util.List;

import kotlin.collections.EmptyList;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineBottomSheetTab {
    public final int typeTitleStringRes;
    public final int typeIcDrawableRes;
    public final List<BottomSheetItem> typeBottomSheetItems;
    public final boolean shouldShowYearFilter;
    public final int yearTitleStringRes;
    public final int yearIcDrawableRes;
    public final List<BottomSheetItem> yearBottomSheetItems;

    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List<? extends BottomSheetItem> typeBottomSheetItems, boolean shouldShowYearFilter, int yearTitleStringRes, int yearIcDrawableRes, List<? extends BottomSheetItem> yearBottomSheetItems) {
        // Both lists must be non-null, and a null fails here before any field is set.
        Intrinsics.checkNotNullParameter(typeBottomSheetItems, "typeBottomSheetItems");
        Intrinsics.checkNotNullParameter(yearBottomSheetItems, "yearBottomSheetItems");
        
        this.typeTitleStringRes = typeTitleStringRes;
        this.typeIcDrawableRes = typeIcDrawableRes;
        // An unchecked cast from the wildcard type. The caller's list object itself is stored, so
        // later changes to it show up in this tab and in its equals and hashCode.
        this.typeBottomSheetItems = (List<BottomSheetItem>) typeBottomSheetItems;
        this.shouldShowYearFilter = shouldShowYearFilter;
        this.yearTitleStringRes = yearTitleStringRes;
        this.yearIcDrawableRes = yearIcDrawableRes;
        this.yearBottomSheetItems = (List<BottomSheetItem>) yearBottomSheetItems;
    }
    
    // Falls back to the default for each argument whose bit is set in mask.
    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List typeBottomSheetItems, boolean shouldShowYearFilter, int yearTitleStringRes, int yearIcDrawableRes, List yearBottomSheetItems, int mask, DefaultConstructorMarker marker) {
        // Bit 8 sets shouldShowYearFilter to false, and bits 16 and 32 set the year title and icon
        // ids to -1. Bit 64 replaces the year list with EmptyList.INSTANCE, so a null list passed
        // with bit 64 never reaches the null check.
        this(typeTitleStringRes, typeIcDrawableRes, typeBottomSheetItems, (mask & 8) != 0 ? false : shouldShowYearFilter, (mask & 16) != 0 ? -1 : yearTitleStringRes, (mask & 32) != 0 ? -1 : yearIcDrawableRes, (mask & 64) != 0 ? EmptyList.INSTANCE : yearBottomSheetItems);
    }

    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List<? extends BottomSheetItem> typeBottomSheetItems, boolean shouldShowYearFilter, int yearTitleStringRes, int yearIcDrawableRes) {
        // Mask 64 defaults only the year list, to an empty list.
        this(typeTitleStringRes, typeIcDrawableRes, typeBottomSheetItems, shouldShowYearFilter, yearTitleStringRes, yearIcDrawableRes, null, 64, null);
    }

    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List<? extends BottomSheetItem> typeBottomSheetItems, boolean shouldShowYearFilter, int yearTitleStringRes) {
        // Mask 96 is 32+64, so the 0 passed for the icon becomes -1 and the list becomes empty.
        this(typeTitleStringRes, typeIcDrawableRes, typeBottomSheetItems, shouldShowYearFilter, yearTitleStringRes, 0, null, 96, null);
    }

    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List<? extends BottomSheetItem> typeBottomSheetItems, boolean shouldShowYearFilter) {
        // Mask 112 is 16+32+64, so the year title and icon become -1 and the list becomes empty;
        // the 0 placeholders are never kept.
        this(typeTitleStringRes, typeIcDrawableRes, typeBottomSheetItems, shouldShowYearFilter, 0, 0, null, 112, null);
    }

    public TimelineBottomSheetTab(int typeTitleStringRes, int typeIcDrawableRes, List<? extends BottomSheetItem> typeBottomSheetItems) {
        // Mask 120 adds bit 8, so the year filter is off and the year fields take -1, -1 and an
        // empty list.
        this(typeTitleStringRes, typeIcDrawableRes, typeBottomSheetItems, false, 0, 0, null, 120, null);
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with the two type ids, then hands the running value and 31 to
        // ViewUtils.combineHash for the type list. It then folds in the year flag and the two year
        // ids. The year list's hash is added last, with no further multiplication.
        int result = (typeTitleStringRes * 31 + typeIcDrawableRes) * 31;
        int combined = ViewUtils.combineHash(typeBottomSheetItems, result, 31);
        int tail = (((combined + (shouldShowYearFilter ? 1 : 0)) * 31 + yearTitleStringRes) * 31 + yearIcDrawableRes) * 31;
        return yearBottomSheetItems.hashCode() + tail;
    }

    @Override
    public final String toString() {
        return StringBuilders.close(StringBuilders.of("TimelineBottomSheetTab(typeTitleStringRes=").append(typeTitleStringRes).append(", typeIcDrawableRes=")
                .append(typeIcDrawableRes).append(", typeBottomSheetItems=").append(typeBottomSheetItems).append(", shouldShowYearFilter=").append(shouldShowYearFilter)
                .append(", yearTitleStringRes=").append(yearTitleStringRes).append(", yearIcDrawableRes=").append(yearIcDrawableRes)
                .append(", yearBottomSheetItems="), yearBottomSheetItems, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineBottomSheetTab)) {
            return false;
        }
        TimelineBottomSheetTab tab = (TimelineBottomSheetTab) other;
        return typeTitleStringRes == tab.typeTitleStringRes
                && typeIcDrawableRes == tab.typeIcDrawableRes
                && Intrinsics.areEqual(typeBottomSheetItems, tab.typeBottomSheetItems)
                && shouldShowYearFilter == tab.shouldShowYearFilter
                && yearTitleStringRes == tab.yearTitleStringRes
                && yearIcDrawableRes == tab.yearIcDrawableRes
                && Intrinsics.areEqual(yearBottomSheetItems, tab.yearBottomSheetItems);
    }
}
