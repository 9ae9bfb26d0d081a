/*
 * Names a parameter and carries its list of Part entries, serialized under the keys name and part.
 * The mask constructor can default the name and then delegates to the storing constructor.
 * Equality compares the name and then the whole list, element by element, through List.equals.
 */
package vitality.membership;

import app.common.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Parameter
{

    @SerializedName("name")
    public final String name;

    @SerializedName("part")
    public final List<Part> parts;

    // Each bit set in mask replaces the matching argument with its default value
    public Parameter(String name, List parts, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Only bit 1 is honoured: mask 1 replaces name with "vitality-details". The raw List
        // argument is always passed on as given, with no element type check.
        this((mask & 1) != 0 ? "vitality-details" : name, parts);
    }

    public Parameter(String name, List<Part> parts)
    {
        this.name = name;
        this.parts = parts;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("Parameter(name=");
        builder.append(name);
        builder.append(", part=");
        return StringBuilders.close(builder, parts, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof Parameter))
        {
            return false;
        }
        else
        {
            Parameter parameter = (Parameter) obj;
            if (!Intrinsics.areEqual(name, parameter.name))
            {
                return false;
            }
            if (!Intrinsics.areEqual(parts, parameter.parts))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Computes the list's hash plus 31 times the name's hash. Both fields are dereferenced, so
        // a null name or parts list throws NullPointerException here.
        return parts.hashCode() + (name.hashCode() * 31);
    }
}
