/*
 * Holds one immutable timeline entry for a request: its subject map, status text and code, request
 * id, provider and service names, and read-approval details, plus the shared identity fields it
 * also hands to TimelineItem. The constructor forwards the shared fields to the superclass,
 * rejects nulls for the required references, and then keeps its own copy of every argument, which
 * the overridden getters return. equals, hashCode and toString all walk the same fifteen fields in
 * constructor order, so instances that compare equal always produce the same hash.
 */
package app.timeline;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.LinkedHashMap;

public final class TimelineDoctorRequestModel extends TimelineItem {
    public final int docTypeId4;
    public final boolean isFundFileAttached;
    public final boolean isRead4;
    public final Date itemDate5;
    public final String memberId5;
    public final int memberIdCode5;
    public final Integer readApprovalRequire;
    /**
     * The map is stored exactly as passed in, so later changes made through the caller's reference
     * show up here. Map equality and map hashing ignore insertion order, so only toString depends
     * on that order.
     */
    public final LinkedHashMap<Integer, String> requestSubjects;
    public final String requestStatus;
    public final int requestStatusCode;
    public final String requestId;
    public final String serviceProviderName;
    /**
     * The constructor does not null-check this field or the two read-approval fields below.
     * hashCode relies on exactly these three being the only nullable references.
     */
    public final String serviceName;
    public final String uniqueId5;
    public final String readApprovalDate;

    public TimelineDoctorRequestModel(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, LinkedHashMap<Integer, String> requestSubjects, boolean isFundFileAttached, int requestStatusCode, String requestStatus, String requestId, String serviceProviderName, String serviceName, Integer readApprovalRequire, String readApprovalDate) {
        // The superclass constructor runs before the null checks below, so it receives a null
        // uniqueId or memberId before this class rejects it.
        super(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, null, 64, null);
        // Each check throws at once, naming the parameter, when a required reference is null;
        // serviceName, readApprovalRequire and readApprovalDate are left unchecked.
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(itemDate, "itemDate");
        Intrinsics.checkNotNullParameter(requestSubjects, "requestSubjects");
        Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(serviceProviderName, "serviceProviderName");
        this.uniqueId5 = uniqueId;
        this.docTypeId4 = docTypeId;
        this.memberIdCode5 = memberIdCode;
        this.memberId5 = memberId;
        this.itemDate5 = itemDate;
        this.isRead4 = isRead;
        this.requestSubjects = requestSubjects;
        this.isFundFileAttached = isFundFileAttached;
        this.requestStatusCode = requestStatusCode;
        this.requestStatus = requestStatus;
        this.requestId = requestId;
        this.serviceProviderName = serviceProviderName;
        this.serviceName = serviceName;
        this.readApprovalRequire = readApprovalRequire;
        this.readApprovalDate = readApprovalDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineDoctorRequestModel)) {
            return false;
        }
        TimelineDoctorRequestModel timelineDoctorRequestModel = (TimelineDoctorRequestModel) obj;
        if (!Intrinsics.areEqual(this.uniqueId5, timelineDoctorRequestModel.uniqueId5)) {
            return false;
        }
        if (this.docTypeId4 != timelineDoctorRequestModel.docTypeId4) {
            return false;
        }
        if (this.memberIdCode5 != timelineDoctorRequestModel.memberIdCode5) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId5, timelineDoctorRequestModel.memberId5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemDate5, timelineDoctorRequestModel.itemDate5)) {
            return false;
        }
        if (this.isRead4 != timelineDoctorRequestModel.isRead4) {
            return false;
        }
        // Two subject maps with the same entries in a different insertion order compare equal
        // here.
        if (!Intrinsics.areEqual(this.requestSubjects, timelineDoctorRequestModel.requestSubjects)) {
            return false;
        }
        if (this.isFundFileAttached != timelineDoctorRequestModel.isFundFileAttached) {
            return false;
        }
        if (this.requestStatusCode != timelineDoctorRequestModel.requestStatusCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestStatus, timelineDoctorRequestModel.requestStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, timelineDoctorRequestModel.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProviderName, timelineDoctorRequestModel.serviceProviderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceName, timelineDoctorRequestModel.serviceName)) {
            return false;
        }
        // The Integer is compared by value, not by identity, so two separately boxed 7s match.
        if (!Intrinsics.areEqual(this.readApprovalRequire, timelineDoctorRequestModel.readApprovalRequire)) {
            return false;
        }
        return Intrinsics.areEqual(this.readApprovalDate, timelineDoctorRequestModel.readApprovalDate);
    }

    /**
     * Each overridden getter answers from this class's own field rather than delegating to the
     * superclass.
     */
    @Override
    public final int getDocTypeId() {
        return this.docTypeId4;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate5;
    }

    @Override
    public final String getMemberId() {
        return this.memberId5;
    }

    @Override
    public final int getMemberIdCode() {
        return this.memberIdCode5;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId5;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in equals order, with int overflow wrapping
        // silently. Example: a uniqueId hash of 10, docTypeId 2 and memberIdCode 3 give
        // ((10*31+2)*31+3)*31 = 9675*31 = 299925.
        int result = ((this.uniqueId5.hashCode() * 31 + this.docTypeId4) * 31 + this.memberIdCode5) * 31;
        result = (result + this.memberId5.hashCode()) * 31;
        result = (result + this.itemDate5.hashCode()) * 31;
        // Booleans contribute 1 for true and 0 for false.
        result = (result + (this.isRead4 ? 1 : 0)) * 31;
        result = (result + this.requestSubjects.hashCode()) * 31;
        result = ((result + (this.isFundFileAttached ? 1 : 0)) * 31 + this.requestStatusCode) * 31;
        result = (result + this.requestStatus.hashCode()) * 31;
        result = (result + this.requestId.hashCode()) * 31;
        result = (result + this.serviceProviderName.hashCode()) * 31;
        // Only the three unchecked fields are null-guarded and contribute 0 when null. The
        // required fields above are dereferenced directly and depend on the constructor checks.
        String serviceName = this.serviceName;
        result = (result + (serviceName == null ? 0 : serviceName.hashCode())) * 31;
        Integer readApprovalRequire = this.readApprovalRequire;
        result = (result + (readApprovalRequire == null ? 0 : readApprovalRequire.hashCode())) * 31;
        String readApprovalDate = this.readApprovalDate;
        return result + (readApprovalDate != null ? readApprovalDate.hashCode() : 0);
    }

    @Override
    public final boolean isRead() {
        return this.isRead4;
    }

    @Override
    public final String toString() {
        // Labels fields with their constructor parameter names, not the suffixed field names. The
        // subject map prints in insertion order.
        return "TimelineDoctorRequestModel(uniqueId=" + this.uniqueId5 + ", docTypeId=" + this.docTypeId4 + ", memberIdCode=" + this.memberIdCode5 + ", memberId=" + this.memberId5 + ", itemDate=" + this.itemDate5 + ", isRead=" + this.isRead4 + ", requestSubjects=" + this.requestSubjects + ", isFundFileAttached=" + this.isFundFileAttached + ", requestStatusCode=" + this.requestStatusCode + ", requestStatus=" + this.requestStatus + ", requestId=" + this.requestId + ", serviceProviderName=" + this.serviceProviderName + ", serviceName=" + this.serviceName + ", readApprovalRequire=" + this.readApprovalRequire + ", readApprovalDate=" + this.readApprovalDate + ')';
    }
}
