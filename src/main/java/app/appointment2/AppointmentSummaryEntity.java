package app.appointment2;

import app.common.StringBuilders;

import android.support.v4.media.b_2;

import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import eg0.j_2;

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

    public final List<VisitInstructions> visitInstructions;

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
        // Of the reference arguments, only the seven strings go through j_2.g. visitInstructions
        // is stored as given and may be null, which hashCode and toString both tolerate.
        j_2.g(doctorName, "doctorName");
        j_2.g(address, "address");
        j_2.g(visitTypeCode, "visitTypeCode");
        j_2.g(visitTypeString, "visitTypeString");
        j_2.g(clinicType, "clinicType");
        j_2.g(hour, "hour");
        j_2.g(date, "date");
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
     * hashCode and equals cover the same nine fields. A field added to one must be added to the
     * other, or equal objects could hash differently.
     */
    public final int hashCode() {
        // doctorName is dereferenced directly, so a null doctorName makes hashCode throw
        // NullPointerException.
        int i = this.doctorName.hashCode() * 31;
        int l = StringBuilders.combineHash(this.address, i, 31);
        int l1 = StringBuilders.combineHash(this.visitTypeCode, l, 31);
        int l2 = StringBuilders.combineHash(this.visitTypeString, l1, 31);
        int l3 = StringBuilders.combineHash(this.clinicType, l2, 31);
        int l4 = StringBuilders.combineHash(this.hour, l3, 31);
        int l5 = StringBuilders.combineHash(this.date, l4, 31);
        List<VisitInstructions> list = this.visitInstructions;
        // A null instruction list adds 0. categoryVisitType is added last, with no further
        // multiply by 31.
        return (l5 + (list == null ? 0 : list.hashCode())) * 31 + this.categoryVisitType;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("AppointmentSummaryFragmentEntity(doctorName=");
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
        return b_2.i(builder, this.categoryVisitType, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof AppointmentSummaryEntity))
            return false;
        AppointmentSummaryEntity appointmentSummaryEntity = (AppointmentSummaryEntity) obj;
        return j_2.b(this.doctorName, appointmentSummaryEntity.doctorName)
                && j_2.b(this.address, appointmentSummaryEntity.address)
                && j_2.b(this.visitTypeCode, appointmentSummaryEntity.visitTypeCode)
                && j_2.b(this.visitTypeString, appointmentSummaryEntity.visitTypeString)
                && j_2.b(this.clinicType, appointmentSummaryEntity.clinicType)
                && j_2.b(this.hour, appointmentSummaryEntity.hour)
                && j_2.b(this.date, appointmentSummaryEntity.date)
                && j_2.b(this.visitInstructions, appointmentSummaryEntity.visitInstructions)
                && this.categoryVisitType == appointmentSummaryEntity.categoryVisitType;
    }

}
