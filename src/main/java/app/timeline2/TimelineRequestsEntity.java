/*
 * Carries one request or case row for the timeline and classifies it once, at construction, into
 * five kinds from its classification string and typeCode. Rows come either from a
 * RequestsEntityParams holder, whose Gson names follow the incoming JSON, or from all nineteen
 * values directly. Both paths end in the full constructor, which stores the values, passes fifteen
 * of them to TimelineEntity and then sets the five final flags. Equality, hashing and the text
 * form cover the nineteen values but not the flags.
 */
package app.timeline2;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import com.google.gson.annotations.SerializedName;
import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TimelineRequestsEntity extends TimelineEntity {

    /**
     * Gson-readable holder whose JSON keys patientName and mainTitle become the entity's
     * memberName and title.
     */
    public static final class RequestsEntityParams {

        @SerializedName("docId")
        public Integer docId;
        @SerializedName("entityId")
        public String entityId;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("itemDate")
        public Date itemDate;
        @SerializedName("dateToDisplay")
        public String dateToDisplay;
        @SerializedName("patientName")
        public String patientName;
        @SerializedName("mainTitle")
        public String mainTitle;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("hasAttachment")
        public boolean hasAttachment;
        @SerializedName("status")
        public String status;
        @SerializedName("showArrow")
        public boolean showArrow;
        /**
         * Gson fills this class through its implicit no-argument constructor, so when the JSON has
         * no barColor key this color resource id remains.
         */
        @SerializedName("barColor")
        public Integer barColor = R.color.timeline_doctor_request_entity_bar_color; // default value
        @SerializedName("isRead")
        public boolean isRead;
        @SerializedName("classification")
        public String classification;
        @SerializedName("typeName")
        public String typeName;
        @SerializedName("typeCode")
        public Integer typeCode;
        @SerializedName("totalCasesInRequest")
        public String totalCasesInRequest;
        @SerializedName("subject")
        public String subject;

    }


    /**
     * Serialized with memberName and title as keys, unlike the holder's patientName and mainTitle,
     * so writing an entity out does not give the holder's JSON shape.
     */
    @SerializedName("docId")
    public final Integer docId;
    @SerializedName("entityId")
    public final String entityId;
    @SerializedName("memberId")
    public final String memberId;
    @SerializedName("itemDate")
    public final Date itemDate;
    @SerializedName("dateToDisplay")
    public final String dateToDisplay;
    /**
     * memberName, barColor, isRead, totalCasesInRequest, classification, typeName, typeCode and
     * subject stay writable; changing classification or typeCode later does not recompute the five
     * flags.
     */
    @SerializedName("memberName")
    public String memberName;
    @SerializedName("title")
    public final String title;
    @SerializedName("subTitle")
    public final String subTitle;

    @SerializedName("hasAttachment")
    public final boolean hasAttachment;
    @SerializedName("status")
    public final String status;
    @SerializedName("showPermanentMedication")
    public final Boolean showPermanentMedication;
    @SerializedName("showArrow")
    public final boolean showArrow;
    @SerializedName("barColor")
    public Integer barColor;
    @SerializedName("isRead")
    public boolean isRead;
    @SerializedName("totalCasesInRequest")
    public String totalCasesInRequest;

    @SerializedName("classification")
    public String classification;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("typeCode")
    public Integer typeCode;

    @SerializedName("subject")
    public String subject;


    /**
     * Derived flags, set once by the constructor and serialized with the entity. Under the code
     * tables below at most one of them is true, and all are false when typeCode is null or
     * classification is neither "ServiceRequest" nor "Case".
     */
    @SerializedName("isDrugApproval")
    public final boolean isDrugApproval;
    @SerializedName("isObligationRequest")
    public final boolean isObligationRequest;
    @SerializedName("isRefundRequest")
    public final boolean isRefundRequest;
    @SerializedName("isPublicCases")
    public final boolean isPublicCases;
    @SerializedName("isPrileVex")
    public final boolean isPrileVex;


    @Override
    public Integer getDocId() {
        return docId;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public Date getItemDate() {
        return itemDate;
    }

    @Override
    public String getDateToDisplay() {
        return dateToDisplay;
    }

    @Override
    public String getMemberName() {
        return memberName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public boolean getHasAttachment() {
        return hasAttachment;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public Boolean getShowPermanentMedication() {
        return showPermanentMedication;
    }

    @Override
    public boolean getShowArrow() {
        return showArrow;
    }

    @Override
    public Integer getBarColor() {
        return barColor;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public String getTotalCasesInRequest() {
        return totalCasesInRequest;
    }


    /**
     * The five flag assignments must stay after classification and typeCode are stored, because
     * the helper methods read those fields; any earlier, both would still be null and every flag
     * would come out false.
     */
    public TimelineRequestsEntity(Integer docId, String entityId, String memberId, Date itemDate, String dateToDisplay, String memberName, String title, String subTitle, boolean hasAttachment, String status, Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead, String totalCasesInRequest,String classification,String typeName , Integer typeCode,String subject) {
        super(docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle, hasAttachment, status, showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.docId = docId;
        this.entityId = entityId;
        this.memberId = memberId;
        this.itemDate = itemDate;
        this.dateToDisplay = dateToDisplay;
        this.memberName = memberName;
        this.title = title;
        this.subTitle = subTitle;
        this.hasAttachment = hasAttachment;
        this.status = status;
        this.showPermanentMedication = showPermanentMedication;
        this.showArrow = showArrow;
        this.barColor = barColor;
        this.isRead = isRead;
        this.totalCasesInRequest = totalCasesInRequest;
        this.classification = classification;
        this.typeName = typeName;
        this.typeCode = typeCode;
        this.subject = subject;


        isDrugApproval = isDrugApprovalRequest();
        isObligationRequest = isObligationRequest();
        isRefundRequest = isRefundRequest();
        isPublicCases = isPublicCases();
        isPrileVex = isMobilityCases();
    }

    // Built from params; showPermanentMedication is not part of the params and stays null
    public TimelineRequestsEntity(RequestsEntityParams params, DefaultConstructorMarker marker) {
        // Maps patientName to memberName and mainTitle to title and then delegates, so the flags
        // are derived the same way as for a row built directly.
        this(params.docId, params.entityId, params.memberId, params.itemDate, params.dateToDisplay,
                params.patientName, params.mainTitle, params.subTitle, params.hasAttachment, params.status, null,
                params.showArrow, params.barColor, params.isRead, params.totalCasesInRequest, params.classification,
                params.typeName, params.typeCode, params.subject);
    }

    /**
     * True for a ServiceRequest with typeCode 3 or a Case with typeCode 71; the typeCode != null
     * test comes first because unboxing a null Integer would throw.
     */
    private boolean isDrugApprovalRequest() {
        return (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode == 3) ||
                (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode == 71);
    }

    /**
     * True for a ServiceRequest with typeCode 1 or 2, or a Case with typeCode 53.
     */
    private boolean isObligationRequest() {
        return (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && (typeCode == 1 || typeCode == 2)) ||
                (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode == 53);
    }

    /**
     * True for a ServiceRequest with typeCode 4 or a Case with typeCode 22.
     */
    private boolean isRefundRequest() {
        return (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode == 4) ||
                (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode == 22);
    }

    /**
     * Feeds isPrileVex: true for a ServiceRequest with typeCode 5 or a Case with typeCode 75937.
     */
    private boolean isMobilityCases() {
        return (Intrinsics.areEqual(classification, "ServiceRequest") && typeCode != null && typeCode == 5) ||
                (Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode == 75937);
    }

    /**
     * Only a Case can match. With classification "Case" and typeCode 54 this returns true and the
     * other four helpers return false, while a ServiceRequest with typeCode 54 matches none of the
     * five.
     */
    private boolean isPublicCases() {
        return Intrinsics.areEqual(classification, "Case") && typeCode != null && typeCode == 54;
    }

    /**
     * Compares the nineteen stored values with the null-safe Intrinsics.areEqual and leaves the
     * flags out; rows with equal classification and typeCode at construction got the same flags.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimelineRequestsEntity)) {
            return false;
        }
        TimelineRequestsEntity other = (TimelineRequestsEntity) o;
        return Intrinsics.areEqual(docId, other.docId)
                && Intrinsics.areEqual(entityId, other.entityId)
                && Intrinsics.areEqual(memberId, other.memberId)
                && Intrinsics.areEqual(itemDate, other.itemDate)
                && Intrinsics.areEqual(dateToDisplay, other.dateToDisplay)
                && Intrinsics.areEqual(memberName, other.memberName)
                && Intrinsics.areEqual(title, other.title)
                && Intrinsics.areEqual(subTitle, other.subTitle)
                && hasAttachment == other.hasAttachment
                && Intrinsics.areEqual(status, other.status)
                && Intrinsics.areEqual(showPermanentMedication, other.showPermanentMedication)
                && showArrow == other.showArrow
                && Intrinsics.areEqual(barColor, other.barColor)
                && isRead == other.isRead
                && Intrinsics.areEqual(totalCasesInRequest, other.totalCasesInRequest)
                && Intrinsics.areEqual(classification, other.classification)
                && Intrinsics.areEqual(typeName, other.typeName)
                && Intrinsics.areEqual(typeCode, other.typeCode)
                && Intrinsics.areEqual(subject, other.subject);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the same nineteen values in the order of equals, with
        // nulls counting 0 and booleans 1 or 0, so equal rows hash alike.
        int result = docId == null ? 0 : docId.hashCode();
        result = result * 31 + (entityId == null ? 0 : entityId.hashCode());
        result = result * 31 + (memberId == null ? 0 : memberId.hashCode());
        result = result * 31 + (itemDate == null ? 0 : itemDate.hashCode());
        result = result * 31 + (dateToDisplay == null ? 0 : dateToDisplay.hashCode());
        result = result * 31 + (memberName == null ? 0 : memberName.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (subTitle == null ? 0 : subTitle.hashCode());
        result = result * 31 + (hasAttachment ? 1 : 0);
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (showPermanentMedication == null ? 0 : showPermanentMedication.hashCode());
        result = result * 31 + (showArrow ? 1 : 0);
        result = result * 31 + (barColor == null ? 0 : barColor.hashCode());
        result = result * 31 + (isRead ? 1 : 0);
        result = result * 31 + (totalCasesInRequest == null ? 0 : totalCasesInRequest.hashCode());
        result = result * 31 + (classification == null ? 0 : classification.hashCode());
        result = result * 31 + (typeName == null ? 0 : typeName.hashCode());
        result = result * 31 + (typeCode == null ? 0 : typeCode.hashCode());
        return result * 31 + (subject == null ? 0 : subject.hashCode());
    }

    @Override
    public String toString() {
        // Lists the nineteen values as name=value pairs and does not print the flags; the last
        // value and the closing parenthesis go through ViewUtils.appendChar.
        return ViewUtils.appendChar(StringBuilders.of("TimelineRequestsAndApprovalsEntity(docId=")
                .append(docId).append(", entityId=").append(entityId)
                .append(", memberId=").append(memberId).append(", itemDate=").append(itemDate)
                .append(", dateToDisplay=").append(dateToDisplay).append(", memberName=").append(memberName)
                .append(", title=").append(title).append(", subTitle=").append(subTitle)
                .append(", hasAttachment=").append(hasAttachment).append(", status=").append(status)
                .append(", showPermanentMedication=").append(showPermanentMedication)
                .append(", showArrow=").append(showArrow).append(", barColor=").append(barColor)
                .append(", isRead=").append(isRead).append(", totalCasesInRequest=").append(totalCasesInRequest)
                .append(", classification=").append(classification).append(", typeName=").append(typeName)
                .append(", typeCode=").append(typeCode).append(", subject="), subject, ')');
    }

}
