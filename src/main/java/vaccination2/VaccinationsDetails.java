/*
 * Holds the full record of one vaccination: identifiers, date, vaccine names and codes, age,
 * place, operator, source, notes, remark, document and reminder flags, and optional document
 * details. Only the date is required. Every other reference field may be null, and each Boolean
 * flag can be true, false or null. hashCode, equals and toString walk all eighteen fields in
 * declaration order, and document details join in through their own value-based equals and hash.
 */
package vaccination2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Details of the vaccination
 */
public final class VaccinationsDetails {

    /**
     * vaccination's record ID
     */
    public final Integer recordId;

    /**
     * vaccination's virtual key
     */
    public final String virtualKey;

    /**
     * date of the vaccination
     */
    public final Date vaccinationDate;

    /**
     * vaccination's name
     */
    public final String vaccineName;


    /**
     * other vaccination's name
     */
    public final String vaccineCustomName;

    /**
     * member's age on vaccination
     */
    public final float ageOnVaccination;

    /**
     * vaccination's place
     */
    public final String vaccinationPlace;

    /**
     * vaccine's code.
     */
    public final String vaccineCode;

    /**
     * vaccine's serial code.
     */
    public final String vaccineSerialCode;

    /**
     * operator's name.
     */
    public final String operatorName;

    /**
     * vaccination source
     */
    public final String source;

    /**
     * module id
     */
    public final Integer moduleId;

    /**
     * notes
     */
    public final String notes;

    /**
     * is vaccination has remark
     */
    public final Boolean hasRemark;

    /**
     * remark
     */
    public final String remark;

    /**
     * is there a vaccination document
     */
    public final Boolean hasDocument;

    /**
     *  document association with the vaccination
     */
    public final DocumentDetails documentDetails;

    /**
     * whether the vaccination has a reminder
     */
    public final Boolean hasReminder;

    /**
     * Create new vaccination details
     */
    public VaccinationsDetails(final Integer recordId, final String virtualKey, final Date vaccinationDate, final String vaccineName, final String vaccineCustomName, final float ageOnVaccination, final String vaccinationPlace, final String vaccineCode, final String vaccineSerialCode, final String operatorName, final String source, final Integer moduleId, final String notes, final Boolean hasRemark,final String remark, final Boolean hasDocument, final DocumentDetails documentDetails, final Boolean hasReminder) {
        // Only the vaccination date is checked, so hashCode and equals use it without a null test,
        // and a null date makes construction throw. The age is a primitive float and can never be
        // null.
        Intrinsics.checkNotNullParameter(vaccinationDate, "vaccinationDate");

        // Related fields are stored independently: no check here ties hasRemark, hasDocument or
        // hasReminder to remark or documentDetails.
        this.recordId = recordId;
        this.virtualKey = virtualKey;
        this.vaccinationDate = vaccinationDate;
        this.vaccineName = vaccineName;
        this.vaccineCustomName = vaccineCustomName;
        this.ageOnVaccination = ageOnVaccination;
        this.vaccinationPlace = vaccinationPlace;
        this.vaccineCode = vaccineCode;
        this.vaccineSerialCode = vaccineSerialCode;
        this.operatorName = operatorName;
        this.source = source;
        this.moduleId = moduleId;
        this.notes = notes;
        this.hasRemark = hasRemark;
        this.remark = remark;
        this.hasDocument = hasDocument;
        this.documentDetails = documentDetails;
        this.hasReminder = hasReminder;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0. A record with only a date and age 0.0f hashes as the date's hash
        // times 31 to the fifteenth power, wrapping in int, since all fifteen fields after the
        // date add 0.
        int result = this.recordId != null ? this.recordId.hashCode() : 0;
        result = result * 31 + (this.virtualKey != null ? this.virtualKey.hashCode() : 0);
        result = result * 31 + this.vaccinationDate.hashCode();
        result = result * 31 + (this.vaccineName != null ? this.vaccineName.hashCode() : 0);
        result = result * 31 + (this.vaccineCustomName != null ? this.vaccineCustomName.hashCode() : 0);
        // Float's hash comes from the bit pattern, so 0.0f adds 0 while -0.0f adds a nonzero
        // value, which matches how equals tells them apart.
        result = result * 31 + Float.valueOf(this.ageOnVaccination).hashCode();
        result = result * 31 + (this.vaccinationPlace != null ? this.vaccinationPlace.hashCode() : 0);
        result = result * 31 + (this.vaccineCode != null ? this.vaccineCode.hashCode() : 0);
        result = result * 31 + (this.vaccineSerialCode != null ? this.vaccineSerialCode.hashCode() : 0);
        result = result * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + (this.moduleId != null ? this.moduleId.hashCode() : 0);
        result = result * 31 + (this.notes != null ? this.notes.hashCode() : 0);
        // Boolean hashes are 1231 for true and 1237 for false, so null, false and true each add a
        // different value.
        result = result * 31 + (this.hasRemark != null ? this.hasRemark.hashCode() : 0);
        result = result * 31 + (this.remark != null ? this.remark.hashCode() : 0);
        result = result * 31 + (this.hasDocument != null ? this.hasDocument.hashCode() : 0);
        // Uses DocumentDetails' value-based hash, so equal document details add the same value
        // here.
        result = result * 31 + (this.documentDetails != null ? this.documentDetails.hashCode() : 0);
        result = result * 31 + (this.hasReminder != null ? this.hasReminder.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as the word null through StringBuilder.append(Object), and the age
        // prints in Float's decimal form, such as 2.5.
        StringBuilder sb = new StringBuilder();
        sb.append("VaccinationsDetails(recordId=");
        sb.append(this.recordId).append(", virtualKey=").
        append(this.virtualKey).
        append(", vaccinationDate=").
        append(this.vaccinationDate).
        append(", vaccineName=").
        append(this.vaccineName).
                append(", vaccineCustomName=").
                append(this.vaccineCustomName).
                append(", ageOnVaccination=")
                .append(this.ageOnVaccination).append(", vaccinationPlace=").
                        append(this.vaccinationPlace).append(", vaccineCode=").
                        append(this.vaccineCode).
                        append(", vaccineSerialCode=").append(this.vaccineSerialCode).
                        append(", operatorName=").append(this.operatorName).
                        append(", source=").append(this.source).append(", moduleId=").append(this.moduleId).
                        append(", notes=").append(this.notes).append(", hasRemark=").append(this.hasRemark).
                        append(", remark=").append(this.remark).append(", hasDocument=").append(this.hasDocument).
                append(", documentDetails=").append(this.documentDetails).append(", hasReminder=").append(this.hasReminder).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VaccinationsDetails)) {
            return false;
        } else {
            VaccinationsDetails that = (VaccinationsDetails) other;
            // Fields are compared in the same order hashCode folds them, stopping at the first
            // mismatch. areEqual treats two nulls as equal and otherwise calls equals on the first
            // value.
            if (!(Intrinsics.areEqual(this.recordId, that.recordId))) {
                return false;
            } else if (!(Intrinsics.areEqual(this.virtualKey, that.virtualKey))) {
                return false;
            }else if (!Intrinsics.areEqual(this.vaccinationDate, that.vaccinationDate)) {
                // Reached when the two dates differ, even by a single millisecond.
                return false;
            }else if (!(Intrinsics.areEqual(this.vaccineName, that.vaccineName))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.vaccineCustomName, that.vaccineCustomName))) {
                return false;
            }else if (!(Intrinsics.areEqual((Object) this.ageOnVaccination, (Object) that.ageOnVaccination))) {
                // Reached when the boxed ages differ by Float.equals, which compares bit patterns,
                // so NaN matches NaN but 0.0f and -0.0f do not.
                return false;
            }else if (!(Intrinsics.areEqual(this.vaccinationPlace, that.vaccinationPlace))) {
                return false;
            } else if (!(Intrinsics.areEqual(this.vaccineCode, that.vaccineCode))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.vaccineSerialCode, that.vaccineSerialCode))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.operatorName, that.operatorName))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.source, that.source))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.moduleId, that.moduleId))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.notes, that.notes))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.hasRemark, that.hasRemark))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.remark, that.remark))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.hasDocument, that.hasDocument))) {
                return false;
            }else if (!(Intrinsics.areEqual(this.documentDetails, that.documentDetails))) {
                // Reached when the document details differ in any of their three strings, since
                // they compare by value and not by identity.
                return false;
            }else if (!(Intrinsics.areEqual(this.hasReminder, that.hasReminder))) {
                return false;
            } else {
                // Reached only when all eighteen fields match.
                return true;
            }
        }
    }
}
