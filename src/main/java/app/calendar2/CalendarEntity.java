/*
 * Immutable value pairing an owner account string with an integer entry id. Equality, hashing and
 * toString all use both fields, and the constructor rejects a null owner account.
 */
package app.calendar2;

import app.common.StringBuilders;


import kotlin.jvm.internal.Intrinsics;

public final class CalendarEntity {

    public final String ownerAccount;
    public final int entryId;

    public CalendarEntity(String ownerAccount, int entryId) {
        Intrinsics.checkNotNullParameter(ownerAccount, "ownerAccount");
        this.ownerAccount = ownerAccount;
        this.entryId = entryId;
    }

    @Override
    public String toString() {
        return StringBuilders.of("CalendarEntity(ownerAccount=").append(this.ownerAccount).append(", id=").append(this.entryId).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CalendarEntity)) {
            return false;
        }

        final CalendarEntity other2 = (CalendarEntity) other;

        if (!Intrinsics.areEqual(this.ownerAccount, other2.ownerAccount)) {
            return false;
        }

        return this.entryId == other2.entryId;
    }

    @Override
    public int hashCode() {
        // Example: an owner hash of 10 and an entry id of 3 give 10 * 31 + 3 = 313; the int
        // arithmetic wraps on overflow.
        return (this.ownerAccount.hashCode() * 31) + this.entryId;
    }
}
