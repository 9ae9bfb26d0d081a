/*
 * Holds one future-drug timeline item as sixteen values with value-based equality. The constructor
 * passes everything to TimelineDrugEntity, then stores its own copy, and every getter here returns
 * that copy. So a later assignment to memberName8, barColor8, isRead18 or totalCasesInRequest8 is
 * seen only through this class. Its Builder, unlike the Dispensed and Expired ones, has a status
 * field that reaches the entity. equals, hashCode and toString use the same sixteen local fields.
 */
package app.timeline2;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Final, which makes the instanceof check in equals an exact class match.
 */
public final class TimelineDrugFutureEntity extends TimelineDrugEntity {

    public final String splitRecordUniqueId7;

    public final Integer docId8;

    public final String entityId8;

    public final String memberId19;

    public final Date itemDate19;

    public final String dateToDisplay8;

    /**
     * Not final, and it takes part in equals and hashCode, so it must not change while the entity
     * is stored in a hash-based collection.
     */
    public String memberName8;

    public final String title13;

    public final String subTitle8;

    public final boolean hasAttachment8;

    public final String status8;

    public final Boolean showPermanentMedication8;

    public final boolean showArrow8;

    /**
     * May be null; a null adds 0 to the hash. From the Builder it defaults to a color resource id.
     */
    public Integer barColor8;

    public boolean isRead18;

    public String totalCasesInRequest8;

    /**
     * Public, unchecked fields with no build method. Unset values stay null or false, apart from
     * barColor's resource default.
     */
    public static final class Builder {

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

        /**
         * The only shown drug Builder with a status field, so a Future entity built from it can
         * have a non-null status.
         */
        public String status;

        /**
         * Boxed, so null is a possible value distinct from false and is passed through as is.
         */
        public Boolean showPermanentMedication;

        public boolean showArrow;

        // color resource id
        public Integer barColor = R.color.timeline_doctor_request_entity_bar_color;

        /**
         * Defaults to false unless the caller sets it.
         */
        public boolean isRead;
    }

    /**
     * Performs no validation, so every reference argument may be null. The Date is kept by
     * reference, so outside changes to it show up in this entity and its hash.
     */
    public TimelineDrugFutureEntity(String splitRecordUniqueId, Integer docId, String entityId, String memberId,
                                    Date itemDate, String dateToDisplay, String memberName, String title,
                                    String subTitle, boolean hasAttachment, String status,
                                    Boolean showPermanentMedication, boolean showArrow, Integer barColor,
                                    boolean isRead, String totalCasesInRequest) {
        // Runs before this class's assignments, so the superclass copies are filled first with
        // identical values.
        super(splitRecordUniqueId, docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle,
                hasAttachment, status, showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.splitRecordUniqueId7 = splitRecordUniqueId;
        this.docId8 = docId;
        this.entityId8 = entityId;
        this.memberId19 = memberId;
        this.itemDate19 = itemDate;
        this.dateToDisplay8 = dateToDisplay;
        this.memberName8 = memberName;
        this.title13 = title;
        this.subTitle8 = subTitle;
        this.hasAttachment8 = hasAttachment;
        this.status8 = status;
        this.showPermanentMedication8 = showPermanentMedication;
        this.showArrow8 = showArrow;
        this.barColor8 = barColor;
        this.isRead18 = isRead;
        this.totalCasesInRequest8 = totalCasesInRequest;
    }

    /**
     * Like every getter here, a final override returning this class's field rather than
     * TimelineDrugEntity's.
     */
    @Override
    public final Integer getBarColor() {
        return this.barColor8;
    }

    @Override
    public final Integer getDocId() {
        return this.docId8;
    }

    @Override
    public final String getEntityId() {
        return this.entityId8;
    }

    @Override
    public final boolean getHasAttachment() {
        return this.hasAttachment8;
    }

    @Override
    public final String getMemberId() {
        return this.memberId19;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate19;
    }

    @Override
    public final String getDateToDisplay() {
        return this.dateToDisplay8;
    }

    @Override
    public final String getMemberName() {
        return this.memberName8;
    }

    @Override
    public final String getTitle() {
        return this.title13;
    }

    @Override
    public final String getSubTitle() {
        return this.subTitle8;
    }

    @Override
    public final String getStatus() {
        return this.status8;
    }

    @Override
    public final Boolean getShowPermanentMedication() {
        return this.showPermanentMedication8;
    }

    @Override
    public final boolean getShowArrow() {
        return this.showArrow8;
    }

    @Override
    public final boolean isRead() {
        return this.isRead18;
    }

    @Override
    public final String getSplitRecordUniqueId() {
        return this.splitRecordUniqueId7;
    }

    @Override
    public final String getTotalCasesInRequest() {
        return this.totalCasesInRequest8;
    }

    // totalCasesInRequest is left unset when built from a Builder.
    public TimelineDrugFutureEntity(Builder builder, DefaultConstructorMarker marker) {
        // Copies each builder value once, including status. Only totalCasesInRequest is forced to
        // null, and the marker argument is ignored.
        this(builder.splitRecordUniqueId, builder.docId, builder.entityId, builder.memberId, builder.itemDate,
                builder.dateToDisplay, builder.memberName, builder.title, builder.subTitle, builder.hasAttachment,
                builder.status, builder.showPermanentMedication, builder.showArrow, builder.barColor,
                builder.isRead, null);
    }

    /**
     * Prints the fields in declaration order under their parameter names, with null shown as
     * "null".
     */
    @Override
    public final String toString() {
        // For example, a builder with status "A" and nothing else set yields text containing ",
        // status=A, showPermanentMedication=null".
        return "TimelineDrugFutureEntity(splitRecordUniqueId=" + this.splitRecordUniqueId7 + ", docId=" + this.docId8
                + ", entityId=" + this.entityId8 + ", memberId=" + this.memberId19 + ", itemDate=" + this.itemDate19
                + ", dateToDisplay=" + this.dateToDisplay8 + ", memberName=" + this.memberName8 + ", title="
                + this.title13 + ", subTitle=" + this.subTitle8 + ", hasAttachment=" + this.hasAttachment8
                + ", status=" + this.status8 + ", showPermanentMedication=" + this.showPermanentMedication8
                + ", showArrow=" + this.showArrow8 + ", barColor=" + this.barColor8 + ", isRead=" + this.isRead18
                + ", totalCasesInRequest=" + this.totalCasesInRequest8 + ")";
    }

    /**
     * Matches equals by hashing exactly the sixteen compared fields, so equal entities always
     * share a hash.
     */
    @Override
    public final int hashCode() {
        // Folds each field into a running value multiplied by 31, in declaration order. A null
        // adds 0, a boolean adds 1 or 0, and int overflow simply wraps.
        int hash = this.splitRecordUniqueId7 != null ? this.splitRecordUniqueId7.hashCode() : 0;
        int result = hash * 31 + (this.docId8 != null ? this.docId8.hashCode() : 0);
        result = result * 31 + (this.entityId8 != null ? this.entityId8.hashCode() : 0);
        result = result * 31 + (this.memberId19 != null ? this.memberId19.hashCode() : 0);
        result = result * 31 + (this.itemDate19 != null ? this.itemDate19.hashCode() : 0);
        result = result * 31 + (this.dateToDisplay8 != null ? this.dateToDisplay8.hashCode() : 0);
        result = result * 31 + (this.memberName8 != null ? this.memberName8.hashCode() : 0);
        result = result * 31 + (this.title13 != null ? this.title13.hashCode() : 0);
        result = result * 31 + (this.subTitle8 != null ? this.subTitle8.hashCode() : 0);
        byte flag = (byte) (this.hasAttachment8 ? 1 : 0);
        // Adds hasAttachment and multiplies in advance for status, which is added on the next
        // step.
        result = (result * 31 + flag) * 31;
        hash = this.status8 != null ? this.status8.hashCode() : 0;
        // Adds status, showPermanentMedication and showArrow, and ends with the multiply that
        // barColor is added to.
        result = (((result + hash) * 31 + (this.showPermanentMedication8 != null ? this.showPermanentMedication8.hashCode() : 0)) * 31
                + (this.showArrow8 ? 1 : 0)) * 31;
        hash = this.barColor8 != null ? this.barColor8.hashCode() : 0;
        result = (result + hash) * 31;
        // Example: if isRead is the only true or non-null field, result goes from 0 to 1 and then
        // to 31, and 31 is returned.
        flag = (byte) (this.isRead18 ? 1 : 0);
        result = (result + flag) * 31;
        hash = this.totalCasesInRequest8 != null ? this.totalCasesInRequest8.hashCode() : 0;
        return result + hash;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once. Otherwise only another TimelineDrugFutureEntity
        // can match, so null, or a sibling type with equal values, gives false.
        if (this != other) {
            if (other instanceof TimelineDrugFutureEntity) {
                TimelineDrugFutureEntity entity = (TimelineDrugFutureEntity) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // null fields are handled; primitive booleans use ==. The superclass copies are
                // not consulted.
                if (Intrinsics.areEqual(this.splitRecordUniqueId7, entity.splitRecordUniqueId7) && Intrinsics.areEqual(this.docId8, entity.docId8) && Intrinsics.areEqual(this.entityId8, entity.entityId8) && Intrinsics.areEqual(this.memberId19, entity.memberId19) && Intrinsics.areEqual(this.itemDate19, entity.itemDate19) && Intrinsics.areEqual(this.dateToDisplay8, entity.dateToDisplay8) && Intrinsics.areEqual(this.memberName8, entity.memberName8) && Intrinsics.areEqual(this.title13, entity.title13) && Intrinsics.areEqual(this.subTitle8, entity.subTitle8) && this.hasAttachment8 == entity.hasAttachment8 && Intrinsics.areEqual(this.status8, entity.status8) && Intrinsics.areEqual(this.showPermanentMedication8, entity.showPermanentMedication8) && this.showArrow8 == entity.showArrow8 && Intrinsics.areEqual(this.barColor8, entity.barColor8) && this.isRead18 == entity.isRead18 && Intrinsics.areEqual(this.totalCasesInRequest8, entity.totalCasesInRequest8)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
