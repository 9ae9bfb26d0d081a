/*
 * Value object pairing a treatment code's display strings (code, description and mohCode) with its
 * optional TreatmentCode source. Unlike the other value classes here, its constructor checks
 * nothing, so every field may be null; equals and hashCode guard each field accordingly and
 * compare all four.
 */
package app.obligation.referral;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.TreatmentCode;

public final class TreatmentCodeUiEntity {
    public final String code;
    public final String description;
    public final String mohCode;
    public final TreatmentCode source;

    public TreatmentCodeUiEntity(String code, String description, String mohCode, TreatmentCode treatmentCode) {
        this.code = code;
        this.description = description;
        this.mohCode = mohCode;
        this.source = treatmentCode;
    }

    @Override
    public final String toString() {
        // The source is labelled src in this output, not source.
        return "TreatmentCodeUiEntity(code=" + this.code + ", description=" + this.description + ", mohCode=" + this.mohCode + ", src=" + this.source + ')';
    }

    /**
     * Default-argument constructor: the mask value 8 marks the fourth parameter, so when that bit
     * is set the TreatmentCode is replaced by null; e.g. mask 8 gives source null, mask 0 keeps
     * the passed code.
     */
    public TreatmentCodeUiEntity(String code, String description, String mohCode, TreatmentCode treatmentCode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, description, mohCode, (mask & 8) != 0 ? null : treatmentCode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TreatmentCodeUiEntity)) {
            return false;
        }
        TreatmentCodeUiEntity other = (TreatmentCodeUiEntity) o;
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(mohCode, other.mohCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null, so an entity with all four fields null hashes to 0
        // (((0*31+0)*31+0)*31+0).
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (mohCode == null ? 0 : mohCode.hashCode())) * 31;
        return result + (source != null ? source.hashCode() : 0);
    }
}
