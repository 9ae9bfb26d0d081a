/*
 * Holds the details of an appointment awaiting approval: doctor, address, visit type code and
 * text, clinic type, hour, date, a numeric visit category, and two facility codes that are mutable
 * and may be null. The main constructor rejects null for the seven required strings but not for
 * the facility codes. A mask constructor can fill the facility codes with empty strings, and
 * another constructor copies fields out of a service provider details entry. equals, hashCode and
 * toString cover the same ten fields, so entities that are equal in every field hash alike.
 */
package appointment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import serviceprovider.ExpandableServiceProviderDetailsEntry;

public final class AppointmentApprovalEntity {
    public final String doctorName;
    public final String address;
    public final String visitTypeCode;
    public final String visitTypeString;
    public final String clinicType;
    public final String hour;
    public final String date;
    public final int categoryVisitType;
    /**
     * Neither final nor null-checked, so this may be null or reassigned after construction, and a
     * change alters the hashCode and equals results.
     */
    public String facilityCode;
    public String parentFacilityCode;


    public AppointmentApprovalEntity(String doctorName, String address, String visitTypeCode, String visitTypeString,
                                     String clinicType, String hour, String date, int categoryVisitType,String
                                             facilityCode, String parentFacilityCode) {
        // Each check throws with the parameter name, so a null required field fails before any
        // field is set; facilityCode and parentFacilityCode are not checked.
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
        this.categoryVisitType = categoryVisitType;
        this.facilityCode = facilityCode;
        this.parentFacilityCode = parentFacilityCode;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over all ten fields in declaration order, in which a null facility
        // code contributes 0; int overflow wraps silently, which only spreads the hash.
        return (((((((((((((((((doctorName.hashCode() * 31) + this.address.hashCode()) * 31) +
                this.visitTypeCode.hashCode()) * 31) +
                this.visitTypeString.hashCode()) * 31) +
                this.clinicType.hashCode()) * 31) +
                this.hour.hashCode()) * 31) +
                this.date.hashCode()) * 31) +
                this.categoryVisitType ) * 31) +
                (facilityCode == null ? 0 : facilityCode.hashCode())) * 31)+
                (parentFacilityCode != null ? parentFacilityCode.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppointmentApprovalEntity)) {
            return false;
        }
        AppointmentApprovalEntity that = (AppointmentApprovalEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters only for the two facility
        // codes, since the constructor checks keep the other strings non-null.
        if (!Intrinsics.areEqual(this.doctorName, that.doctorName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.visitTypeCode, that.visitTypeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitTypeString, that.visitTypeString)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.clinicType, that.clinicType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hour, that.hour)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (this.categoryVisitType != that.categoryVisitType) {
            return false;
        }

        if (!Intrinsics.areEqual(this.facilityCode, that.facilityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentFacilityCode, that.parentFacilityCode)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text begins with the label AppointmentApprovalFragmentEntity, not this class's name,
        // so that is the label to search for in logs.
        sb.append("AppointmentApprovalFragmentEntity(doctorName=").append(this.doctorName).append(", address=").append(this.address).append(", visitTypeCode=").append(this.visitTypeCode).append(", visitTypeString=").append(this.visitTypeString).append(", clinicType=").append(this.clinicType).append(", hour=").append(this.hour).append(", date=").append(this.date).append(", categoryVisitType=").append(this.categoryVisitType).append(", facilityCode=").append(this.facilityCode).append(", parentFacilityCode=").append(this.parentFacilityCode).append(')');
        return sb.toString();
    }

    // Bits 0x100 and 0x200 of the mask select empty defaults for the facility codes.
    public AppointmentApprovalEntity(String doctorName, String address, String visitTypeCode, String visitTypeString,
                                     String clinicType, String hour, String date, int categoryVisitType, String
                                             facilityCode, String parentFacilityCode, int mask,
                                     DefaultConstructorMarker marker) {
        // Other mask bits and the marker are ignored. For example, mask 0x300 sets both codes to
        // "", while mask 0x100 sets only facilityCode to "" and passes parentFacilityCode through
        // unchanged.
        this(doctorName, address, visitTypeCode, visitTypeString, clinicType, hour, date, categoryVisitType,
                (mask & 0x100) != 0 ? "" : facilityCode, (mask & 0x200) != 0 ? "" : parentFacilityCode);
    }

    /**
     * Doctor name and clinic type come from the entry's title entry (title and subtitle), the address from sectionAddressText, and
     * time fills the hour field.
     */
    public AppointmentApprovalEntity(ExpandableServiceProviderDetailsEntry entry, String visitTypeCode, String
            visitTypeString, String time, String date, int categoryVisitType) {
        // The delegating call runs before the checks below, so a null entry throws a
        // NullPointerException on field access. A null time or date is rejected first by the main
        // constructor, under the names hour and date, and so is a null title, subtitle or address
        // text.
        this(entry.serviceProviderTitleEntry.title, entry.sectionAddressText,
                visitTypeCode,visitTypeString,
                entry.serviceProviderTitleEntry.subtitle,
                time,date,categoryVisitType,entry.facilityCode,entry.parentFacilityCode);
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(visitTypeCode, "visitTypeCode");
        Intrinsics.checkNotNullParameter(visitTypeString, "visitTypeString");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(date, "date");
    }


}
