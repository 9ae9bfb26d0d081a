/*
 * Holds a doctor's degree, first name and last name, and builds a display name from them once, at
 * construction. Equality, hashing and toString use only the three source parts. fullName is
 * derived from those parts, so equal objects always have the same fullName.
 */
package app.doctor6;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DoctorName {
    public final String degree;
    public final String firstName;
    public final String lastName;
    public final String fullName;

    public DoctorName(String degree, String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(degree, "degree");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");

        this.degree = degree;
        this.firstName = firstName;
        this.lastName = lastName;
        // Joins the parts with single spaces, turns the double space that an empty middle part
        // leaves into one space, then trims the ends. For example, degree "" with "A" and "B"
        // gives " A B", which becomes "A B"; "Dr", "" and "B" give "Dr  B", which becomes "Dr B".
        this.fullName = StringsKt.trim(StringsKt.replace(degree + " " + firstName + " " + lastName, "  ", " ", false)).toString();
    }


    @Override
    public String toString() {
        return "DoctorNameEntity(degree=" + this.degree + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ')';
    }


    @Override
    public int hashCode() {
        int result1 = this.degree.hashCode();
        // Starts from the degree hash times 31, folds in firstName through StringBuilders.addHash,
        // then adds the lastName hash.
        return this.lastName.hashCode() + StringBuilders.addHash(this.firstName, result1 * 31, 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorName)) {
            return false;
        }

        DoctorName otherObject = (DoctorName) other;
        return this.degree.equals(otherObject.degree)
                && this.firstName.equals(otherObject.firstName)
                && this.lastName.equals(otherObject.lastName);
    }
}
