/*
 * Models one timeline entry for a request, approval or case interaction and, during construction,
 * sorts it into at most one of five type groups using its classification string and typeCode. The
 * constructor passes the shared identity fields to TimelineItem, rejects nulls for the required
 * references, stores every argument, and then derives the five isTypeGroup flags. equals, hashCode
 * and toString cover the twenty constructor arguments but not the flags. The flags depend only on
 * classification and typeCode, which are compared, so equal instances still carry equal flags.
 */
package app.timeline;

import app.casework.InteractionType;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TimelineRequestsAndApprovalsModel extends TimelineItem {
    /**
     * This field may be null; equals compares it by reference and hashCode maps null to 0.
     */
    public final InteractionType interactionType;
    public final String interactionId;
    public final int docTypeId10;
    public final boolean hasContent;
    public final boolean isFundFileAttached;
    public final boolean isRead10;
    public final Date itemDate11;
    public final String memberId11;
    public final int memberIdCode11;
    public final String typeName;
    public final Integer itemCode;
    public final String status;
    /**
     * This field is nullable; when it is null, every type-group flag comes out false.
     */
    public final Integer typeCode;
    public final String uniqueId7;
    public final String drugNameForApproval;
    public final String obligationProviderName;
    public final String subject;
    public final String classification;
    public final Integer totalCasesInRequest;
    public final Integer indexInRequest;
    /**
     * The five flags are computed once in the constructor from classification and typeCode and can
     * never change afterwards. Across all five checks, no classification and code pair matches two
     * groups, so at most one flag is true.
     */
    public final boolean isTypeGroupFive;
    public final boolean isTypeGroupFour;
    public final boolean isTypeGroupOne;
    public final boolean isTypeGroupThree;
    public final boolean isTypeGroupTwo;

    public TimelineRequestsAndApprovalsModel(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, String typeName, Integer typeCode, String status, boolean isFundFileAttached, boolean hasContent, InteractionType interactionType, String interactionId, String drugNameForApproval, String obligationProviderName, String classification, Integer totalCasesInRequest, Integer indexInRequest, String subject, Integer itemCode) {
        // The superclass constructor receives the shared fields before the null checks below have
        // run.
        super(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, null, 64, null);
        // These two locals start with no value; every branch below assigns them before they are
        // read.
        boolean typeGroupOne;
        boolean typeGroupTwo;
        // status, interactionId and classification are required. typeName, typeCode,
        // interactionType, drugNameForApproval, obligationProviderName, totalCasesInRequest,
        // indexInRequest, subject and itemCode may be null.
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(itemDate, "itemDate");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(interactionId, "interactionId");
        Intrinsics.checkNotNullParameter(classification, "classification");
        this.uniqueId7 = uniqueId;
        this.docTypeId10 = docTypeId;
        this.memberIdCode11 = memberIdCode;
        this.memberId11 = memberId;
        this.itemDate11 = itemDate;
        this.isRead10 = isRead;
        this.typeName = typeName;
        this.typeCode = typeCode;
        this.status = status;
        this.isFundFileAttached = isFundFileAttached;
        this.hasContent = hasContent;
        this.interactionType = interactionType;
        this.interactionId = interactionId;
        this.drugNameForApproval = drugNameForApproval;
        this.obligationProviderName = obligationProviderName;
        this.classification = classification;
        this.totalCasesInRequest = totalCasesInRequest;
        this.indexInRequest = indexInRequest;
        this.subject = subject;
        this.itemCode = itemCode;
        // Unlike groups one and two, group three starts at false and is set only when a matching
        // pair is found.
        boolean typeGroupThree = false;
        // Group one is "ServiceRequest" with code 3, or "Case" with code 71. Matching is exact and
        // case-sensitive, so "case" with 71 falls into the false branch, and so does "Case" with
        // 70.
        if (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode.intValue() == 3) {
            typeGroupOne = true;
        } else if (!Intrinsics.areEqual(classification, "Case") || typeCode == null || typeCode == null || typeCode.intValue() != 71) {
            typeGroupOne = false;
        } else {
            typeGroupOne = true;
        }
        this.isTypeGroupOne = typeGroupOne;
        // Group two is "ServiceRequest" with code 1 or 2, or "Case" with code 53. For example,
        // ("ServiceRequest", 2) is true while ("Case", 2) is false.
        if ((Intrinsics.areEqual(classification, "ServiceRequest") && ((typeCode != null && typeCode.intValue() == 1) || (typeCode != null && typeCode.intValue() == 2))) || (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode != null && typeCode.intValue() == 53)) {
            typeGroupTwo = true;
        } else {
            typeGroupTwo = false;
        }
        this.isTypeGroupTwo = typeGroupTwo;
        // Group three is "ServiceRequest" with code 4, or "Case" with code 22.
        if ((Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode.intValue() == 4) || (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode.intValue() == 22)) {
            typeGroupThree = true;
        }
        this.isTypeGroupThree = typeGroupThree;
        // Group four has only a "Case" code; no "ServiceRequest" code selects it. For example,
        // ("Case", 75) sets this flag and leaves the other four false.
        this.isTypeGroupFour = Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode.intValue() == 75;
        // Group five is "ServiceRequest" with code 5, or "Case" with code 75937. Any
        // classification other than these two strings leaves all five flags false.
        this.isTypeGroupFive = (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode.intValue() == 5) || (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode.intValue() == 75937);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineRequestsAndApprovalsModel)) {
            return false;
        }
        TimelineRequestsAndApprovalsModel timelineRequestsAndApprovalsModel = (TimelineRequestsAndApprovalsModel) obj;
        if (!Intrinsics.areEqual(this.uniqueId7, timelineRequestsAndApprovalsModel.uniqueId7)) {
            return false;
        }
        if (this.docTypeId10 != timelineRequestsAndApprovalsModel.docTypeId10) {
            return false;
        }
        if (this.memberIdCode11 != timelineRequestsAndApprovalsModel.memberIdCode11) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId11, timelineRequestsAndApprovalsModel.memberId11)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemDate11, timelineRequestsAndApprovalsModel.itemDate11)) {
            return false;
        }
        if (this.isRead10 != timelineRequestsAndApprovalsModel.isRead10) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeName, timelineRequestsAndApprovalsModel.typeName)) {
            return false;
        }
        // Integer values are compared by value through Intrinsics.areEqual, with two nulls
        // counting as equal.
        if (!Intrinsics.areEqual(this.typeCode, timelineRequestsAndApprovalsModel.typeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, timelineRequestsAndApprovalsModel.status)) {
            return false;
        }
        if (this.isFundFileAttached != timelineRequestsAndApprovalsModel.isFundFileAttached) {
            return false;
        }
        if (this.hasContent != timelineRequestsAndApprovalsModel.hasContent) {
            return false;
        }
        // This comparison is by reference, not by equals.
        if (this.interactionType != timelineRequestsAndApprovalsModel.interactionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interactionId, timelineRequestsAndApprovalsModel.interactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.drugNameForApproval, timelineRequestsAndApprovalsModel.drugNameForApproval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.obligationProviderName, timelineRequestsAndApprovalsModel.obligationProviderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classification, timelineRequestsAndApprovalsModel.classification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalCasesInRequest, timelineRequestsAndApprovalsModel.totalCasesInRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indexInRequest, timelineRequestsAndApprovalsModel.indexInRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, timelineRequestsAndApprovalsModel.subject)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemCode, timelineRequestsAndApprovalsModel.itemCode);
    }

    /**
     * Each overridden getter answers from this class's own field rather than delegating to the
     * superclass.
     */
    @Override
    public final int getDocTypeId() {
        return this.docTypeId10;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate11;
    }

    @Override
    public final String getMemberId() {
        return this.memberId11;
    }

    @Override
    public final int getMemberIdCode() {
        return this.memberIdCode11;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId7;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain as equals, in the same field order, with int overflow
        // wrapping. Booleans add 1 or 0, and each nullable field adds 0 when null.
        int result = ((this.uniqueId7.hashCode() * 31 + this.docTypeId10) * 31 + this.memberIdCode11) * 31;
        result = (result + this.memberId11.hashCode()) * 31;
        result = (result + this.itemDate11.hashCode()) * 31;
        result = (result + (this.isRead10 ? 1 : 0)) * 31;
        String typeName = this.typeName;
        result = (result + (typeName == null ? 0 : typeName.hashCode())) * 31;
        Integer typeCode = this.typeCode;
        result = (result + (typeCode == null ? 0 : typeCode.hashCode())) * 31;
        // status, interactionId and classification are hashed without a null guard and rely on the
        // constructor checks.
        result = (result + this.status.hashCode()) * 31;
        result = (result + (this.isFundFileAttached ? 1 : 0)) * 31;
        result = (result + (this.hasContent ? 1 : 0)) * 31;
        InteractionType interactionType = this.interactionType;
        result = (result + (interactionType == null ? 0 : interactionType.hashCode())) * 31;
        result = (result + this.interactionId.hashCode()) * 31;
        String drugNameForApproval = this.drugNameForApproval;
        result = (result + (drugNameForApproval == null ? 0 : drugNameForApproval.hashCode())) * 31;
        String obligationProviderName = this.obligationProviderName;
        result = (result + (obligationProviderName == null ? 0 : obligationProviderName.hashCode())) * 31;
        result = (result + this.classification.hashCode()) * 31;
        Integer totalCasesInRequest = this.totalCasesInRequest;
        result = (result + (totalCasesInRequest == null ? 0 : totalCasesInRequest.hashCode())) * 31;
        Integer indexInRequest = this.indexInRequest;
        result = (result + (indexInRequest == null ? 0 : indexInRequest.hashCode())) * 31;
        String subject = this.subject;
        result = (result + (subject == null ? 0 : subject.hashCode())) * 31;
        Integer itemCode = this.itemCode;
        return result + (itemCode != null ? itemCode.hashCode() : 0);
    }

    @Override
    public final boolean isRead() {
        return this.isRead10;
    }

    @Override
    public final String toString() {
        // Prints the twenty constructor values under their parameter names; the derived type-group
        // flags are not printed.
        return "TimelineRequestsAndApprovalsModel(uniqueId=" + this.uniqueId7 + ", docTypeId=" + this.docTypeId10 + ", memberIdCode=" + this.memberIdCode11 + ", memberId=" + this.memberId11 + ", itemDate=" + this.itemDate11 + ", isRead=" + this.isRead10 + ", typeName=" + this.typeName + ", typeCode=" + this.typeCode + ", status=" + this.status + ", isFundFileAttached=" + this.isFundFileAttached + ", hasContent=" + this.hasContent + ", interactionType=" + this.interactionType + ", interactionId=" + this.interactionId + ", drugNameForApproval=" + this.drugNameForApproval + ", obligationProviderName=" + this.obligationProviderName + ", classification=" + this.classification + ", totalCasesInRequest=" + this.totalCasesInRequest + ", indexInRequest=" + this.indexInRequest + ", subject=" + this.subject + ", itemCode=" + this.itemCode + ')';
    }
}
