/*
 * Value holder for one treatment place. Only hebrewText is required; the scope, code and type may
 * be null. Equality and hashing use all four fields in constructor order and treat a null field as
 * hash 0.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentPlace {
    public final Integer providerCode;
    public final String hebrewText;
    public final String providerScope;
    public final String providerType;

    /**
     * Only hebrewText is rejected when null; the three other arguments are stored as given,
     * including null.
     */
    public TreatmentPlace(final String providerScope, final String hebrewText, final Integer providerCode, final String providerType) {
        Intrinsics.checkNotNullParameter(hebrewText, "hebrewText");
        this.providerScope = providerScope;
        this.hebrewText = hebrewText;
        this.providerCode = providerCode;
        this.providerType = providerType;
    }

    public int hashCode() {
        // Adds up h = h * 31 + fieldHash in the order scope, text, code, type, using 0 for any
        // null field. Example: a null scope and null text contribute 0 and 0, so the running value
        // stays 0 until providerCode.
        final String providerScope = this.providerScope;
        int n = 0;
        final int hashCode = ((providerScope != null) ? providerScope.hashCode() : 0) * 31;
        final String hebrewText = this.hebrewText;
        int n2;
        if (hebrewText != null) {
            n2 = hebrewText.hashCode();
        }
        else {
            n2 = 0;
        }
        final int n3 = (hashCode + n2) * 31;
        final Integer providerCode = this.providerCode;
        int hashCode2;
        if (providerCode != null) {
            hashCode2 = providerCode.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n4 = (n3 + hashCode2) * 31;
        final String providerType = this.providerType;
        if (providerType != null) {
            n = providerType.hashCode();
        }
        // providerType's hash, or 0 when it is null, is added last without a further multiply by
        // 31.
        return n4 + n;
    }

    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("TreatmentPlace(providerScope=");
        append.append(this.providerScope).append(", ");
        append.append("hebrewText=").append(this.hebrewText).append(", ");
        append.append("providerCode=").append(this.providerCode).append(", ");
        append.append("providerType=").append(this.providerType).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TreatmentPlace)) {
            return false;
        }
        final TreatmentPlace treatmentPlace = (TreatmentPlace)o;
        // Intrinsics.areEqual compares nulls as equal to each other, so two places with null codes
        // can still be equal.
        if (!Intrinsics.areEqual(this.providerScope, treatmentPlace.providerScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hebrewText, treatmentPlace.hebrewText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerCode, treatmentPlace.providerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerType, treatmentPlace.providerType)) {
            return false;
        }
        return true;
    }
}
