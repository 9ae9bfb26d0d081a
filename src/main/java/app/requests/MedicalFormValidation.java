/*
 * Immutable result of checking whether a medical form request may be made: a nullable validity
 * flag, an int status, a limit, request counts and ids, the last request date and a doctor name.
 * Equality and hashing take all nine fields in the constructor's order, so instances behave as
 * value objects.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class MedicalFormValidation {
    /**
     * Boxed, so it can be null as well as true or false; validStatus and limitCount are primitives
     * and always carry a number.
     */
    public final Boolean isValidRequest;
    public final int limitCount;
    public final Date lastRequestDate;
    public final Integer requestId;
    public final Integer requestsCount;
    public final Integer requestStatus;
    public final Integer serviceCode;
    public final int validStatus;
    public final String doctorName;

    /**
     * Takes arguments in a different order from the field declarations, starting with
     * requestsCount and ending with limitCount; the lastRequestDate reference is stored as given.
     */
    public MedicalFormValidation(Integer requestsCount, Boolean isValidRequest, int validStatus, Date lastRequestDate, String doctorName, Integer requestId, Integer requestStatus, Integer serviceCode, int limitCount) {
        this.requestsCount = requestsCount;
        this.isValidRequest = isValidRequest;
        this.validStatus = validStatus;
        this.lastRequestDate = lastRequestDate;
        this.doctorName = doctorName;
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.serviceCode = serviceCode;
        this.limitCount = limitCount;
    }

    /**
     * Printed under the label IsValidMedicalFormRequestItem, not the class name.
     */
    @Override
    public final String toString() {
        return "IsValidMedicalFormRequestItem(requestsCount=" + this.requestsCount + ", isValidRequest=" + this.isValidRequest + ", validStatus=" + this.validStatus + ", lastRequestDate=" + this.lastRequestDate + ", doctorName=" + this.doctorName + ", requestId=" + this.requestId + ", requestStatus=" + this.requestStatus + ", serviceCode=" + this.serviceCode + ", limitCount=" + this.limitCount + ')';
    }

    /**
     * Boxed Integer, Boolean, Date and String fields use the null-safe Intrinsics.areEqual; the
     * two int fields use ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicalFormValidation)) {
            return false;
        }
        MedicalFormValidation other = (MedicalFormValidation) o;
        if (!Intrinsics.areEqual(this.requestsCount, other.requestsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValidRequest, other.isValidRequest)) {
            return false;
        }
        if (this.validStatus != other.validStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastRequestDate, other.lastRequestDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestStatus, other.requestStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceCode, other.serviceCode)) {
            return false;
        }
        if (this.limitCount != other.limitCount) {
            return false;
        }
        return true;
    }

    /**
     * Null fields add 0, ints add themselves, and each running total is multiplied by 31; with
     * everything null or 0 except serviceCode 2 the result is 2 * 31 = 62, and with only
     * limitCount 5 it is 5.
     */
    @Override
    public final int hashCode() {
        Integer requestsCount = this.requestsCount;
        Boolean isValidRequest = this.isValidRequest;
        Date date = this.lastRequestDate;
        String doctorName = this.doctorName;
        Integer requestId = this.requestId;
        Integer requestStatus = this.requestStatus;
        Integer serviceCode = this.serviceCode;
        return ((((((((((((((((requestsCount != null ? requestsCount.hashCode() : 0) * 31) + (isValidRequest != null ? isValidRequest.hashCode() : 0)) * 31) + this.validStatus) * 31) + (date != null ? date.hashCode() : 0)) * 31) + (doctorName != null ? doctorName.hashCode() : 0)) * 31) + (requestId != null ? requestId.hashCode() : 0)) * 31) + (requestStatus != null ? requestStatus.hashCode() : 0)) * 31) + (serviceCode != null ? serviceCode.hashCode() : 0)) * 31) + this.limitCount;
    }
}
