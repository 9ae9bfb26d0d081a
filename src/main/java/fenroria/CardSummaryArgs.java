/*
 * Holds the member and the current date, hour and reason id as one immutable value. Equality and
 * hashing cover the same five fields, so equal instances always hash alike and can serve as map
 * keys or for change detection.
 */
package fenroria;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class CardSummaryArgs {
    public final String currentDate;
    public final int currentReasonId;
    public final String currentHour;
    public final String memberId;
    public final int memberIdCode;

    public CardSummaryArgs(int memberIdCode, String memberId, String currentHour, String currentDate, int currentReasonId) {
        // Each of the three string arguments is checked before any field is set, so a null string
        // throws and no partly built instance exists.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(currentHour, "currentHour");
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.currentHour = currentHour;
        this.currentDate = currentDate;
        this.currentReasonId = currentReasonId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields through StringBuilders.addHash in the order memberIdCode
        // (pre-multiplied by 31), memberId, currentHour, currentDate, then adds currentReasonId
        // unscaled. Changing the field set here means changing equals too.
        return StringBuilders.addHash(this.currentDate, StringBuilders.addHash(this.currentHour, StringBuilders.addHash(this.memberId, this.memberIdCode * 31, 31), 31), 31) + this.currentReasonId;
    }

    @Override
    public final String toString() {
        // The label printed here is "SummeryFragmentArgs", not the class name, so logs show that
        // prefix.
        StringBuilder builder = StringBuilders.of("SummeryFragmentArgs(memberIdCode=");
        builder.append(this.memberIdCode);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", currentHour=");
        builder.append(this.currentHour);
        builder.append(", currentDate=");
        builder.append(this.currentDate);
        builder.append(", currentReasonId=");
        return builder.append(this.currentReasonId).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardSummaryArgs)) {
            return false;
        }
        CardSummaryArgs cardSummaryArgs = (CardSummaryArgs) other;
        // The cheap int check runs first. The strings are then compared by value, and the reason
        // id is compared last.
        if (this.memberIdCode != cardSummaryArgs.memberIdCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, cardSummaryArgs.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentHour, cardSummaryArgs.currentHour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDate, cardSummaryArgs.currentDate)) {
            return false;
        }
        return this.currentReasonId == cardSummaryArgs.currentReasonId;
    }
}
