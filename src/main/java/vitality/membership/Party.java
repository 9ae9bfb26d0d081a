/*
 * Holds one numeric party id under the JSON key id, compared and hashed by that value alone.
 */
package vitality.membership;

import app.common.StringBuilders;

import com.google.gson.annotations.SerializedName;

public final class Party
{

    @SerializedName("id")
    public final long partyId;

    public Party(long partyId)
    {
        this.partyId = partyId;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("Party(id=");
        builder.append(partyId);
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
        else if (!(obj instanceof Party))
        {
            return false;
        }
        else
        {
            Party party = (Party) obj;
            if (partyId != party.partyId)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // XORs the high and low halves of the long and narrows the result to int. For example, ids
        // 1 and 4294967296 both hash to 1, and equals still tells them apart.
        return (int) (partyId ^ (partyId >>> 32));
    }
}
