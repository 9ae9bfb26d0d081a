/*
 * Immutable prescription section built on SectionEntity with a fixed title, holding a free-text
 * body, a non-null list of drug names and an optional time period with its display flag. The
 * shorter constructor derives the flag from whether a period is present and delegates to the full
 * one. equals, hashCode and toString cover all four fields, and the drug lists compare element by
 * element and in order, so the same drugs in another order make a different section.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MedicationPrescriptionSectionEntity extends SectionEntity {
    public final String body;
    public final List<String> drugs;
    public final String prescriptionTimePeriod;
    public final boolean showPrescriptionTimePeriod;

    public MedicationPrescriptionSectionEntity(String body, List<String> drugs, String prescriptionTimePeriod, boolean showPrescriptionTimePeriod) {
        // The body may be null; SectionEntity receives the fixed title, the body and whether the
        // body is non-null.
        super("מרשם תרופות", body, body != null);
        // A null list throws a NullPointerException; the list is kept by reference, so later
        // changes through the caller's list alter this section's equality and hash.
        Intrinsics.checkNotNull(drugs, "drugs");
        this.body = body;
        this.drugs = drugs;
        this.prescriptionTimePeriod = prescriptionTimePeriod;
        this.showPrescriptionTimePeriod = showPrescriptionTimePeriod;
    }

    public MedicationPrescriptionSectionEntity(String body, List<String> drugs, String prescriptionTimePeriod) {
        // Example: period "7 days" sets the flag true, a null period sets it false.
        this(body, drugs, prescriptionTimePeriod, prescriptionTimePeriod != null);
        Intrinsics.checkNotNull(drugs, "drugs");
    }


    @Override
    public String getBody() {
        return this.body;
    }

    public int hashCode() {
        // The drugs list is never null here, so its hash is used directly; the two strings map
        // null to 0.
        int result = this.body == null ? 0 : this.body.hashCode();
        result = result * 31 + this.drugs.hashCode();
        result = result * 31 + (this.prescriptionTimePeriod == null ? 0 : this.prescriptionTimePeriod.hashCode());
        result = result * 31 + (this.showPrescriptionTimePeriod ? 1 : 0);
        return result;
    }

    public String toString() {
        return "MedicationPrescriptionSectionEntity(body=" + this.body + ", drugs=" + this.drugs + ", prescriptionTimePeriod=" + this.prescriptionTimePeriod + ", showPrescriptionTimePeriod=" + this.showPrescriptionTimePeriod + ')';
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof MedicationPrescriptionSectionEntity)) {
            return false;
        } else {
            final MedicationPrescriptionSectionEntity thatValue = (MedicationPrescriptionSectionEntity) that;
            if (!Intrinsics.areEqual(this.body, thatValue.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drugs, thatValue.drugs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prescriptionTimePeriod, thatValue.prescriptionTimePeriod)) {
                return false;
            } else {
                return this.showPrescriptionTimePeriod == thatValue.showPrescriptionTimePeriod;
            }
        }
    }
}
