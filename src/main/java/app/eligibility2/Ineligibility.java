/*
 * Immutable result record holding a refund eligibility flag, a request number, a letter type and a
 * list of DenyReason entries. Its equals and hashCode cover all four fields, and the list is
 * compared element by element in order.
 */
package app.eligibility2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Ineligibility {
    public Ineligibility(boolean eligibleForRefund, int requestNumber, int letterType, List<DenyReason> denyReasons) {
        // Only the list is checked here, so a null list fails at construction with an exception
        // instead of failing later in hashCode.
        Intrinsics.checkNotNullParameter(denyReasons, "denyReasons");
        this.eligibleForRefund = eligibleForRefund;
        this.requestNumber = requestNumber;
        this.letterType = letterType;
        this.denyReasons = denyReasons;
    }

    @Override
    public final String toString() {
        return "Ineligibility(eligibleForRefund=" + eligibleForRefund + ", requestNumber=" + requestNumber + ", letterType=" + letterType + ", denyReasons=" + denyReasons + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Ineligibility) {
                Ineligibility that = (Ineligibility) other;
                if (this.eligibleForRefund == that.eligibleForRefund && this.requestNumber == that.requestNumber && this.letterType == that.letterType && Intrinsics.areEqual(this.denyReasons, that.denyReasons)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The flag counts as 1 when true and 0 when false. For example, true, request 5, letter 2
        // and an empty list (whose hash is 1) give ((1*31+5)*31+2)*31+1 = 34659.
        return ((((this.eligibleForRefund ? 1 : 0) * 31 + this.requestNumber) * 31 + this.letterType) * 31) + this.denyReasons.hashCode();
    }

    /**
     * true if eligible for refund
     */
    public final boolean eligibleForRefund;
    public final int requestNumber;
    public final int letterType;
    public final List<DenyReason> denyReasons;
}
