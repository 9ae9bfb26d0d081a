/*
 * Display state for a list of strings plus an optional selected index, held as an immutable value
 * with field-wise equals and hashCode.
 */
package app.obligation.referral;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReferralListDisplayData {

    public final List<String> items;
    public final Integer selectedItemIndex;

    public ReferralListDisplayData(List<String> items, Integer selectedItemIndex) {
        // items must be non-null, so hashCode can call items.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedItemIndex = selectedItemIndex;
    }

    @Override
    public final String toString() {
        return "ObligationRequestReferralListDisplayData(items=" + this.items + ", selectedItemIndex=" + this.selectedItemIndex + ')';
    }

    /**
     * Default-argument constructor: when the mask has the 2 bit set (the second parameter),
     * selectedItemIndex is replaced by null, e.g. mask 2 yields null whatever was passed, while
     * mask 0 keeps the given value.
     */
    public ReferralListDisplayData(List items, Integer selectedItemIndex, int mask, DefaultConstructorMarker marker) {
        this(items, (mask & 2) != 0 ? null : selectedItemIndex);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralListDisplayData)) {
            return false;
        }
        ReferralListDisplayData other = (ReferralListDisplayData) o;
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
        // A null index adds 0, and Integer.valueOf(0).hashCode() is also 0, so index 0 and null
        // share a hash while equals still tells them apart.
        int result = items.hashCode() * 31;
        return result + (selectedItemIndex == null ? 0 : selectedItemIndex.hashCode());
    }
}
