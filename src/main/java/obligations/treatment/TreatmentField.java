/*
 * Immutable treatment field value: nullable providerScope, providerCode, providerType and
 * groupCode around a required hebrewText, compared and hashed by all five.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentField {
    public final String groupCode;
    public final String hebrewText;
    /**
     * Boxed, so a missing provider code is null rather than 0.
     */
    public final Integer providerCode;
    public final String providerScope;
    public final String providerType;

    /**
     * Only hebrewText is null-checked. The parameters start with providerScope, unlike the field
     * declarations, and this order is the hash order.
     */
    public TreatmentField(String providerScope, String hebrewText, Integer providerCode, String providerType, String groupCode) {
        Intrinsics.checkNotNullParameter(hebrewText, "hebrewText");
        this.providerScope = providerScope;
        this.hebrewText = hebrewText;
        this.providerCode = providerCode;
        this.providerType = providerType;
        this.groupCode = groupCode;
    }

    @Override
    public final int hashCode() {
        String str = this.providerScope;
        int i = 0;
        // providerScope folds first with null as 0, then hebrewText without a null check. With
        // only hebrewText "a" set, (0 * 31 + 97) * 31 = 3007, and two more multiplications by 31
        // with zeros added give 2889727.
        int l = (this.hebrewText.hashCode() + (str == null ? 0 : str.hashCode()) * 31) * 31;
        Integer providerCode = this.providerCode;
        int hashCode = (l + (providerCode == null ? 0 : providerCode.hashCode())) * 31;
        String providerType = this.providerType;
        int hashCode2 = (hashCode + (providerType == null ? 0 : providerType.hashCode())) * 31;
        String groupCode = this.groupCode;
        if (groupCode != null) {
            i = groupCode.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TreatmentField(providerScope=");
        sb2.append(this.providerScope);
        sb2.append(", hebrewText=");
        sb2.append(this.hebrewText);
        sb2.append(", providerCode=");
        sb2.append(this.providerCode);
        sb2.append(", providerType=");
        sb2.append(this.providerType);
        sb2.append(", groupCode=");
        sb2.append(this.groupCode);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TreatmentField)) {
            return false;
        }
        TreatmentField treatmentField = (TreatmentField) obj;
        // Each field uses null-safe equality; providerCode compares Integer values, not
        // references.
        if (!Intrinsics.areEqual(this.providerScope, treatmentField.providerScope) || !Intrinsics.areEqual(this.hebrewText, treatmentField.hebrewText) || !Intrinsics.areEqual(this.providerCode, treatmentField.providerCode) || !Intrinsics.areEqual(this.providerType, treatmentField.providerType) || !Intrinsics.areEqual(this.groupCode, treatmentField.groupCode)) {
            return false;
        }
        return true;
    }
}
