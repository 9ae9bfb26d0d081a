/*
 * Immutable record of one family member: identifiers, names, birth date, age and sex code. Every
 * reference argument is checked for null, and equals and hashCode span all seven fields, so age is
 * compared as stored and is never recomputed from birthDate.
 */
package app.member4;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class FamilyMemberInfo {
    public FamilyMemberInfo(int memberIdCode, String memberId, String firstName, String lastName, Date birthDate, int age, String sexCode) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // The Date is kept as the caller's own instance, so equality and hash reflect whatever
        // that instance holds at the moment they run.
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        Intrinsics.checkNotNullParameter(sexCode, "sexCode");
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.age = age;
        this.sexCode = sexCode;
    }

    @Override
    public final int hashCode() {
        // The seven fields are folded with multiplier 31 in constructor order. The extra
        // parentheses do not change the arithmetic, and int overflow simply wraps.
        return ((((((((((this.memberIdCode * 31 + this.memberId.hashCode()) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.birthDate.hashCode()) * 31 + this.age) * 31) + this.sexCode.hashCode()))));
    }

    @Override
    public final String toString() {
        return "FamilyMemberInfo(memberIdCode=" + memberIdCode + ", memberId=" + memberId + ", firstName=" + firstName + ", lastName=" + lastName + ", birthDate=" + birthDate + ", age=" + age + ", sexCode=" + sexCode + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FamilyMemberInfo) {
                FamilyMemberInfo that = (FamilyMemberInfo) other;
                // Any one differing field makes the two unequal, for example the same memberId
                // with a different age.
                if (this.memberIdCode == that.memberIdCode && Intrinsics.areEqual(this.memberId, that.memberId) && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.birthDate, that.birthDate) && this.age == that.age && Intrinsics.areEqual(this.sexCode, that.sexCode)) {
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
    public final String firstName;
    public final String lastName;
    public final Date birthDate;
    public final int age;
    public final String sexCode;
}
