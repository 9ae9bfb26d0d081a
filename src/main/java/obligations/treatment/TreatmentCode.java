/*
 * Immutable treatment code entry with required code, description, mohCode and source, plus
 * optional cptCode, sequence, attribute and internalCode. The nested Source enum tags each entry
 * REFERRAL or REPOSITORY. equals, hashCode and toString cover all eight fields.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentCode {
    public final String attribute;
    public final String code;
    public final String cptCode;
    public final String description;
    public final String internalCode;
    public final String mohCode;
    public final Integer sequence;
    public final Source source;

    /**
     * Enum hashCode is Object's identity hash, so TreatmentCode hashes can differ between JVM runs
     * and should not be stored or compared across runs.
     */
    public enum Source {
        REFERRAL,
        REPOSITORY
    }

    /**
     * Null is rejected for code, description, mohCode and source; the other four stay nullable,
     * and sequence is a boxed Integer, so an absent value is null rather than 0.
     */
    public TreatmentCode(String code, String description, String mohCode, String cptCode, Integer sequence, String attribute, String internalCode, Source source) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(mohCode, "mohCode");
        Intrinsics.checkNotNullParameter(source, "source");
        this.code = code;
        this.description = description;
        this.mohCode = mohCode;
        this.cptCode = cptCode;
        this.sequence = sequence;
        this.attribute = attribute;
        this.internalCode = internalCode;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreatmentCode)) {
            return false;
        }
        TreatmentCode treatmentCode = (TreatmentCode) other;
        if (!Intrinsics.areEqual(this.code, treatmentCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, treatmentCode.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mohCode, treatmentCode.mohCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cptCode, treatmentCode.cptCode)) {
            return false;
        }
        // Integer values compare with equals, not by reference, so equal boxed sequences match
        // even outside the small-value cache.
        if (!Intrinsics.areEqual(this.sequence, treatmentCode.sequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attribute, treatmentCode.attribute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.internalCode, treatmentCode.internalCode)) {
            return false;
        }
        // Enum constants are singletons, so != is a full comparison.
        if (this.source != treatmentCode.source) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The required strings fold first without null checks, then the optional fields with null
        // as 0, and source last. With code "a", description "b" and mohCode "c" the starting value
        // is 96354 * 31 = 2986974 before cptCode is added.
        int m = (this.mohCode.hashCode() + (this.description.hashCode() + this.code.hashCode() * 31) * 31) * 31;
        String cptCode = this.cptCode;
        int i = 0;
        int hashCode = (m + (cptCode != null ? cptCode.hashCode() : 0)) * 31;
        Integer sequence = this.sequence;
        int hashCode2 = (hashCode + (sequence != null ? sequence.hashCode() : 0)) * 31;
        String attribute = this.attribute;
        int hashCode3 = (hashCode2 + (attribute != null ? attribute.hashCode() : 0)) * 31;
        String internalCode = this.internalCode;
        if (internalCode != null) {
            i = internalCode.hashCode();
        }
        return this.source.hashCode() + ((hashCode3 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TreatmentCode(code=");
        sb2.append(this.code);
        sb2.append(", description=");
        sb2.append(this.description);
        sb2.append(", mohCode=");
        sb2.append(this.mohCode);
        sb2.append(", cptCode=");
        sb2.append(this.cptCode);
        sb2.append(", sequence=");
        sb2.append(this.sequence);
        sb2.append(", attribute=");
        sb2.append(this.attribute);
        sb2.append(", internalCode=");
        sb2.append(this.internalCode);
        sb2.append(", source=");
        sb2.append(this.source);
        sb2.append(')');

        return sb2.toString();
    }
}
