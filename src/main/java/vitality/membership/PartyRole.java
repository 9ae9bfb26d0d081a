/*
 * Models one role a party holds: its validity period, email addresses, general preferences, person
 * details, references and login credential, mapped to the JSON keys in the annotations. The mask
 * constructor fills defaults for action, effectiveTo and roleTypeKey and passes everything else to
 * the nine-argument constructor, which stores every argument without null checks. effectiveFrom is
 * the only mutable field, so the start of validity can be set after the other values are fixed.
 * equals and hashCode cover all nine fields in declaration order.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PartyRole
{

    @SerializedName("action")
    public final String action;

    /**
     * effectiveFrom feeds into hashCode, so changing it after the role has been used as a hash key
     * alters that hash.
     */
    @SerializedName("effectiveFrom")
    public String effectiveFrom;

    @SerializedName("effectiveTo")
    public final String effectiveTo;

    @SerializedName("emailAddresses")
    public final List<EmailAddress> emailAddresses;

    @SerializedName("generalPreferences")
    public final List<GeneralPreference> generalPreferences;

    @SerializedName("person")
    public final Person person;

    @SerializedName("references")
    public final List<Reference2> references;

    @SerializedName("roleTypeKey")
    public final int roleTypeKey;

    @SerializedName("userCredential")
    public final UserCredential userCredential;

    // Each bit set in mask replaces the matching argument with its default value
    public PartyRole(String action, String effectiveFrom, String effectiveTo, List emailAddresses, List generalPreferences, Person person, List references, int roleTypeKey, UserCredential userCredential, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit positions follow argument order: bit 1 is action, bit 4 is the third argument
        // effectiveTo, and bit 128 is the eighth argument roleTypeKey. For example, mask 129 sets
        // action to "21" and roleTypeKey to 2 while keeping the given effectiveTo. effectiveFrom
        // and all list and object arguments are never defaulted.
        this((mask & 1) != 0 ? "21" : action, effectiveFrom, (mask & 4) != 0 ? "9999-12-31" : effectiveTo, emailAddresses, generalPreferences, person, references, (mask & 128) != 0 ? 2 : roleTypeKey, userCredential);
    }

    public PartyRole(String action, String effectiveFrom, String effectiveTo, List<EmailAddress> emailAddresses, List<GeneralPreference> generalPreferences, Person person, List<Reference2> references, int roleTypeKey, UserCredential userCredential)
    {
        this.action = action;
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
        this.emailAddresses = emailAddresses;
        this.generalPreferences = generalPreferences;
        this.person = person;
        this.references = references;
        this.roleTypeKey = roleTypeKey;
        this.userCredential = userCredential;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("PartyRole(action=");
        builder.append(action);
        builder.append(", effectiveFrom=");
        builder.append(effectiveFrom);
        builder.append(", effectiveTo=");
        builder.append(effectiveTo);
        builder.append(", emailAddresses=");
        builder.append(emailAddresses);
        builder.append(", generalPreferences=");
        builder.append(generalPreferences);
        builder.append(", person=");
        builder.append(person);
        builder.append(", references=");
        builder.append(references);
        builder.append(", roleTypeKey=");
        builder.append(roleTypeKey);
        builder.append(", userCredential=");
        builder.append(userCredential);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof PartyRole))
        {
            return false;
        }
        else
        {
            PartyRole role = (PartyRole) obj;
            if (!Intrinsics.areEqual(action, role.action))
            {
                return false;
            }
            if (!Intrinsics.areEqual(effectiveFrom, role.effectiveFrom))
            {
                return false;
            }
            if (!Intrinsics.areEqual(effectiveTo, role.effectiveTo))
            {
                return false;
            }
            if (!Intrinsics.areEqual(emailAddresses, role.emailAddresses))
            {
                return false;
            }
            if (!Intrinsics.areEqual(generalPreferences, role.generalPreferences))
            {
                return false;
            }
            if (!Intrinsics.areEqual(person, role.person))
            {
                return false;
            }
            if (!Intrinsics.areEqual(references, role.references))
            {
                return false;
            }
            // roleTypeKey is an int, so it is compared with != instead of through
            // Intrinsics.areEqual like the reference fields.
            if (roleTypeKey != role.roleTypeKey)
            {
                return false;
            }
            if (!Intrinsics.areEqual(userCredential, role.userCredential))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Reading the nesting from the inside out, the hash starts from action and folds in
        // effectiveFrom, effectiveTo, emailAddresses, generalPreferences, person, references and
        // roleTypeKey, then adds userCredential last. This is the same order in which equals
        // checks the fields. StringBuilders.addHash and ViewUtils.combineHash mix in the strings
        // and lists, with 31 passed as the multiplier. action, person and userCredential are
        // dereferenced directly, so a null in any of them throws NullPointerException.
        return userCredential.hashCode() + ((ViewUtils.combineHash(references, (person.hashCode() + ViewUtils.combineHash(generalPreferences, ViewUtils.combineHash(emailAddresses, StringBuilders.addHash(effectiveTo, StringBuilders.addHash(effectiveFrom, action.hashCode() * 31, 31), 31), 31), 31)) * 31, 31) + roleTypeKey) * 31);
    }
}
