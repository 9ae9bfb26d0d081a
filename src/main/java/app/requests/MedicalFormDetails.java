/*
 * Immutable record of one medical form document: its dates, status and id numbers, delivery flag,
 * PDF link, prescription id and an optional form type. Every field is set once by the constructor,
 * compared field by field in equals and mixed in the same order by hashCode, so two instances
 * built from equal values are interchangeable as map keys. Dates are held by reference, not
 * copied, so a caller that later mutates a Date changes this record and its hash too.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class MedicalFormDetails {
    public final Date creationDate;
    public final Date deliveryDate;
    public final int docFormId;
    public final int documentId;
    public final int documentStatusId;
    /**
     * Boxed, so null is kept distinct from false; isDelivered below is a primitive and cannot be
     * null.
     */
    public final Boolean isExpired;
    public final boolean isDelivered;
    public final String linkPdf;
    public final String prescriptionId;
    public final Date updateDate;
    public final Date validFrom;
    public final Date validUntil;
    /**
     * Unlike the int ids above, this may be null.
     */
    public final Integer formType;

    /**
     * Parameter order differs from the field declaration order (updateDate second, validUntil
     * before validFrom), so positional call sites must follow this signature.
     */
    public MedicalFormDetails(Date creationDate, Date updateDate, Boolean isExpired, int documentStatusId, int documentId, boolean isDelivered, Date deliveryDate, int docFormId, String linkPdf, Date validUntil, Date validFrom, String prescriptionId, Integer formType) {
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.isExpired = isExpired;
        this.documentStatusId = documentStatusId;
        this.documentId = documentId;
        this.isDelivered = isDelivered;
        this.deliveryDate = deliveryDate;
        this.docFormId = docFormId;
        this.linkPdf = linkPdf;
        this.validUntil = validUntil;
        this.validFrom = validFrom;
        this.prescriptionId = prescriptionId;
        this.formType = formType;
    }

    /**
     * Labelled MedicalFormsDetailsItem rather than the class name, with fields in constructor
     * order.
     */
    @Override
    public final String toString() {
        return "MedicalFormsDetailsItem(creationDate=" + this.creationDate + ", updateDate=" + this.updateDate + ", isExpired=" + this.isExpired + ", documentStatusId=" + this.documentStatusId + ", documentId=" + this.documentId + ", isDelivered=" + this.isDelivered + ", deliveryDate=" + this.deliveryDate + ", docFormId=" + this.docFormId + ", linkPdf=" + this.linkPdf + ", validUntil=" + this.validUntil + ", validFrom=" + this.validFrom + ", prescriptionId=" + this.prescriptionId + ", formType=" + this.formType + ')';
    }

    /**
     * Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal; Dates match
     * when their millisecond times match, and the first differing field ends the check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicalFormDetails)) {
            return false;
        }
        MedicalFormDetails other = (MedicalFormDetails) o;
        if (!Intrinsics.areEqual(this.creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDate, other.updateDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isExpired, other.isExpired)) {
            return false;
        }
        if (this.documentStatusId != other.documentStatusId) {
            return false;
        } 
        if (this.documentId != other.documentId) {
            return false;
        }
        if (this.isDelivered != other.isDelivered) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryDate, other.deliveryDate)) {
            return false;
        }
        if (this.docFormId != other.docFormId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkPdf, other.linkPdf)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, other.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validFrom, other.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prescriptionId, other.prescriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formType, other.formType)) {
            return false;
        } 
        return true;
    } 

    /**
     * Each nullable field adds 0 when null, isDelivered adds 1 or 0, ints add their raw value, and
     * each step is multiplied by 31 with int overflow wrapping; with everything null, false or 0
     * except formType 7 the result is 7.
     */
    @Override
    public final int hashCode() {
        Date date = this.creationDate;
        Date updateDate = this.updateDate;
        Boolean isExpired = this.isExpired;
        Date deliveryDate = this.deliveryDate;
        String linkPdf = this.linkPdf;
        Date validUntil = this.validUntil;
        Date validFrom = this.validFrom;
        String prescriptionId = this.prescriptionId;
        Integer formType = this.formType;
        return ((((((((((((((((((((((((date != null ? date.hashCode() : 0) * 31) + (updateDate != null ? updateDate.hashCode() : 0)) * 31) + (isExpired != null ? isExpired.hashCode() : 0)) * 31) + this.documentStatusId) * 31) + this.documentId) * 31) + (this.isDelivered ? 1 : 0)) * 31) + (deliveryDate != null ? deliveryDate.hashCode() : 0)) * 31) + this.docFormId) * 31) + (linkPdf != null ? linkPdf.hashCode() : 0)) * 31) + (validUntil != null ? validUntil.hashCode() : 0)) * 31) + (validFrom != null ? validFrom.hashCode() : 0)) * 31) + (prescriptionId != null ? prescriptionId.hashCode() : 0)) * 31) + (formType != null ? formType.hashCode() : 0);
    }
}
