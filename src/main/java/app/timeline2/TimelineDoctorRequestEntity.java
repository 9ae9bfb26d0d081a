/*
 * Timeline row type that re-declares every TimelineEntity field, overrides each getter to read its
 * own copy, and adds serviceName, readApprovalRequire, readApprovalDate and referenceId. It is
 * built either from the full constructor or by filling a DoctorRequestEntityBuilder and passing it
 * to the builder constructor. That builder constructor is the only code here that assigns
 * referenceId. The base constructor gets the same values, so both field copies start equal.
 * equals, hashCode and toString cover every field except referenceId.
 */
package app.timeline2;

import app.common.StringBuilders;

import com.renletix.obnetec.R;
import java.util.Date;

import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineDoctorRequestEntity extends TimelineEntity {
    /**
     * The base getCategory calls getDocId, which here returns this field, so this value is also
     * the category.
     */
    public final Integer docId;

    @Override
    public final Integer getDocId() {
        return this.docId;
    }

    public final String entityId;

    @Override
    public final String getEntityId() {
        return this.entityId;
    }

    public final String memberId;

    @Override
    public final String getMemberId() {
        return this.memberId;
    }

    public final Date itemDate;

    @Override
    public final Date getItemDate() {
        return this.itemDate;
    }

    public final String dateToDisplay;

    @Override
    public final String getDateToDisplay() {
        return this.dateToDisplay;
    }

    /**
     * Mutable, and separate from the base field of the same name, so a write through a
     * TimelineEntity reference is not seen by getMemberName here. The same holds for barColor,
     * isRead and totalCasesInRequest.
     */
    public String memberName;

    @Override
    public final String getMemberName() {
        return this.memberName;
    }

    public final String title;

    @Override
    public final String getTitle() {
        return this.title;
    }

    public final String subTitle;

    @Override
    public final String getSubTitle() {
        return this.subTitle;
    }

    public final boolean hasAttachment;

    @Override
    public final boolean getHasAttachment() {
        return this.hasAttachment;
    }

    public final String status;

    @Override
    public final String getStatus() {
        return this.status;
    }

    public final Boolean showPermanentMedication;

    @Override
    public final Boolean getShowPermanentMedication() {
        return this.showPermanentMedication;
    }

    public final boolean showArrow;

    @Override
    public final boolean getShowArrow() {
        return this.showArrow;
    }

    /**
     * Builder-made entities get the builder's default color resource unless barColor was changed.
     * The full constructor stores whatever it is given, null included.
     */
    public Integer barColor;

    @Override
    public final Integer getBarColor() {
        return this.barColor;
    }

    public boolean isRead;

    @Override
    public final boolean isRead() {
        return this.isRead;
    }

    public String totalCasesInRequest;

    @Override
    public final String getTotalCasesInRequest() {
        return this.totalCasesInRequest;
    }

    /**
     * readApprovalDate, serviceName and readApprovalRequire have no getters and exist only in this
     * class; the base class knows nothing of them.
     */
    public final String readApprovalDate;
    
    public final String serviceName;
    
    public final Integer readApprovalRequire;

    /** The doctor request's id (the model's requestId); set only on the builder path. */
    public String referenceId;

    /**
     * The last three parameters come in the order serviceName, readApprovalRequire,
     * readApprovalDate, not the field order. serviceName and readApprovalDate are both String, so
     * swapping them still compiles.
     */
    public TimelineDoctorRequestEntity(Integer docId, String entityId, String memberId, Date itemDate, String dateToDisplay, String memberName, String title, String subTitle, boolean hasAttachment, String status, Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead, String totalCasesInRequest, String serviceName, Integer readApprovalRequire, String readApprovalDate) {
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
        this.serviceName = serviceName;
        this.readApprovalRequire = readApprovalRequire;
        this.readApprovalDate = readApprovalDate;
    }

    /**
     * Reads the builder's fields once; marker is not read. showPermanentMedication and
     * totalCasesInRequest become null because the builder has neither. referenceId is assigned
     * after this() returns, so the full constructor always leaves it null.
     */
    public TimelineDoctorRequestEntity(DoctorRequestEntityBuilder builder, DefaultConstructorMarker marker) {
        this(builder.docId, builder.entityId, builder.memberId, builder.itemDate, builder.dateToDisplay, builder.memberName, builder.title, builder.subTitle, builder.hasAttachment, builder.status, null, builder.showArrow, builder.barColor, builder.isRead, null, builder.serviceName, builder.readApprovalRequire, builder.readApprovalDate);
        this.referenceId = builder.referenceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineDoctorRequestEntity)) {
            return false;
        }
        TimelineDoctorRequestEntity entity = (TimelineDoctorRequestEntity) other;
        // Compares the eighteen constructor values without failing on null and leaves out
        // referenceId. Two entities that differ only in referenceId are therefore equal and hash
        // alike.
        return Intrinsics.areEqual(docId, entity.docId)
                && Intrinsics.areEqual(entityId, entity.entityId)
                && Intrinsics.areEqual(memberId, entity.memberId)
                && Intrinsics.areEqual(itemDate, entity.itemDate)
                && Intrinsics.areEqual(dateToDisplay, entity.dateToDisplay)
                && Intrinsics.areEqual(memberName, entity.memberName)
                && Intrinsics.areEqual(title, entity.title)
                && Intrinsics.areEqual(subTitle, entity.subTitle)
                && hasAttachment == entity.hasAttachment
                && Intrinsics.areEqual(status, entity.status)
                && Intrinsics.areEqual(showPermanentMedication, entity.showPermanentMedication)
                && showArrow == entity.showArrow
                && Intrinsics.areEqual(barColor, entity.barColor)
                && isRead == entity.isRead
                && Intrinsics.areEqual(totalCasesInRequest, entity.totalCasesInRequest)
                && Intrinsics.areEqual(serviceName, entity.serviceName)
                && Intrinsics.areEqual(readApprovalRequire, entity.readApprovalRequire)
                && Intrinsics.areEqual(readApprovalDate, entity.readApprovalDate);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in equals order, counting null and false as 0 and true as 1.
        // With every field null or false except readApprovalRequire = 2, the last two steps give
        // 2, then 2*31+0 = 62. Setting readApprovalDate as well changes only the final addition.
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
        result = result * 31 + (serviceName == null ? 0 : serviceName.hashCode());
        result = result * 31 + (readApprovalRequire == null ? 0 : readApprovalRequire.hashCode());
        result = result * 31 + (readApprovalDate == null ? 0 : readApprovalDate.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the eighteen compared fields as name=value pairs and leaves out referenceId.
        // ViewUtils.appendChar receives the builder, readApprovalDate and ')' to finish the text.
        return ViewUtils.appendChar(StringBuilders.of("TimelineDoctorRequestEntity(docId=").append(docId).append(", entityId=").append(entityId)
                .append(", memberId=").append(memberId).append(", itemDate=").append(itemDate).append(", dateToDisplay=").append(dateToDisplay)
                .append(", memberName=").append(memberName).append(", title=").append(title).append(", subTitle=").append(subTitle)
                .append(", hasAttachment=").append(hasAttachment).append(", status=").append(status).append(", showPermanentMedication=")
                .append(showPermanentMedication).append(", showArrow=").append(showArrow).append(", barColor=").append(barColor).append(", isRead=")
                .append(isRead).append(", totalCasesInRequest=").append(totalCasesInRequest).append(", serviceName=").append(serviceName)
                .append(", readApprovalRequire=").append(readApprovalRequire).append(", readApprovalDate="), readApprovalDate, ')');
    }

    /**
     * Mutable holder whose public fields are written directly before the builder constructor reads
     * them. Unset references stay null and booleans stay false. The exception is barColor, which
     * starts at timeline_doctor_request_entity_bar_color.
     */
    public static final class DoctorRequestEntityBuilder {
        public Integer docId;

        // resource id of the default bar color
        public Integer barColor = Integer.valueOf(R.color.timeline_doctor_request_entity_bar_color);

        public boolean isRead;

        public String entityId;

        public String memberId;

        public Date itemDate;

        public String dateToDisplay;

        public String memberName;

        public String title;

        public String subTitle;

        public boolean hasAttachment;

        public String status;

        public boolean showArrow;

        public String serviceName;

        public Integer readApprovalRequire;

        public String readApprovalDate;

        /**
         * Read only by the builder constructor, which copies it into the entity's referenceId.
         */
        public String referenceId;
    }
}
