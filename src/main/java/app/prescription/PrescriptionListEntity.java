/*
 * Holds one prescription list row: a code, a display name, an optional description, a mutable
 * checked flag and a fixed enabled flag. Equality and hashing cover all five fields, isChecked
 * included, so toggling an entry changes both its equals and hashCode results.
 */
package app.prescription;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionListEntity
{
    public final String largoCode;
    public final String name;
    public final String description;
    public boolean isChecked;
    public final boolean isEnabled;
    
    /**
     * largoCode and name must be non-null, and Intrinsics throws otherwise; description may be
     * null.
     */
    public PrescriptionListEntity(final String largoCode, final String name, final String description, final boolean isChecked, final boolean isEnabled) {
        Intrinsics.checkNotNullParameter(largoCode, "largoCode");
        Intrinsics.checkNotNullParameter(name, "name");
        this.largoCode = largoCode;
        this.name = name;
        this.description = description;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrescriptionListEntity)) {
            return false;
        }
        PrescriptionListEntity entity = (PrescriptionListEntity)object;
        // areEqual treats two nulls as equal, which matters only for description, the one nullable
        // field.
        if (!Intrinsics.areEqual(this.largoCode, entity.largoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, entity.description)) {
            return false;
        }
        if (this.isChecked != entity.isChecked) {
            return false;
        }
        if (this.isEnabled != entity.isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.largoCode.hashCode();
        int hashCode2   = this.name.hashCode();
        String descriptionStr = this.description;
        // A null description contributes 0.
        int hashCode3 = 0;
        if (descriptionStr != null){
            hashCode3 = descriptionStr.hashCode();
        }
        final boolean isChecked = this.isChecked;
        int n2 ;
        // Each boolean hashes as 1 or 0 rather than through Boolean.hashCode.
        if (isChecked ) {
            n2 = 1;
        } else {
            n2 = 0;
        }

        boolean isEnabled = this.isEnabled;
        int n4;
        if (isEnabled != true) {
            n4 = 0;
        } else {
            n4 = 1;
        }

        // Chains the five parts with multiply-by-31, letting int overflow wrap; parts a, b, c, 0,
        // 1 give (((a*31+b)*31+c)*31+0)*31+1.
        return (((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + n2) * 31 + n4;
    }




    /**
     * Prints every field in declaration order; a null description shows as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrescriptionListEntity(largoCode=");
        sb.append(this.largoCode);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(')');
        return sb.toString();
    }
}
