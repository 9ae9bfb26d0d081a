/*
 * Immutable remark with a number, a code, body text and a validity window whose start date is
 * required and whose end date may be null. Equality and hashing cover all five fields and treat a
 * null end date as an ordinary value.
 */
package app.member4;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Remark {
    public Remark(int remarkNumber, int remarkCode, String remarkBody, Date remarkStartDate, Date remarkEndDate) {
        Intrinsics.checkNotNullParameter(remarkBody, "remarkBody");
        // remarkEndDate is the only reference argument left unchecked, which is why it may hold
        // null.
        Intrinsics.checkNotNullParameter(remarkStartDate, "remarkStartDate");
        this.remarkNumber = remarkNumber;
        this.remarkCode = remarkCode;
        this.remarkBody = remarkBody;
        this.remarkStartDate = remarkStartDate;
        this.remarkEndDate = remarkEndDate;
    }

    @Override
    public final int hashCode() {
        // A null end date adds 0 in the last term, so the hash is then just the start-date part
        // times 31.
        return ((((this.remarkNumber * 31 + this.remarkCode) * 31 + this.remarkBody.hashCode()) * 31 + this.remarkStartDate.hashCode()) * 31) + (this.remarkEndDate != null ? this.remarkEndDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Remark(remarkNumber=" + remarkNumber + ", remarkCode=" + remarkCode + ", remarkBody=" + remarkBody + ", remarkStartDate=" + remarkStartDate + ", remarkEndDate=" + remarkEndDate + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Remark) {
                Remark that = (Remark) other;
                // Intrinsics.areEqual treats two null end dates as equal, and a null against a
                // date as unequal.
                if (this.remarkNumber == that.remarkNumber && this.remarkCode == that.remarkCode && Intrinsics.areEqual(this.remarkBody, that.remarkBody) && Intrinsics.areEqual(this.remarkStartDate, that.remarkStartDate) && Intrinsics.areEqual(this.remarkEndDate, that.remarkEndDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int remarkNumber;
    public final int remarkCode;
    public final String remarkBody;
    public final Date remarkStartDate;
    public final Date remarkEndDate;
}
