/*
 * A filter option holding a numeric filter id, a title and a selection flag that can be toggled.
 * Equality and hashing cover all three.
 */
package app.timeline2;

import app.common.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineBottomSheetItem extends BottomSheetItem {
    public int filterId;

    @Override
    public final int getFilterId() {
        return this.filterId;
    }

    public final String title;

    @Override
    public final String getTitle() {
        return this.title;
    }

    public boolean selected;

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public TimelineBottomSheetItem(int filterId, String title, boolean selected) {
        this.filterId = filterId;
        this.title = title;
        this.selected = selected;
    }
    
    // Falls back to the default for each argument whose bit is set in mask.
    public TimelineBottomSheetItem(int filterId, String title, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is checked, and it forces selected to false; filterId and title have no
        // defaults.
        this(filterId, title, (mask & 4) != 0 ? false : selected);
    }

    /**
     * Items made this way start unselected.
     */
    public TimelineBottomSheetItem(int filterId, String title) {
        this(filterId, title, false, 4, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineBottomSheetItem)) {
            return false;
        }
        TimelineBottomSheetItem item = (TimelineBottomSheetItem) other;
        // selected takes part in equals and hashCode. Calling setSelected on an item already
        // stored in a HashSet, or used as a HashMap key, leaves it filed under its old hash.
        return filterId == item.filterId
                && Intrinsics.areEqual(title, item.title)
                && selected == item.selected;
    }

    @Override
    public final int hashCode() {
        // Example: filterId 2, title null and selected true give (2*31+0)*31+1 = 1923.
        int result = filterId;
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (selected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilders.of("TimelineBottomSheetItem(filterId=").append(filterId).append(", title=")
                .append(title).append(", isSelected=").append(selected).append(')').toString();
    }
}
