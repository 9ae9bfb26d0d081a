/*
 * Pairs a name with a MembershipDetails value, serialized under name and value_object, and is the
 * element type of Parameter's part list. Objects are built either through the mask constructor,
 * which can default the name, or directly through the two-argument constructor, which just stores
 * both values.
 */
package vitality.membership;

import app.common.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Part
{

    @SerializedName("name")
    public final String name;

    @SerializedName("value_object")
    public final MembershipDetails valueObject;

    // Each bit set in mask replaces the matching argument with its default value
    public Part(String name, MembershipDetails valueObject, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Mask 1 replaces name with "subscription". valueObject is always passed through, even
        // when it is null.
        this((mask & 1) != 0 ? "subscription" : name, valueObject);
    }

    public Part(String name, MembershipDetails valueObject)
    {
        this.name = name;
        this.valueObject = valueObject;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("Part(name=");
        builder.append(name);
        builder.append(", valueObject=");
        builder.append(valueObject);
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
        else if (!(obj instanceof Part))
        {
            return false;
        }
        else
        {
            Part part = (Part) obj;
            if (!Intrinsics.areEqual(name, part.name))
            {
                return false;
            }
            if (!Intrinsics.areEqual(valueObject, part.valueObject))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Adds the value object's hash to name.hashCode()*31. Equal parts hash alike only while
        // MembershipDetails keeps its equals and hashCode consistent, and a null in either field
        // throws.
        return valueObject.hashCode() + (name.hashCode() * 31);
    }
}
