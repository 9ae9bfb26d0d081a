/*
 * Pairs an email value with the list of contact roles it serves, under the JSON keys contactRoles
 * and value. The constructor requires both to be non-null, and equality and hashing cover both.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmailAddress {
    @SerializedName("contactRoles")
    public final List<ContactRole> contactRoles;
    /**
     * Can be reassigned after construction. Because equals and hashCode use it, it must stay
     * non-null and should not change while the object serves as a hash key.
     */
    @SerializedName("value")
    public String value;

    public EmailAddress(List<ContactRole> contactRoles, String memberNewMail) {
        Intrinsics.checkNotNullParameter(contactRoles, "contactRoles");
        Intrinsics.checkNotNullParameter(memberNewMail, "memberNewMail");
        this.contactRoles = contactRoles;
        this.value = memberNewMail;
    }

    @Override
    public final String toString() {
        return "EmailAddress(contactRoles=" + contactRoles + ", memberNewMail=" + value + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailAddress)) {
            return false;
        }
        EmailAddress emailAddress = (EmailAddress) other;
        if (!Intrinsics.areEqual(contactRoles, emailAddress.contactRoles)) {
            return false;
        }
        return Intrinsics.areEqual(value, emailAddress.value);
    }

    @Override
    public final int hashCode() {
        return (contactRoles.hashCode() * 31) + value.hashCode();
    }
}
