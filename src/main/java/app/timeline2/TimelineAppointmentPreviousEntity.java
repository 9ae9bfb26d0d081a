/*
 * Timeline row that re-declares every TimelineEntity field in its own copy, overrides each getter
 * to read that copy, and adds identificationMethod. An instance comes from the full constructor,
 * or from an AppointmentPreviousEntityBuilder whose public fields are filled first and then handed
 * to the builder constructor. The base constructor gets the same values, so both copies agree when
 * the object is built. equals, hashCode and toString treat the entity as a value over all sixteen
 * fields.
 */
package app.timeline2;

import app.common.StringBuilders;

import com.renletix.obnetec.R;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineAppointmentPreviousEntity extends TimelineEntity {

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
     * Mutable, and separate from the base field of the same name. A write through a TimelineEntity
     * reference changes the base copy, which the overridden getters here never read. The same
     * holds for barColor, isRead and totalCasesInRequest.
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
     * Entities built from the builder get the builder's default color resource unless it was
     * changed. The full constructor stores whatever it is given, null included.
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
     * The only field with no counterpart in TimelineEntity. The base class never sees it, and it
     * has no getter, so callers read the public field directly.
     */
    public final Integer identificationMethod;

    /**
     * Values go to the base constructor first and then to this class's fields in the same order.
     * Both sets get identical arguments, and that keeps base-typed code and the getters in
     * agreement.
     */
    public TimelineAppointmentPreviousEntity(Integer docId, String entityId, String memberId, Date itemDate, String dateToDisplay, String memberName, String title, String subTitle, boolean hasAttachment, String status, Boolean showPermanentMedication, boolean showArrow, Integer barColor, boolean isRead, String totalCasesInRequest, Integer identificationMethod) {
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
        this.identificationMethod = identificationMethod;
    }

    /**
     * Reads a filled builder once; marker is not read. showPermanentMedication and
     * totalCasesInRequest become null because the builder has no such fields. The builder's Date
     * object itself is stored, so changing that Date later also changes this entity's itemDate.
     */
    public TimelineAppointmentPreviousEntity(AppointmentPreviousEntityBuilder builder, DefaultConstructorMarker marker) {
        this(builder.docId, builder.entityId, builder.memberId, builder.itemDate, builder.dateToDisplay, builder.memberName, builder.title, builder.subTitle, builder.hasAttachment, builder.status, null, builder.showArrow, builder.barColor, builder.isRead, null, builder.identificationMethod);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineAppointmentPreviousEntity)) {
            return false;
        }
        TimelineAppointmentPreviousEntity entity = (TimelineAppointmentPreviousEntity) other;
        // Compares fields one by one without failing on null, using Intrinsics.areEqual for
        // references and == for primitives. Because the class is final, only instances of this
        // exact class can match. Entities that differ only in isRead, for example, are not equal.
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
                && Intrinsics.areEqual(identificationMethod, entity.identificationMethod);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in the same field order as equals, counting null as 0, true
        // as 1 and false as 0. With every field null or false the result is 0. Setting only isRead
        // adds 1 at the fourteenth step, and the two multiplications after it make that 961.
        // Setting only identificationMethod to 5 yields 5. Larger values wrap around as int
        // arithmetic does.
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
        result = result * 31 + (identificationMethod == null ? 0 : identificationMethod.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists all sixteen fields in equals order, each as name=value, and closes with ')'.
        return StringBuilders.of("TimelineAppointmentPreviousEntity(docId=").append(docId)
                .append(", entityId=").append(entityId).append(", memberId=").append(memberId).append(", itemDate=").append(itemDate)
                .append(", dateToDisplay=").append(dateToDisplay).append(", memberName=").append(memberName).append(", title=").append(title)
                .append(", subTitle=").append(subTitle).append(", hasAttachment=").append(hasAttachment).append(", status=").append(status)
                .append(", showPermanentMedication=").append(showPermanentMedication).append(", showArrow=").append(showArrow).append(", barColor=")
                .append(barColor).append(", isRead=").append(isRead).append(", totalCasesInRequest=").append(totalCasesInRequest)
                .append(", identificationMethod=").append(identificationMethod).append(')').toString();
    }

    /**
     * Mutable holder, filled field by field and then passed to the builder constructor. Unset
     * references stay null and unset booleans stay false. Values are read once at construction, so
     * later builder changes leave built entities untouched, apart from a shared Date object.
     */
    public static final class AppointmentPreviousEntityBuilder {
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

        /**
         * Copied straight into the entity's identificationMethod; it stays null unless set.
         */
        public Integer identificationMethod;
    }
}
