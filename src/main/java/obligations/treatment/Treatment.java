/*
 * Immutable treatment entry holding code, description and mohCode strings, all required, and
 * compared and hashed by all three.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class Treatment {
    public final String code;
    public final String description;
    public final String mohCode;

    public Treatment(String code, String description, String mohCode) {
        // All three are null-checked here, so equals and hashCode need no null handling.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(mohCode, "mohCode");
        this.code = code;
        this.description = description;
        this.mohCode = mohCode;
    }

    @Override
    public final int hashCode() {
        // Folds code, description and mohCode with 31: "a", "b", "c" give (97 * 31 + 98) * 31 + 99
        // = 96354.
        return this.mohCode.hashCode() + (this.description.hashCode() + this.code.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Treatment(code=");
        sb2.append(this.code);
        sb2.append(", description=");
        sb2.append(this.description);
        sb2.append(", mohCode=");
        sb2.append(this.mohCode);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Treatment)) {
            return false;
        }
        Treatment treatment = (Treatment) obj;
        if (!Intrinsics.areEqual(this.code, treatment.code) || !Intrinsics.areEqual(this.description, treatment.description) || !Intrinsics.areEqual(this.mohCode, treatment.mohCode)) {
            return false;
        }
        return true;
    }
}
