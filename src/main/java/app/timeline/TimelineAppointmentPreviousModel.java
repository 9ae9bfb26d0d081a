/*
 * Holds one timeline appointment entry with summary-file, advertised and identification-method
 * values. The constructor hands the shared values to TimelineAppointmentModel with a null phone
 * number and keeps its own copies, which the overriding getters return. equals, hashCode and
 * toString cover the sixteen fields of this class in the same order. Every field is final, so the
 * hash cannot change after construction.
 */
package app.timeline;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Final, so the instanceof test in equals cannot match a subclass that has extra fields.
 */
public final class TimelineAppointmentPreviousModel extends TimelineAppointmentModel {
    public final String uniqueId4;
    public final int docTypeId3;
    public final int memberIdCode4;
    public final String memberId4;
    public final Date itemDate4;
    /**
     * Shares its name with the isRead() method below, which returns it; Java keeps field and
     * method names separate.
     */
    public final boolean isRead;
    public final String serviceProviderTitle;
    public final String serviceProviderName;
    public final String serviceName;
    public final String appointmentId;
    public final boolean hasSummaryFile;
    public final String objectType;
    public final String objectId;
    public final String employeeId;
    public final boolean isAdvertised;
    /**
     * Boxed, so it may be null; equals uses areEqual, and hashCode substitutes 0 for null.
     */
    public final Integer identificationMethod;

    /**
     * Unlike TimelineAppointmentFutureModel, docTypeId is taken from the caller and passed through
     * rather than fixed.
     */
    public TimelineAppointmentPreviousModel(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String serviceProviderTitle, String serviceProviderName, String serviceName, String appointmentId, boolean hasSummaryFile, String objectType, String objectId, String employeeId, boolean isAdvertised, Integer identificationMethod) {
        // A null phone number goes to the base class. getPhoneNumber is not overridden here, so it
        // returns null for every instance.
        super(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, serviceProviderTitle, serviceProviderName, serviceName, null);
        this.uniqueId4 = uniqueId;
        this.docTypeId3 = docTypeId;
        this.memberIdCode4 = memberIdCode;
        this.memberId4 = memberId;
        this.itemDate4 = itemDate;
        this.isRead = isRead;
        this.serviceProviderTitle = serviceProviderTitle;
        this.serviceProviderName = serviceProviderName;
        this.serviceName = serviceName;
        this.appointmentId = appointmentId;
        this.hasSummaryFile = hasSummaryFile;
        this.objectType = objectType;
        this.objectId = objectId;
        this.employeeId = employeeId;
        this.isAdvertised = isAdvertised;
        this.identificationMethod = identificationMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, because instanceof is false for null.
        if (!(obj instanceof TimelineAppointmentPreviousModel)) {
            return false;
        }
        TimelineAppointmentPreviousModel timelineAppointmentPreviousModel = (TimelineAppointmentPreviousModel) obj;
        // areEqual counts two nulls as equal and otherwise calls equals on the first value, so a
        // null field never throws here.
        if (!Intrinsics.areEqual(this.uniqueId4, timelineAppointmentPreviousModel.uniqueId4)) {
            return false;
        }
        // docTypeId3, memberIdCode4, isRead, hasSummaryFile and isAdvertised are primitives and
        // are compared with != directly.
        if (this.docTypeId3 != timelineAppointmentPreviousModel.docTypeId3) {
            return false;
        }
        if (this.memberIdCode4 != timelineAppointmentPreviousModel.memberIdCode4) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId4, timelineAppointmentPreviousModel.memberId4)) {
            return false;
        }
        // Dates match when their millisecond instants match.
        if (!Intrinsics.areEqual(this.itemDate4, timelineAppointmentPreviousModel.itemDate4)) {
            return false;
        }
        if (this.isRead != timelineAppointmentPreviousModel.isRead) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProviderTitle, timelineAppointmentPreviousModel.serviceProviderTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProviderName, timelineAppointmentPreviousModel.serviceProviderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceName, timelineAppointmentPreviousModel.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentId, timelineAppointmentPreviousModel.appointmentId)) {
            return false;
        }
        if (this.hasSummaryFile != timelineAppointmentPreviousModel.hasSummaryFile) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectType, timelineAppointmentPreviousModel.objectType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectId, timelineAppointmentPreviousModel.objectId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeId, timelineAppointmentPreviousModel.employeeId)) {
            return false;
        }
        if (this.isAdvertised != timelineAppointmentPreviousModel.isAdvertised) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationMethod, timelineAppointmentPreviousModel.identificationMethod)) {
            return false;
        }
        // All sixteen fields matched. The base-class copies are not compared, since they came from
        // the same arguments.
        return true;
    }

    /**
     * Returns this class's copy of the caller's docTypeId, the same value the base getter would
     * return.
     */
    @Override
    public final int getDocTypeId() {
        return this.docTypeId3;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate4;
    }

    @Override
    public final String getMemberId() {
        return this.memberId4;
    }

    @Override
    public final int getMemberIdCode() {
        return this.memberIdCode4;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId4;
    }

    /**
     * Folds the sixteen fields in equals order with multiplier 31, using 0 for null and 1 or 0 for
     * each boolean. Example: a null uniqueId, docTypeId 2 and memberIdCode 3 give ((0*31 + 2)*31 +
     * 3)*31 = 2015 before memberId is added.
     */
    @Override
    public final int hashCode() {
        int readHash;
        int summaryFileHash;
        int advertisedHash;
        int identificationMethodHash;
        String uniqueId = this.uniqueId4;
        int result = (((((uniqueId != null ? uniqueId.hashCode() : 0) * 31) + this.docTypeId3) * 31) + this.memberIdCode4) * 31;
        String memberId = this.memberId4;
        result = (result + (memberId != null ? memberId.hashCode() : 0)) * 31;
        Date itemDate = this.itemDate4;
        result = (result + (itemDate != null ? itemDate.hashCode() : 0)) * 31;
        boolean read = this.isRead;
        // true adds 1 and false adds 0; the else branch can only produce 0.
        if (read) {
            readHash = 1;
        } else {
            readHash = read ? 1 : 0;
        }
        result = (result + readHash) * 31;
        String serviceProviderTitle = this.serviceProviderTitle;
        result = (result + (serviceProviderTitle != null ? serviceProviderTitle.hashCode() : 0)) * 31;
        String serviceProviderName = this.serviceProviderName;
        result = (result + (serviceProviderName != null ? serviceProviderName.hashCode() : 0)) * 31;
        String serviceName = this.serviceName;
        result = (result + (serviceName != null ? serviceName.hashCode() : 0)) * 31;
        String appointmentId = this.appointmentId;
        result = (result + (appointmentId != null ? appointmentId.hashCode() : 0)) * 31;
        boolean summaryFile = this.hasSummaryFile;
        // Same 1-or-0 rule for hasSummaryFile, as with isAdvertised below.
        if (summaryFile) {
            summaryFileHash = 1;
        } else {
            summaryFileHash = summaryFile ? 1 : 0;
        }
        result = (result + summaryFileHash) * 31;
        String objectType = this.objectType;
        result = (result + (objectType != null ? objectType.hashCode() : 0)) * 31;
        String objectId = this.objectId;
        result = (result + (objectId != null ? objectId.hashCode() : 0)) * 31;
        String employeeId = this.employeeId;
        result = (result + (employeeId != null ? employeeId.hashCode() : 0)) * 31;
        boolean advertised = this.isAdvertised;
        if (advertised) {
            advertisedHash = 1;
        } else {
            advertisedHash = advertised ? 1 : 0;
        }
        result = (result + advertisedHash) * 31;
        Integer identificationMethod = this.identificationMethod;
        // The last field is added without a trailing *31, which closes the chain.
        if (identificationMethod != null) {
            identificationMethodHash = identificationMethod.hashCode();
        } else {
            identificationMethodHash = 0;
        }
        return result + identificationMethodHash;
    }

    @Override
    public final boolean isRead() {
        return this.isRead;
    }

    /**
     * The labels drop the numeric suffixes, so uniqueId4 prints as uniqueId, and nulls print as
     * the text null.
     */
    @Override
    public final String toString() {
        StringBuilder status = new StringBuilder("TimelineAppointmentPreviousModel(uniqueId=")
                .append(this.uniqueId4)
                .append(", docTypeId=")
                .append(this.docTypeId3)
                .append(", memberIdCode=")
                .append(this.memberIdCode4)
                .append(", memberId=")
                .append(this.memberId4)
                .append(", itemDate=")
                .append(this.itemDate4)
                .append(", isRead=")
                .append(this.isRead)
                .append(", serviceProviderTitle=")
                .append(this.serviceProviderTitle)
                .append(", serviceProviderName=")
                .append(this.serviceProviderName)
                .append(", serviceName=")
                .append(this.serviceName)
                .append(", appointmentId=")
                .append(this.appointmentId)
                .append(", hasSummaryFile=")
                .append(this.hasSummaryFile)
                .append(", objectType=")
                .append(this.objectType)
                .append(", objectId=")
                .append(this.objectId)
                .append(", employeeId=")
                .append(this.employeeId)
                .append(", isAdvertised=")
                .append(this.isAdvertised)
                .append(", identificationMethod=")
                .append(this.identificationMethod);
        status.append(')');
        return status.toString();
    }
}
