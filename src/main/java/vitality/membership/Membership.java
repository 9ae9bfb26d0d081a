/*
 * Holds a single numeric membership id under the JSON key id, with equals and hashCode based on
 * that value alone.
 */
package vitality.membership;

import app.common.StringBuilders;

import com.google.gson.annotations.SerializedName;

public final class Membership
{

    @SerializedName("id")
    public final long membershipId;

    public Membership(long membershipId)
    {
        this.membershipId = membershipId;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("Membership(id=");
        builder.append(membershipId);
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
        else if (!(obj instanceof Membership))
        {
            return false;
        }
        else
        {
            Membership membership = (Membership) obj;
            if (membershipId != membership.membershipId)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the upper 32 bits onto the lower by XOR before narrowing, as Long.hashCode does.
        // For example, id 4294967297 gives (1 ^ 4294967297) narrowed to int, which is 0, the same
        // hash as id 0.
        return (int) (membershipId ^ (membershipId >>> 32));
    }
}
