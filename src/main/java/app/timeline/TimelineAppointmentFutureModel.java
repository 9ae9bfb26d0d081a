/*
 * Holds one appointment entry of the timeline. The constructor passes the shared values to
 * TimelineAppointmentModel with doc type 1 and no provider title, and also keeps its own copies,
 * which the overriding getters return. equals, hashCode and toString walk the same thirty fields
 * of this class in declaration order, so a field added to one of them must be added to all three.
 * Three of those fields, employeeId, isDoubleAppointment and waitingListStatus, are not final and
 * can change after construction.
 */
package app.timeline;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * Being final makes the instanceof test in equals exact, because no subclass can add state that
 * equals would ignore.
 */
public final class TimelineAppointmentFutureModel extends TimelineAppointmentModel {
    public final String uniqueId3;
    public final int memberIdCode3;
    public final String memberId3;
    public final Date itemDate3;
    public final boolean isRead3;
    public final String serviceProviderName;
    public final String serviceName;
    public final String permissions;
    /**
     * Not final, and neither are isDoubleAppointment or waitingListStatus. Since equals and
     * hashCode read all three, changing one while the object sits in a hash set or is a hash map
     * key leaves it filed under its old hash.
     */
    public String employeeId;
    public final String objectId;
    public final String objectType;
    public final String type;
    public final String externalId;
    public final String appointmentId;
    public final Integer providerId;
    public final String providerRole;
    public final Integer facilityCode;
    public final String description;
    public final Integer categoryVisitType;
    public final String visitCharacteristic;
    public Boolean isDoubleAppointment;
    public String waitingListStatus;
    public final String phoneNumber3;
    public final String subsidiaryName;
    public final String providerAddress;
    /**
     * This list and followUpAppointmentsDates are compared with List.equals, so the same strings
     * in a different order make two models unequal.
     */
    public final List<String> providerPhone;
    public final String patientInstructions;
    public final String categoryVisitTypeDesc;
    public final Integer followUpAppointmentsCount;
    public final List<String> followUpAppointmentsDates;

    /**
     * Nothing is checked: every reference argument may be null, and both lists are stored as the
     * references given. Later changes made through the caller's list therefore show up in equals,
     * hashCode and toString.
     */
    public TimelineAppointmentFutureModel(String uniqueId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String serviceProviderName, String serviceName, String permissions, String employeeId, String objectId, String objectType, String type, String externalId, String appointmentId, Integer providerId, String providerRole, Integer facilityCode, String description, Integer categoryVisitType, String visitCharacteristic, Boolean isDoubleAppointment, String waitingListStatus, String phoneNumber, String subsidiaryName, String providerAddress, List<String> providerPhone, String patientInstructions, String categoryVisitTypeDesc, Integer followUpAppointmentsCount, List<String> followUpAppointmentsDates) {
        // Doc type 1 and a null provider title go to the base class. This class does not override
        // getDocTypeId, so the inherited getter returns that 1 for every instance.
        super(uniqueId, 1, memberIdCode, memberId, itemDate, isRead, null, serviceProviderName, serviceName, phoneNumber);
        // The fields ending in 3 repeat values the base class also holds, taken from the same
        // arguments, so the getters below return what the base getters would.
        this.uniqueId3 = uniqueId;
        this.memberIdCode3 = memberIdCode;
        this.memberId3 = memberId;
        this.itemDate3 = itemDate;
        this.isRead3 = isRead;
        this.serviceProviderName = serviceProviderName;
        this.serviceName = serviceName;
        this.permissions = permissions;
        this.employeeId = employeeId;
        this.objectId = objectId;
        this.objectType = objectType;
        this.type = type;
        this.externalId = externalId;
        this.appointmentId = appointmentId;
        this.providerId = providerId;
        this.providerRole = providerRole;
        this.facilityCode = facilityCode;
        this.description = description;
        this.categoryVisitType = categoryVisitType;
        this.visitCharacteristic = visitCharacteristic;
        this.isDoubleAppointment = isDoubleAppointment;
        this.waitingListStatus = waitingListStatus;
        this.phoneNumber3 = phoneNumber;
        this.subsidiaryName = subsidiaryName;
        this.providerAddress = providerAddress;
        this.providerPhone = providerPhone;
        this.patientInstructions = patientInstructions;
        this.categoryVisitTypeDesc = categoryVisitTypeDesc;
        this.followUpAppointmentsCount = followUpAppointmentsCount;
        this.followUpAppointmentsDates = followUpAppointmentsDates;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference returns at once, before any field is read.
        if (this == obj) {
            return true;
        }
        // Also rejects null, because instanceof is false for null.
        if (!(obj instanceof TimelineAppointmentFutureModel)) {
            return false;
        }
        TimelineAppointmentFutureModel timelineAppointmentFutureModel = (TimelineAppointmentFutureModel) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value, so a null field never throws here.
        if (!Intrinsics.areEqual(this.uniqueId3, timelineAppointmentFutureModel.uniqueId3)) {
            return false;
        }
        // Primitive fields (memberIdCode3 here, isRead3 below) are compared with != directly.
        if (this.memberIdCode3 != timelineAppointmentFutureModel.memberIdCode3) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId3, timelineAppointmentFutureModel.memberId3)) {
            return false;
        }
        // Date equality compares the millisecond instants, so two Date objects built separately
        // for the same moment match.
        if (!Intrinsics.areEqual(this.itemDate3, timelineAppointmentFutureModel.itemDate3)) {
            return false;
        }
        if (this.isRead3 != timelineAppointmentFutureModel.isRead3) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProviderName, timelineAppointmentFutureModel.serviceProviderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceName, timelineAppointmentFutureModel.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissions, timelineAppointmentFutureModel.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeId, timelineAppointmentFutureModel.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectId, timelineAppointmentFutureModel.objectId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectType, timelineAppointmentFutureModel.objectType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, timelineAppointmentFutureModel.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalId, timelineAppointmentFutureModel.externalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentId, timelineAppointmentFutureModel.appointmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerId, timelineAppointmentFutureModel.providerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerRole, timelineAppointmentFutureModel.providerRole)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityCode, timelineAppointmentFutureModel.facilityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, timelineAppointmentFutureModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryVisitType, timelineAppointmentFutureModel.categoryVisitType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitCharacteristic, timelineAppointmentFutureModel.visitCharacteristic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDoubleAppointment, timelineAppointmentFutureModel.isDoubleAppointment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waitingListStatus, timelineAppointmentFutureModel.waitingListStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber3, timelineAppointmentFutureModel.phoneNumber3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subsidiaryName, timelineAppointmentFutureModel.subsidiaryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerAddress, timelineAppointmentFutureModel.providerAddress)) {
            return false;
        }
        // List equality goes element by element, so an empty list and null are different.
        if (!Intrinsics.areEqual(this.providerPhone, timelineAppointmentFutureModel.providerPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientInstructions, timelineAppointmentFutureModel.patientInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryVisitTypeDesc, timelineAppointmentFutureModel.categoryVisitTypeDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followUpAppointmentsCount, timelineAppointmentFutureModel.followUpAppointmentsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followUpAppointmentsDates, timelineAppointmentFutureModel.followUpAppointmentsDates)) {
            return false;
        }
        // All thirty fields matched. Base-class fields are not compared; they came from the same
        // arguments, apart from the fixed doc type.
        return true;
    }

    /**
     * Returns this class's copy, which holds the same value as the base field.
     */
    @Override
    public final Date getItemDate() {
        return this.itemDate3;
    }

    @Override
    public final String getMemberId() {
        return this.memberId3;
    }

    @Override
    public final int getMemberIdCode() {
        return this.memberIdCode3;
    }

    /**
     * Overridden here, while getDocTypeId is left to the base class.
     */
    @Override
    public final String getPhoneNumber() {
        return this.phoneNumber3;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId3;
    }

    /**
     * Folds the same thirty fields, in the same order as equals, with the usual multiplier 31 and
     * 0 for null, so equal models get equal hashes; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int readHash;
        String uniqueId = this.uniqueId3;
        int datesHash = 0;
        // Example: a null uniqueId and memberIdCode 5 give (0*31 + 5)*31 = 155 before memberId is
        // added.
        int result = (((uniqueId != null ? uniqueId.hashCode() : 0) * 31) + this.memberIdCode3) * 31;
        String memberId = this.memberId3;
        result = (result + (memberId != null ? memberId.hashCode() : 0)) * 31;
        Date itemDate = this.itemDate3;
        result = (result + (itemDate != null ? itemDate.hashCode() : 0)) * 31;
        boolean read = this.isRead3;
        // true adds 1 and false adds 0; the else branch can only produce 0.
        if (read) {
            readHash = 1;
        } else {
            readHash = read ? 1 : 0;
        }
        result = (result + readHash) * 31;
        String serviceProviderName = this.serviceProviderName;
        result = (result + (serviceProviderName != null ? serviceProviderName.hashCode() : 0)) * 31;
        String serviceName = this.serviceName;
        result = (result + (serviceName != null ? serviceName.hashCode() : 0)) * 31;
        String permissions = this.permissions;
        result = (result + (permissions != null ? permissions.hashCode() : 0)) * 31;
        String employeeId = this.employeeId;
        result = (result + (employeeId != null ? employeeId.hashCode() : 0)) * 31;
        String objectId = this.objectId;
        result = (result + (objectId != null ? objectId.hashCode() : 0)) * 31;
        String objectType = this.objectType;
        result = (result + (objectType != null ? objectType.hashCode() : 0)) * 31;
        String type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        String externalId = this.externalId;
        result = (result + (externalId != null ? externalId.hashCode() : 0)) * 31;
        String appointmentId = this.appointmentId;
        result = (result + (appointmentId != null ? appointmentId.hashCode() : 0)) * 31;
        Integer providerId = this.providerId;
        result = (result + (providerId != null ? providerId.hashCode() : 0)) * 31;
        String providerRole = this.providerRole;
        result = (result + (providerRole != null ? providerRole.hashCode() : 0)) * 31;
        Integer facilityCode = this.facilityCode;
        result = (result + (facilityCode != null ? facilityCode.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        Integer categoryVisitType = this.categoryVisitType;
        result = (result + (categoryVisitType != null ? categoryVisitType.hashCode() : 0)) * 31;
        String visitCharacteristic = this.visitCharacteristic;
        result = (result + (visitCharacteristic != null ? visitCharacteristic.hashCode() : 0)) * 31;
        Boolean isDoubleAppointment = this.isDoubleAppointment;
        // Boolean.hashCode is not 1 or 0 like the primitive flag above, but it is still fixed for
        // each value, so equal objects still hash alike.
        result = (result + (isDoubleAppointment != null ? isDoubleAppointment.hashCode() : 0)) * 31;
        String waitingListStatus = this.waitingListStatus;
        result = (result + (waitingListStatus != null ? waitingListStatus.hashCode() : 0)) * 31;
        String phoneNumber = this.phoneNumber3;
        result = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String subsidiaryName = this.subsidiaryName;
        result = (result + (subsidiaryName != null ? subsidiaryName.hashCode() : 0)) * 31;
        String providerAddress = this.providerAddress;
        result = (result + (providerAddress != null ? providerAddress.hashCode() : 0)) * 31;
        List<String> providerPhone = this.providerPhone;
        result = (result + (providerPhone != null ? providerPhone.hashCode() : 0)) * 31;
        String patientInstructions = this.patientInstructions;
        result = (result + (patientInstructions != null ? patientInstructions.hashCode() : 0)) * 31;
        String categoryVisitTypeDesc = this.categoryVisitTypeDesc;
        result = (result + (categoryVisitTypeDesc != null ? categoryVisitTypeDesc.hashCode() : 0)) * 31;
        Integer followUpAppointmentsCount = this.followUpAppointmentsCount;
        result = (result + (followUpAppointmentsCount != null ? followUpAppointmentsCount.hashCode() : 0)) * 31;
        List<String> followUpAppointmentsDates = this.followUpAppointmentsDates;
        // The last field is added without a trailing *31, which closes the chain.
        if (followUpAppointmentsDates != null) {
            datesHash = followUpAppointmentsDates.hashCode();
        }
        return result + datesHash;
    }

    @Override
    public final boolean isRead() {
        return this.isRead3;
    }

    /**
     * The labels drop the 3 suffix of the field names, nulls print as the text null, and the doc
     * type kept only by the base class is not shown.
     */
    @Override
    public final String toString() {
        StringBuilder status = new StringBuilder("TimelineAppointmentFutureModel(uniqueId=")
                .append(this.uniqueId3)
                .append(", memberIdCode=")
                .append(this.memberIdCode3)
                .append(", memberId=")
                .append(this.memberId3)
                .append(", itemDate=")
                .append(this.itemDate3)
                .append(", isRead=")
                .append(this.isRead3)
                .append(", serviceProviderName=")
                .append(this.serviceProviderName)
                .append(", serviceName=")
                .append(this.serviceName)
                .append(", permissions=")
                .append(this.permissions)
                .append(", employeeId=")
                .append(this.employeeId)
                .append(", objectId=")
                .append(this.objectId)
                .append(", objectType=")
                .append(this.objectType)
                .append(", type=")
                .append(this.type)
                .append(", externalId=")
                .append(this.externalId)
                .append(", appointmentId=")
                .append(this.appointmentId)
                .append(", providerId=")
                .append(this.providerId)
                .append(", providerRole=")
                .append(this.providerRole)
                .append(", facilityCode=")
                .append(this.facilityCode)
                .append(", description=")
                .append(this.description)
                .append(", categoryVisitType=")
                .append(this.categoryVisitType)
                .append(", visitCharacteristic=")
                .append(this.visitCharacteristic)
                .append(", isDoubleAppointment=")
                .append(this.isDoubleAppointment)
                .append(", waitingListStatus=")
                .append(this.waitingListStatus)
                .append(", phoneNumber=")
                .append(this.phoneNumber3)
                .append(", subsidiaryName=")
                .append(this.subsidiaryName)
                .append(", providerAddress=")
                .append(this.providerAddress)
                .append(", providerPhone=")
                .append(this.providerPhone)
                .append(", patientInstructions=")
                .append(this.patientInstructions)
                .append(", categoryVisitTypeDesc=")
                .append(this.categoryVisitTypeDesc)
                .append(", followUpAppointmentsCount=")
                .append(this.followUpAppointmentsCount)
                .append(", followUpAppointmentsDates=")
                .append(this.followUpAppointmentsDates);
        // The closing parenthesis completes the Name(field=value, ...) form.
        status.append(')');
        return status.toString();
    }
}
