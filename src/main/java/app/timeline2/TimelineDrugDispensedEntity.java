/*
 * Holds one dispensed-drug timeline item as sixteen values and gives it value semantics. The main
 * constructor first hands every value to TimelineDrugEntity and then keeps its own copy in this
 * class's fields. Every getter here returns that local copy. So a later assignment to one of the
 * non-final fields (memberName6, barColor6, isRead16, totalCasesInRequest6) changes what this
 * object reports, but not the superclass copies. The nested Builder is a plain holder of public
 * fields that the Builder constructor reads once. equals, hashCode and toString all work from the
 * same sixteen local fields.
 */
package app.timeline2;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Because the class is final, the instanceof test in equals amounts to an exact class match: no
 * subclass can be equal to an instance of this class.
 */
public final class TimelineDrugDispensedEntity extends TimelineDrugEntity {

    public final String splitRecordUniqueId5;

    public final Integer docId6;

    public final String entityId6;

    public final String memberId17;

    public final Date itemDate17;

    public final String dateToDisplay6;

    /**
     * Not final, so it can be reassigned after construction. Doing so changes the results of
     * equals and hashCode, so an entity must not be mutated while it is a key or element in a
     * hash-based collection.
     */
    public String memberName6;

    public final String title11;

    public final String subTitle6;

    public final boolean hasAttachment6;

    public final String status6;

    public final Boolean showPermanentMedication6;

    public final boolean showArrow6;

    /**
     * When the entity comes from the Builder, this holds the builder's barColor, which defaults to
     * a color resource id. It may be null, and a null is hashed as 0.
     */
    public Integer barColor6;

    public boolean isRead16;

    public String totalCasesInRequest6;

    /**
     * Every field is public and unchecked. Fields the caller never sets stay null or false, except
     * barColor, which starts at a color resource id. There is no build method here; the entity's
     * Builder constructor consumes an instance.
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
         * Boxed, so unlike showArrow it stays null when never set, and that null is passed through
         * unchanged to the entity.
         */
        public Boolean showPermanentMedication;

        public boolean showArrow;

        // color resource id
        public Integer barColor = R.color.timeline_doctor_request_entity_bar_color;

        /**
         * Defaults to false, like the other primitive boolean fields here.
         */
        public boolean isRead;
    }

    /**
     * Accepts any value, including null for every reference parameter, with no checks. The Date
     * and strings are stored by reference, so if the caller later changes the Date object, this
     * entity's itemDate and its hash change too.
     */
    public TimelineDrugDispensedEntity(String splitRecordUniqueId, Integer docId, String entityId, String memberId,
                                       Date itemDate, String dateToDisplay, String memberName, String title,
                                       String subTitle, boolean hasAttachment, String status,
                                       Boolean showPermanentMedication, boolean showArrow, Integer barColor,
                                       boolean isRead, String totalCasesInRequest) {
        // Must run before the assignments below, so the superclass fields already hold the same
        // sixteen values when this class's copies are set.
        super(splitRecordUniqueId, docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle,
                hasAttachment, status, showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.splitRecordUniqueId5 = splitRecordUniqueId;
        this.docId6 = docId;
        this.entityId6 = entityId;
        this.memberId17 = memberId;
        this.itemDate17 = itemDate;
        this.dateToDisplay6 = dateToDisplay;
        this.memberName6 = memberName;
        this.title11 = title;
        this.subTitle6 = subTitle;
        this.hasAttachment6 = hasAttachment;
        this.status6 = status;
        this.showPermanentMedication6 = showPermanentMedication;
        this.showArrow6 = showArrow;
        this.barColor6 = barColor;
        this.isRead16 = isRead;
        this.totalCasesInRequest6 = totalCasesInRequest;
    }

    /**
     * Each overriding getter is final and returns this class's copy, not the one stored in
     * TimelineDrugEntity.
     */
    @Override
    public final Integer getBarColor() {
        return this.barColor6;
    }

    @Override
    public final Integer getDocId() {
        return this.docId6;
    }

    @Override
    public final String getEntityId() {
        return this.entityId6;
    }

    @Override
    public final boolean getHasAttachment() {
        return this.hasAttachment6;
    }

    @Override
    public final String getMemberId() {
        return this.memberId17;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate17;
    }

    @Override
    public final String getDateToDisplay() {
        return this.dateToDisplay6;
    }

    @Override
    public final String getMemberName() {
        return this.memberName6;
    }

    @Override
    public final String getTitle() {
        return this.title11;
    }

    @Override
    public final String getSubTitle() {
        return this.subTitle6;
    }

    @Override
    public final String getStatus() {
        return this.status6;
    }

    @Override
    public final Boolean getShowPermanentMedication() {
        return this.showPermanentMedication6;
    }

    @Override
    public final boolean getShowArrow() {
        return this.showArrow6;
    }

    @Override
    public final boolean isRead() {
        return this.isRead16;
    }

    @Override
    public final String getSplitRecordUniqueId() {
        return this.splitRecordUniqueId5;
    }

    @Override
    public final String getTotalCasesInRequest() {
        return this.totalCasesInRequest6;
    }

    // Status and totalCasesInRequest are left unset when built from a Builder.
    public TimelineDrugDispensedEntity(Builder builder, DefaultConstructorMarker marker) {
        // Reads each builder field once, at call time. Later changes to the builder do not reach
        // this entity, though a Date object shared with the builder still does. The marker
        // argument is never read.
        this(builder.splitRecordUniqueId, builder.docId, builder.entityId, builder.memberId, builder.itemDate,
                builder.dateToDisplay, builder.memberName, builder.title, builder.subTitle, builder.hasAttachment, null,
                builder.showPermanentMedication, builder.showArrow, builder.barColor, builder.isRead, null);
    }

    /**
     * Lists the sixteen fields in declaration order, using their constructor parameter names; null
     * values print as "null".
     */
    @Override
    public final String toString() {
        // For example, an entity built from a Builder whose isRead was left unset ends with ",
        // isRead=false, totalCasesInRequest=null)".
        return "TimelineDrugDispensedEntity(splitRecordUniqueId=" + this.splitRecordUniqueId5 + ", docId=" + this.docId6
                + ", entityId=" + this.entityId6 + ", memberId=" + this.memberId17 + ", itemDate=" + this.itemDate17
                + ", dateToDisplay=" + this.dateToDisplay6 + ", memberName=" + this.memberName6 + ", title="
                + this.title11 + ", subTitle=" + this.subTitle6 + ", hasAttachment=" + this.hasAttachment6
                + ", status=" + this.status6 + ", showPermanentMedication=" + this.showPermanentMedication6
                + ", showArrow=" + this.showArrow6 + ", barColor=" + this.barColor6 + ", isRead=" + this.isRead16
                + ", totalCasesInRequest=" + this.totalCasesInRequest6 + ")";
    }

    /**
     * Uses the same sixteen fields that equals compares, so two equal entities always get the same
     * hash.
     */
    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the fields in declaration order. A null field adds 0, a
        // boolean adds 1 or 0, and int overflow wraps silently.
        int hash = this.splitRecordUniqueId5 != null ? this.splitRecordUniqueId5.hashCode() : 0;
        int result = hash * 31 + (this.docId6 != null ? this.docId6.hashCode() : 0);
        result = result * 31 + (this.entityId6 != null ? this.entityId6.hashCode() : 0);
        result = result * 31 + (this.memberId17 != null ? this.memberId17.hashCode() : 0);
        result = result * 31 + (this.itemDate17 != null ? this.itemDate17.hashCode() : 0);
        result = result * 31 + (this.dateToDisplay6 != null ? this.dateToDisplay6.hashCode() : 0);
        result = result * 31 + (this.memberName6 != null ? this.memberName6.hashCode() : 0);
        result = result * 31 + (this.title11 != null ? this.title11.hashCode() : 0);
        result = result * 31 + (this.subTitle6 != null ? this.subTitle6.hashCode() : 0);
        byte flag = (byte) (this.hasAttachment6 ? 1 : 0);
        // Adds hasAttachment, then multiplies ahead of time for status; that is why the next step
        // adds status before multiplying again.
        result = (result * 31 + flag) * 31;
        hash = this.status6 != null ? this.status6.hashCode() : 0;
        // Folds in status, showPermanentMedication and showArrow, and leaves a trailing multiply
        // by 31 pending for barColor.
        result = (((result + hash) * 31 + (this.showPermanentMedication6 != null ? this.showPermanentMedication6.hashCode() : 0)) * 31
                + (this.showArrow6 ? 1 : 0)) * 31;
        hash = this.barColor6 != null ? this.barColor6.hashCode() : 0;
        result = (result + hash) * 31;
        // Example: if every field is null or false except isRead, result is 0 here. isRead adds 1,
        // the multiply gives 31, totalCasesInRequest adds 0, and 31 is returned.
        flag = (byte) (this.isRead16 ? 1 : 0);
        result = (result + flag) * 31;
        hash = this.totalCasesInRequest6 != null ? this.totalCasesInRequest6.hashCode() : 0;
        return result + hash;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be this exact
        // class, so null, or an Expired or Future entity holding identical values, is never equal.
        if (this != other) {
            if (other instanceof TimelineDrugDispensedEntity) {
                TimelineDrugDispensedEntity entity = (TimelineDrugDispensedEntity) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // null fields compare without a NullPointerException; the primitive booleans use
                // ==. Only this class's fields take part. The copies held by TimelineDrugEntity
                // are not compared.
                if (Intrinsics.areEqual(this.splitRecordUniqueId5, entity.splitRecordUniqueId5) && Intrinsics.areEqual(this.docId6, entity.docId6) && Intrinsics.areEqual(this.entityId6, entity.entityId6) && Intrinsics.areEqual(this.memberId17, entity.memberId17) && Intrinsics.areEqual(this.itemDate17, entity.itemDate17) && Intrinsics.areEqual(this.dateToDisplay6, entity.dateToDisplay6) && Intrinsics.areEqual(this.memberName6, entity.memberName6) && Intrinsics.areEqual(this.title11, entity.title11) && Intrinsics.areEqual(this.subTitle6, entity.subTitle6) && this.hasAttachment6 == entity.hasAttachment6 && Intrinsics.areEqual(this.status6, entity.status6) && Intrinsics.areEqual(this.showPermanentMedication6, entity.showPermanentMedication6) && this.showArrow6 == entity.showArrow6 && Intrinsics.areEqual(this.barColor6, entity.barColor6) && this.isRead16 == entity.isRead16 && Intrinsics.areEqual(this.totalCasesInRequest6, entity.totalCasesInRequest6)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
