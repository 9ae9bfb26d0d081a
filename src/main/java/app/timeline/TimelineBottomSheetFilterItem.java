/*
 * Holds one filter choice: an id, a nullable title and a type code, with equals, hashCode and
 * toString over those three. The second constructor fills the type code from a bit mask, the form
 * Kotlin uses for default arguments.
 */
package app.timeline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineBottomSheetFilterItem {
    public final int filterId;
    public final String filterTitle;
    public final int typeCode;

    public TimelineBottomSheetFilterItem(int filterId, String filterTitle, int typeCode) {
        this.filterId = filterId;
        this.filterTitle = filterTitle;
        this.typeCode = typeCode;
    }

    // Bit 4 of the mask leaves the type code at its default, -1.
    public TimelineBottomSheetFilterItem(int filterId, String filterTitle, int typeCode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 gives -1 whatever typeCode was passed, while mask 0 or 3 keeps the
        // passed value. The marker is never read.
        this(filterId, filterTitle, (mask & 4) != 0 ? -1 : typeCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineBottomSheetFilterItem)) {
            return false;
        }
        TimelineBottomSheetFilterItem timelineBottomSheetFilterItem = (TimelineBottomSheetFilterItem) obj;
        if (this.filterId != timelineBottomSheetFilterItem.filterId) {
            return false;
        }
        // areEqual lets two null titles count as equal without throwing.
        if (!Intrinsics.areEqual(this.filterTitle, timelineBottomSheetFilterItem.filterTitle)) {
            return false;
        }
        if (this.typeCode != timelineBottomSheetFilterItem.typeCode) {
            return false;
        }
        return true;
    }

    /**
     * Example: filterId 2, a null title and typeCode -1 give (2*31 + 0)*31 - 1 = 1921.
     */
    @Override
    public final int hashCode() {
        int titleHash;
        int result = this.filterId * 31;
        String filterTitle = this.filterTitle;
        if (filterTitle != null) {
            titleHash = filterTitle.hashCode();
        } else {
            titleHash = 0;
        }
        return ((result + titleHash) * 31) + this.typeCode;
    }

    @Override
    public final String toString() {
        // Prints nulls as the text null and gives the Name(field=value, ...) form.
        StringBuilder sb = new StringBuilder("TimelineBottomSheetFilterItem(filterId=");
        sb.append(this.filterId);
        sb.append(", filterTitle=");
        sb.append(this.filterTitle);
        sb.append(", typeCode=");
        sb.append(this.typeCode);
        sb.append(')');
        return sb.toString();
    }
}
