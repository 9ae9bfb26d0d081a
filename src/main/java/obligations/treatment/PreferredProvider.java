/*
 * Immutable value for a provider with an integer code, a required name and a mandatory-obligation
 * flag, compared and hashed by all three.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredProvider {
    public final int code;
    public final String name;
    public final boolean isMandatoryObligation;

    public PreferredProvider(int code, String name, boolean isMandatoryObligation) {
        // Rejects a null name, which lets hashCode call name.hashCode() without a check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.name = name;
        this.isMandatoryObligation = isMandatoryObligation;
    }

    @Override
    public final int hashCode() {
        // Code first, then name, then the flag as 1 or 0: code 2, name "a" and flag true give (97
        // + 2 * 31) * 31 + 1 = 4930.
        int l = (this.name.hashCode() + this.code * 31) * 31;
        boolean mandatory = this.isMandatoryObligation;
        return l + (mandatory ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PreferredProvider(code=");
        sb2.append(this.code);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", isMandatoryObligation=");
        sb2.append(this.isMandatoryObligation);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferredProvider)) {
            return false;
        }
        PreferredProvider preferredProvider = (PreferredProvider) other;
        if (this.code != preferredProvider.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, preferredProvider.name)) {
            return false;
        }
        // The primitive code and flag compare with ==, the name with null-safe equality.
        return this.isMandatoryObligation == preferredProvider.isMandatoryObligation;
    }
}
