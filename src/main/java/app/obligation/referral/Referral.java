/*
 * Immutable value object for a referral: a ReferralType, a description and an optional
 * ObligationData source, with field-wise equals and hashCode.
 */
package app.obligation.referral;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.ObligationData;

public final class Referral {

    public enum ReferralType {
        NONE,
        OTHER,
        FROM_SOURCE;
    }

    public final ObligationData source;
    public final String description;
    public final ReferralType type;

    public Referral(ReferralType type, String description, ObligationData source) {
        // type and description fail this check and throw when null; only source may be null, and
        // hashCode and equals allow for that.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        this.type = type;
        this.description = description;
        this.source = source;
    }

    @Override
    public final int hashCode() {
        // Folds type, description and source with multiplier 31, in the same order equals compares
        // them; a null source adds 0 to the final sum.
        int result = type.hashCode() * 31;
        result = (description.hashCode() + result) * 31;
        return result + (source == null ? 0 : source.hashCode());
    }

    @Override
    public final String toString() {
        return "Referral(type=" + this.type + ", description=" + this.description + ", source=" + this.source + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Referral)) {
            return false;
        }
        Referral other = (Referral) o;
        // Enum constants are single instances, so comparing by reference is enough here.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }
}
