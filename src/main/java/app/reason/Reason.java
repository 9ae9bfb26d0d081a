/*
 * Immutable pair of a card-loss reason type and its name, with value equality over both fields;
 * the constructor rejects null for either one.
 */
package app.reason;

import app.common.StringBuilders;
import app.parcel.ViewUtils;

import fenroria.CardLossReason;

import kotlin.jvm.internal.Intrinsics;

public final class Reason {
    public final CardLossReason reasonType;
    public final String reasonName;

    public final String toString() {
        StringBuilder sb = StringBuilders.of("Reason(reasonType=");
        sb.append(this.reasonType);
        sb.append(", reasonName=");
        return StringBuilders.close(sb, this.reasonName, ')');
    }

    public Reason(CardLossReason reasonType, String reasonName) {
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        Intrinsics.checkNotNullParameter(reasonName, "reasonName");
        this.reasonType = reasonType;
        this.reasonName = reasonName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reason)) {
            return false;
        }
        Reason reason = (Reason) obj;
        // reasonType is compared by reference and the name by string content, and the first
        // mismatch returns false.
        if (this.reasonType != reason.reasonType) {
            return false;
        }
        if (Intrinsics.areEqual(this.reasonName, reason.reasonName)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 times the type's hash plus the name's hash, which keeps it consistent
        // with equals.
        return this.reasonName.hashCode() + (this.reasonType.hashCode() * 31);
    }
}
