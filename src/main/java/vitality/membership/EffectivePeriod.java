/*
 * Holds a from/to pair of date strings serialized as effectiveFrom and effectiveTo; both must be
 * non-null at construction. equals compares them as a pair, and hashCode combines them with the
 * multiplier 31. A mask-driven constructor can put a fixed end-date string in place of effectiveTo
 * when bit 2 is set.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EffectivePeriod {
    /**
     * This field can be reassigned, while effectiveTo is final. Because hashCode reads it,
     * reassigning it changes the hash, and a null value makes hashCode throw.
     */
    @SerializedName("effectiveFrom")
    public String effectiveFrom;
    @SerializedName("effectiveTo")
    public final String effectiveTo;


    public EffectivePeriod(String effectiveFrom, String effectiveTo) {
        Intrinsics.checkNotNullParameter(effectiveFrom, "effectiveFrom");
        Intrinsics.checkNotNullParameter(effectiveTo, "effectiveTo");
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
    }

    @Override
    public final String toString() {
        return "EffectivePeriod(effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public EffectivePeriod(String effectiveFrom, String effectiveTo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 has no default here, so effectiveFrom always comes from the caller. Mask 2
        // replaces effectiveTo, and mask 0 keeps it.
        this(effectiveFrom, (mask & 2) != 0 ? "9999-12-31" : effectiveTo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectivePeriod)) {
            return false;
        }
        EffectivePeriod effectivePeriod = (EffectivePeriod) other;
        if (!Intrinsics.areEqual(effectiveFrom, effectivePeriod.effectiveFrom)) {
            return false;
        }
        return Intrinsics.areEqual(effectiveTo, effectivePeriod.effectiveTo);
    }

    @Override
    public final int hashCode() {
        return (effectiveFrom.hashCode() * 31) + effectiveTo.hashCode();
    }
}
