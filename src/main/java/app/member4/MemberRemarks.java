/*
 * Immutable bundle of a member's identifiers, a numeric return code and that member's list of
 * Remark entries; equality and hashing cover all four values.
 */
package app.member4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MemberRemarks {
    public MemberRemarks(int memberIdCode, String memberId, int returnCode, List<Remark> remarks) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        // The remarks list must be non-null, but an empty list is accepted and hashes as 1.
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.returnCode = returnCode;
        this.remarks = remarks;
    }

    @Override
    public final int hashCode() {
        // For example, code 1, id "a", return code 0 and empty remarks give ((1*31+97)*31+0)*31+1
        // = 123009.
        return (((((this.memberIdCode * 31 + this.memberId.hashCode()) * 31 + this.returnCode) * 31) + this.remarks.hashCode()));
    }

    @Override
    public final String toString() {
        return "MemberRemarks(memberIdCode=" + memberIdCode + ", memberId=" + memberId + ", returnCode=" + returnCode + ", remarks=" + remarks + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MemberRemarks) {
                MemberRemarks that = (MemberRemarks) other;
                // Remark lists are compared element by element in order, so the same remarks in a
                // different order count as different.
                if (this.memberIdCode == that.memberIdCode && Intrinsics.areEqual(this.memberId, that.memberId) && this.returnCode == that.returnCode && Intrinsics.areEqual(this.remarks, that.remarks)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int memberIdCode;
    public final String memberId;
    public final int returnCode;
    public final List<Remark> remarks;
}
