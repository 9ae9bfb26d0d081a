/*
 * Carries one practitioner's identifiers, profession area, clinic-assignment flag, facility and
 * concealment codes as public final fields. No equals or hashCode is declared, so two instances
 * are equal only when they are the same object.
 */
package app.doctor6;

import kotlin.jvm.internal.Intrinsics;

public final class PractitionerRecord {
    public final int employeeNumber;
    public final int positionId;
    public final String practitionerName;
    public final ProfessionArea professionArea;
    public final boolean assignClinicStatus;
    public final int facilityId;
    public final String facilityName;
    public final java.util.List<Concealment> concealments;

    /**
     * Each constant's code string is the same as its own name.
     */
    public enum Concealment {
        N("N"), PSY("PSY"), R("R"), SDV("SDV"), SEX("SEX");

        public final String code;
        private Concealment(String code) { this.code = code; }
    }

    public enum ProfessionArea {
        PEDIATRICIAN,
        FAMILY
    }

    public PractitionerRecord(
            int employeeNumber,
            int positionId,
            String practitionerName,
            ProfessionArea professionArea,
            boolean assignClinicStatus,
            int facilityId,
            String facilityName,
            java.util.List<? extends Concealment> concealments
    ) {
        // Name, profession area and concealment list must be non-null; facilityName may be null.
        Intrinsics.checkNotNullParameter(practitionerName, "practitionerName");
        Intrinsics.checkNotNullParameter(professionArea, "professionArea");
        Intrinsics.checkNotNullParameter(concealments, "concealment");

        this.employeeNumber = employeeNumber;
        this.positionId = positionId;
        this.practitionerName = practitionerName;
        this.professionArea = professionArea;
        this.assignClinicStatus = assignClinicStatus;
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        // Keeps the caller's list reference as given, so later changes made through that reference
        // show through this field. The cast only narrows the wildcard type, which holds because
        // these enum constants have no subclasses.
        this.concealments = (java.util.List<Concealment>) concealments;
    }
}
