/*
 * Carries the values of one timeline row, passes them all to the TimelineDrugEntity superclass,
 * and keeps its own copies, which the overriding getters return. A row is built either from a
 * mutable EntityParams holder or from all sixteen values directly. Four fields (memberName,
 * barColor, isRead, totalCasesInRequest) stay writable afterwards. Equality, hashing and the text
 * form are value-based over all sixteen fields.
 */
package app.timeline2;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TimelineDrugEntity2 extends TimelineDrugEntity {
    /**
     * Mutable holder that is filled field by field and then passed to the params constructor; it
     * has every row value except totalCasesInRequest, and nothing here checks for nulls.
     */
    public static final class EntityParams {

        public String splitRecordUniqueId;
        public Integer docId;
        public String entityId;
        public String memberId;
        public Date itemDate;
        public String dateToDisplay;
        public String memberName;
        public String title;
        public String subTitle;
        public boolean hasAttachment;
        public String status;
        public Boolean showPermanentMedication;
        public boolean showArrow;
        /**
         * Unless it is overwritten, a row built from params gets this color resource id as its bar
         * color.
         */
        public Integer barColor = R.color.timeline_doctor_request_entity_bar_color; // default value
        public boolean isRead;
    }
    /**
     * Own copies of the values that are also passed to the superclass; the getters below return
     * these fields.
     */
    public final String splitRecordUniqueId;
    public final Integer docId;
    public final String entityId;
    public final String memberId;
    public final Date itemDate;
    public final String dateToDisplay;
    /**
     * memberName, barColor, isRead and totalCasesInRequest are not final, so they can be
     * reassigned after construction, and doing so changes the results of equals and hashCode.
     */
    public String memberName;
    public final String title;
    public final String subTitle;
    public final boolean hasAttachment;
    public final String status;
    public final Boolean showPermanentMedication;
    public final boolean showArrow;
    public Integer barColor;
    public boolean isRead;
    public String totalCasesInRequest;

    /**
     * Each override returns this class's own field, so a later assignment to a writable field
     * shows through its getter.
     */
    @Override
    public String getSplitRecordUniqueId() {
        return splitRecordUniqueId;
    }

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


    // Built from params; totalCasesInRequest is not part of the params and stays null
    public TimelineDrugEntity2(EntityParams entityParams, DefaultConstructorMarker marker) {
        // Hands the params to the superclass in the same order as the full constructor's
        // arguments, with null in the last slot.
        super(entityParams.splitRecordUniqueId,
                entityParams.docId,
                entityParams.entityId,
                entityParams.memberId,
                entityParams.itemDate,
                entityParams.dateToDisplay,
                entityParams.memberName,
                entityParams.title,
                entityParams.subTitle,
                entityParams.hasAttachment,
                entityParams.status,
                entityParams.showPermanentMedication,
                entityParams.showArrow,
                entityParams.barColor,
                entityParams.isRead,
                null
        );
        // The same values are then copied into this class's fields; the holder is read only here,
        // so reassigning a holder field afterwards does not change the row.
        this.splitRecordUniqueId =entityParams.splitRecordUniqueId;
        this.docId = entityParams.docId;
        this.entityId = entityParams.entityId;
        this.memberId = entityParams.memberId;
        this.itemDate = entityParams.itemDate;
        this.dateToDisplay = entityParams.dateToDisplay;
        this.memberName = entityParams.memberName;
        this.title = entityParams.title;
        this.subTitle = entityParams.subTitle;
        this.hasAttachment = entityParams.hasAttachment;
        this.status = entityParams.status;
        this.showPermanentMedication = entityParams.showPermanentMedication;
        this.showArrow = entityParams.showArrow;
        this.barColor = entityParams.barColor;
        this.isRead = entityParams.isRead;
        this.totalCasesInRequest = null;
    }


    /**
     * Full form: every argument goes both to the superclass and to the matching field below, in
     * the same order; any of the reference values may be null.
     */
    public TimelineDrugEntity2(String splitRecordUniqueId, Integer docId, String entityId, String memberId, Date itemDate, String dateToDisplay, String memberName, String title, String subTitle, boolean hasAttachment, String status, Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead, String totalCasesInRequest) {
        super(splitRecordUniqueId, docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle, hasAttachment, status, showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.splitRecordUniqueId = splitRecordUniqueId;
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
    }

    /**
     * Two rows are equal only when both are TimelineDrugEntity2 and all sixteen fields match;
     * Intrinsics.areEqual treats two nulls as equal, so a null field matches only a null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimelineDrugEntity2)) {
            return false;
        }
        TimelineDrugEntity2 other = (TimelineDrugEntity2) o;
        return Intrinsics.areEqual(splitRecordUniqueId, other.splitRecordUniqueId)
                && Intrinsics.areEqual(docId, other.docId)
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
                && Intrinsics.areEqual(totalCasesInRequest, other.totalCasesInRequest);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in field order, with null counting as 0 and booleans as 1 or
        // 0, and reads the same fields as equals. For example, a row whose reference fields are
        // all null and whose flags are all false hashes to 0; setting only isRead to true gives 1
        // at that step and 1 * 31 = 31 at the end.
        int result = splitRecordUniqueId == null ? 0 : splitRecordUniqueId.hashCode();
        result = result * 31 + (docId == null ? 0 : docId.hashCode());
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
        return result * 31 + (totalCasesInRequest == null ? 0 : totalCasesInRequest.hashCode());
    }

    @Override
    public String toString() {
        // Lists all sixteen fields as name=value pairs in declaration order; the last value and
        // the closing parenthesis are handed to ViewUtils.appendChar.
        return ViewUtils.appendChar(StringBuilders.of("TimelineDrugEntity2(splitRecordUniqueId=")
                .append(splitRecordUniqueId).append(", docId=").append(docId)
                .append(", entityId=").append(entityId).append(", memberId=").append(memberId)
                .append(", itemDate=").append(itemDate).append(", dateToDisplay=").append(dateToDisplay)
                .append(", memberName=").append(memberName).append(", title=").append(title)
                .append(", subTitle=").append(subTitle).append(", hasAttachment=").append(hasAttachment)
                .append(", status=").append(status).append(", showPermanentMedication=").append(showPermanentMedication)
                .append(", showArrow=").append(showArrow).append(", barColor=").append(barColor)
                .append(", isRead=").append(isRead).append(", totalCasesInRequest="), totalCasesInRequest, ')');
    }
}
