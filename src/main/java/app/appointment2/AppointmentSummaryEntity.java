/*
 * Holds nine values describing one appointment summary and gives them value semantics. equals,
 * hashCode and toString each read all nine fields in the same order. Construction rejects a null
 * for any of the seven strings through Kotlin's Intrinsics helper, but the instruction list may be
 * absent. Two instances are equal when every string and the list compare equal under
 * Intrinsics.areEqual and the category ints match. The hash is built from those same fields, so
 * equal instances always produce equal hashes.
 */
package app.appointment2;

import app.common.StringBuilders;


import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Appointment details shown in the appointment summary.
 *
 * @param doctorName  the doctor's name
 * @param address     the visit address
 * @param visitTypeCode code of the visit type
 * @param visitTypeString text of the visit type
 *
 * @param clinicType the clinic type
 * @param hour the visit time
 * @param date the visit date
 * @property visitInstructions list of visit instructions
 * @property categoryVisitType category of the visit type
 */
public final class AppointmentSummaryEntity {

    public final String doctorName;

    public final String address;

    public final String visitTypeCode;

    public final String visitTypeString;

    public final String clinicType;

    public final String hour;

    public final String date;

    /**
     * A null list is equal only to another null list, and it adds 0 to hashCode.
     */
    public final List<VisitInstructions> visitInstructions;

    /**
     * This is a plain int compared with == and added unchanged as the final hash term.
     */
    public final int categoryVisitType;

    public AppointmentSummaryEntity(
            final String doctorName,
            final String address,
            final String visitTypeCode,
            final String visitTypeString,
            final String clinicType,
            final String hour,
            final String date,
            final List<VisitInstructions> visitInstructions,
            final int categoryVisitType) {
        // Of the reference arguments, only the seven strings go through Intrinsics.checkNotNullParameter. visitInstructions
        // is stored as given and may be null, which hashCode and toString both tolerate.
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(visitTypeCode, "visitTypeCode");
        Intrinsics.checkNotNullParameter(visitTypeString, "visitTypeString");
        Intrinsics.checkNotNullParameter(clinicType, "clinicType");
        Intrinsics.checkNotNullParameter(hour, "hour");
        Intrinsics.checkNotNullParameter(date, "date");
        this.doctorName = doctorName;
        this.address = address;
        this.visitTypeCode = visitTypeCode;
        this.visitTypeString = visitTypeString;
        this.clinicType = clinicType;
        this.hour = hour;
        this.date = date;
        this.visitInstructions = visitInstructions;
        this.categoryVisitType = categoryVisitType;
    }

    /**
     * Starts from doctorName's own hash times 31, then passes the running value through
     * StringBuilders.addHash once for each remaining string, with multiplier 31, in the order
     * equals checks them. doctorName is dereferenced directly, which relies on the constructor's
     * non-null check.
     */
    public final int hashCode() {
        int i = this.doctorName.hashCode() * 31;
        int l = StringBuilders.addHash(this.address, i, 31);
        int l1 = StringBuilders.addHash(this.visitTypeCode, l, 31);
        int l2 = StringBuilders.addHash(this.visitTypeString, l1, 31);
        int l3 = StringBuilders.addHash(this.clinicType, l2, 31);
        int l4 = StringBuilders.addHash(this.hour, l3, 31);
        int l5 = StringBuilders.addHash(this.date, l4, 31);
        List<VisitInstructions> list = this.visitInstructions;
        // A null list adds 0, and the sum is multiplied by 31 before categoryVisitType is added.
        // For example, with l5 at 10, a null list and category 3, the result is (10 + 0) * 31 + 3
        // = 313.
        return (l5 + (list == null ? 0 : list.hashCode())) * 31 + this.categoryVisitType;
    }

    public final String toString() {
        // StringBuilder.append(Object) writes the text null when visitInstructions is absent, so
        // toString never throws on a missing list.
        StringBuilder builder = StringBuilders.of("AppointmentSummaryFragmentEntity(doctorName=");
        builder.append(this.doctorName);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", visitTypeCode=");
        builder.append(this.visitTypeCode);
        builder.append(", visitTypeString=");
        builder.append(this.visitTypeString);
        builder.append(", clinicType=");
        builder.append(this.clinicType);
        builder.append(", hour=");
        builder.append(this.hour);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", visitInstruction=");
        builder.append(this.visitInstructions);
        builder.append(", categoryVisitType=");
        return builder.append(this.categoryVisitType).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The class is final, so this instanceof test admits only exact AppointmentSummaryEntity
        // instances, and a.equals(b) agrees with b.equals(a).
        if (!(obj instanceof AppointmentSummaryEntity))
            return false;
        AppointmentSummaryEntity appointmentSummaryEntity = (AppointmentSummaryEntity) obj;
        // Intrinsics.areEqual returns true for two nulls and otherwise calls equals on the first
        // value. The && chain stops at the first field that differs.
        return Intrinsics.areEqual(this.doctorName, appointmentSummaryEntity.doctorName)
                && Intrinsics.areEqual(this.address, appointmentSummaryEntity.address)
                && Intrinsics.areEqual(this.visitTypeCode, appointmentSummaryEntity.visitTypeCode)
                && Intrinsics.areEqual(this.visitTypeString, appointmentSummaryEntity.visitTypeString)
                && Intrinsics.areEqual(this.clinicType, appointmentSummaryEntity.clinicType)
                && Intrinsics.areEqual(this.hour, appointmentSummaryEntity.hour)
                && Intrinsics.areEqual(this.date, appointmentSummaryEntity.date)
                && Intrinsics.areEqual(this.visitInstructions, appointmentSummaryEntity.visitInstructions)
                && this.categoryVisitType == appointmentSummaryEntity.categoryVisitType;
    }

}
