/*
 * Wraps a reinstatement request together with an action string as a Gson-mapped value object,
 * serialized under the keys reinstateVitalityMembership and action. The mask-taking constructor
 * fills in action when its bit is set, then delegates to the two-argument constructor, which only
 * stores the values. equals, hashCode and toString are all derived from these same two fields.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MaintainVitalityMembership
{

    @SerializedName("reinstateVitalityMembership")
    public final ReinstateVitalityMembership reinstateVitalityMembership;

    @SerializedName("action")
    public final String action;

    // Each bit set in mask replaces the matching argument with its default value
    public MaintainVitalityMembership(ReinstateVitalityMembership reinstateVitalityMembership, String action, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 2 stands for the second argument, so mask 2 turns a call with a null action into
        // action "update". The request argument is always passed through unchanged.
        this(reinstateVitalityMembership, (mask & 2) != 0 ? "update" : action);
    }

    public MaintainVitalityMembership(ReinstateVitalityMembership reinstateVitalityMembership, String action)
    {
        this.reinstateVitalityMembership = reinstateVitalityMembership;
        this.action = action;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("MaintainVitalityMembership(reinstateVitalityMembership=");
        builder.append(reinstateVitalityMembership);
        builder.append(", action=");
        return ViewUtils.appendChar(builder, action, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof MaintainVitalityMembership))
        {
            return false;
        }
        else
        {
            MaintainVitalityMembership membership = (MaintainVitalityMembership) obj;
            if (!Intrinsics.areEqual(reinstateVitalityMembership, membership.reinstateVitalityMembership))
            {
                return false;
            }
            if (!Intrinsics.areEqual(action, membership.action))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Computes action's hash plus 31 times the request's hash. Unlike equals, which tolerates
        // nulls through Intrinsics.areEqual, this dereferences both fields, so a null action or
        // request throws NullPointerException.
        return action.hashCode() + (reinstateVitalityMembership.hashCode() * 31);
    }
}
