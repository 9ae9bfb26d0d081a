/*
 * Immutable value object that pairs a list of integer options with an optional selected position.
 * equals and hashCode both use the two fields, so two instances with equal lists and the same
 * index, or both null, compare equal and hash alike.
 */
package app.bottomsheet;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetIntData {
    public final List<Integer> items;
    /**
     * Null means nothing is selected; nothing here checks that a non-null value lies within the
     * bounds of items.
     */
    public final Integer selectedItemIndex;

    public BottomSheetIntData(List<Integer> items, Integer selectedItemIndex) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedItemIndex = selectedItemIndex;
    }

    @Override
    public final String toString() {
        return "BottomSheetIntData(items=" + items + ", selectedItemIndex=" + selectedItemIndex + ')';
    }

    // Default-arguments constructor: bit 2 of the mask leaves selectedItemIndex unset
    public BottomSheetIntData(List list, Integer integer, int mask, DefaultConstructorMarker marker) {
        this(list, (mask & 2) != 0 ? null : integer);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomSheetIntData)) {
            return false;
        }
        BottomSheetIntData other = (BottomSheetIntData) o;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedItemIndex, other.selectedItemIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is items.hashCode() * 31 plus the index's hash, and a null index adds 0. For
        // example, [1, 2] hashes to 994, so with index 1 the result is 994 * 31 + 1 = 30815, with
        // int overflow wrapping silently.
        int result = items.hashCode() * 31;
        Integer selectedItemIndex = this.selectedItemIndex;
        return result + (selectedItemIndex == null ? 0 : selectedItemIndex.hashCode());
    }
}
