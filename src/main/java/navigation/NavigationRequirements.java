/*
 * Immutable value type for what a navigation target needs: a minimum connection strength plus two
 * boolean requirements. Equality, hashing and toString are all built from these three values.
 */
package navigation;

import app.juniper.ConnectionStrength;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationRequirements {
    public final ConnectionStrength minRequiredAuthLevel;
    public final boolean requiresChildren;
    public final boolean requiresFamilyPicker;

    /**
     * The family-picker flag comes before the children flag in the arguments, the reverse of the
     * field declarations. A null minimum level throws.
     */
    public NavigationRequirements(ConnectionStrength minRequiredAuthLevel, boolean requiresFamilyPicker, boolean requiresChildren) {
        Intrinsics.checkNotNullParameter(minRequiredAuthLevel, "minRequiredAuthLevel");
        this.minRequiredAuthLevel = minRequiredAuthLevel;
        this.requiresFamilyPicker = requiresFamilyPicker;
        this.requiresChildren = requiresChildren;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigationRequirements(minRequiredAuthLevel=");
        sb.append(this.minRequiredAuthLevel);
        sb.append(", requiresFamilyPicker=");
        sb.append(this.requiresFamilyPicker);
        sb.append(", requiresChildren=");
        sb.append(this.requiresChildren);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationRequirements)) {
            return false;
        }
        NavigationRequirements navigationRequirements = (NavigationRequirements) obj;
        // Two instances are equal only when all three values match. The level is compared by
        // identity with !=.
        if (this.minRequiredAuthLevel != navigationRequirements.minRequiredAuthLevel || this.requiresFamilyPicker != navigationRequirements.requiresFamilyPicker || this.requiresChildren != navigationRequirements.requiresChildren) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the level's hash with the two flags as 31*(31*h + picker) + children, each flag
        // counting as 1 or 0. Example: h = 5, picker true, children false gives (155 + 1) * 31 =
        // 4836.
        int hashCode = this.minRequiredAuthLevel.hashCode() * 31;
        int i2 = this.requiresFamilyPicker ? 1 : 0;
        int i4 = (hashCode + i2) * 31;
        int i3 = this.requiresChildren ? 1 : 0;
        return i4 + i3;
    }
}
