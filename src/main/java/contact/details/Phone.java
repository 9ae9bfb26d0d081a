/*
 * Immutable value holder for a home phone and another phone, each split into an area code and a
 * number; all four strings are required to be non-null. Equality and hashing use all four fields
 * in constructor order.
 */
package contact.details;

import kotlin.jvm.internal.Intrinsics;

public final class Phone {
    public final String homePhone;
    public final String homePhoneAreaCode;
    public final String otherPhone;
    public final String otherPhoneAreaCode;

    /**
     * Arguments come as area code and then number, for home and then other, which differs from the
     * alphabetical field order; callers swapping them produce a different, unequal Phone.
     */
    public Phone(final String homePhoneAreaCode, final String homePhone, final String otherPhoneAreaCode, final String otherPhone) {
        Intrinsics.checkNotNullParameter(homePhoneAreaCode, "homePhoneAreaCode");
        Intrinsics.checkNotNullParameter(homePhone, "homePhone");
        Intrinsics.checkNotNullParameter(otherPhoneAreaCode, "otherPhoneAreaCode");
        Intrinsics.checkNotNullParameter(otherPhone, "otherPhone");
        this.homePhoneAreaCode = homePhoneAreaCode;
        this.homePhone = homePhone;
        this.otherPhoneAreaCode = otherPhoneAreaCode;
        this.otherPhone = otherPhone;
    }

    public int hashCode() {
        // h = h * 31 + next over the four strings in constructor order. Example: hashes 1, 2, 3
        // and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((this.homePhoneAreaCode.hashCode() * 31 + this.homePhone.hashCode()) * 31 + this.otherPhoneAreaCode.hashCode()) * 31 + this.otherPhone.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("Phone(homePhoneAreaCode=");
        append.append(this.homePhoneAreaCode).append(", ");
        append.append("homePhone=").append(this.homePhone).append(", ");
        append.append("otherPhoneAreaCode=").append(this.otherPhoneAreaCode).append(", ");
        append.append("otherPhone=").append(this.otherPhone).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A null argument also fails this check and yields false.
        if (!(o instanceof Phone)) {
            return false;
        }
        final Phone phone = (Phone)o;
        // Checks fields in the same order as hashCode and stops at the first difference.
        if (!Intrinsics.areEqual(this.homePhoneAreaCode, phone.homePhoneAreaCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePhone, phone.homePhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherPhoneAreaCode, phone.otherPhoneAreaCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherPhone, phone.otherPhone)) {
            return false;
        }
        return true;
    }
}
