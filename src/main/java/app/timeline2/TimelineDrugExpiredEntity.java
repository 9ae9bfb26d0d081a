/*
 * Holds one expired-drug timeline item as sixteen values with value-based equality. Construction
 * hands every value to TimelineDrugEntity and then keeps a second copy in this class's fields, and
 * every getter reads that local copy. As a result, reassigning memberName7, barColor7, isRead17 or
 * totalCasesInRequest7 after construction changes only this level's view. The Builder collects
 * values in public fields, and the Builder constructor turns them into an entity. equals, hashCode
 * and toString all use the same local fields.
 */
package app.timeline2;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Final, so equals can rely on instanceof: only another TimelineDrugExpiredEntity can match, never
 * a sibling drug entity.
 */
public final class TimelineDrugExpiredEntity extends TimelineDrugEntity {

    public final String splitRecordUniqueId6;

    public final Integer docId7;

    public final String entityId7;

    public final String memberId18;

    public final Date itemDate18;

    public final String dateToDisplay7;

    /**
     * Mutable, and it feeds equals and hashCode, so changing it while the entity is stored in a
     * HashSet or HashMap leaves it in the wrong bucket.
     */
    public String memberName7;

    public final String title12;

    public final String subTitle7;

    public final boolean hasAttachment7;

    public final String status7;

    public final Boolean showPermanentMedication7;

    public final boolean showArrow7;

    /**
     * Nullable. When built from the Builder it starts as the builder's color resource id unless
     * the caller replaced it, possibly with null.
     */
    public Integer barColor7;

    public boolean isRead17;

    public String totalCasesInRequest7;

    /**
     * No validation or build method. Unset fields remain null or false, and barColor starts at a
     * color resource id.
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
         * Boxed Boolean, so it can carry three states (true, false or null) into the entity,
         * unlike the primitive showArrow.
         */
        public Boolean showPermanentMedication;

        public boolean showArrow;

        // color resource id
        public Integer barColor = R.color.timeline_doctor_request_entity_bar_color;

        /**
         * Starts as false when the caller does not set it.
         */
        public boolean isRead;
    }

    /**
     * Stores each argument as given, with no checks, so null is allowed for every reference
     * parameter. The itemDate object is shared with the caller rather than copied.
     */
    public TimelineDrugExpiredEntity(String splitRecordUniqueId, Integer docId, String entityId, String memberId,
                                     Date itemDate, String dateToDisplay, String memberName, String title,
                                     String subTitle, boolean hasAttachment, String status,
                                     Boolean showPermanentMedication, boolean showArrow, Integer barColor,
                                     boolean isRead, String totalCasesInRequest) {
        // Runs first, so the superclass fields hold the same values before the second set of
        // assignments below.
        super(splitRecordUniqueId, docId, entityId, memberId, itemDate, dateToDisplay, memberName, title, subTitle,
                hasAttachment, status, showPermanentMedication, showArrow, barColor, isRead, totalCasesInRequest);
        this.splitRecordUniqueId6 = splitRecordUniqueId;
        this.docId7 = docId;
        this.entityId7 = entityId;
        this.memberId18 = memberId;
        this.itemDate18 = itemDate;
        this.dateToDisplay7 = dateToDisplay;
        this.memberName7 = memberName;
        this.title12 = title;
        this.subTitle7 = subTitle;
        this.hasAttachment7 = hasAttachment;
        this.status7 = status;
        this.showPermanentMedication7 = showPermanentMedication;
        this.showArrow7 = showArrow;
        this.barColor7 = barColor;
        this.isRead17 = isRead;
        this.totalCasesInRequest7 = totalCasesInRequest;
    }

    /**
     * This and the other getters are final overrides that return this class's copy of each value,
     * never the superclass field.
     */
    @Override
    public final Integer getBarColor() {
        return this.barColor7;
    }

    @Override
    public final Integer getDocId() {
        return this.docId7;
    }

    @Override
    public final String getEntityId() {
        return this.entityId7;
    }

    @Override
    public final boolean getHasAttachment() {
        return this.hasAttachment7;
    }

    @Override
    public final String getMemberId() {
        return this.memberId18;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate18;
    }

    @Override
    public final String getDateToDisplay() {
        return this.dateToDisplay7;
    }

    @Override
    public final String getMemberName() {
        return this.memberName7;
    }

    @Override
    public final String getTitle() {
        return this.title12;
    }

    @Override
    public final String getSubTitle() {
        return this.subTitle7;
    }

    @Override
    public final String getStatus() {
        return this.status7;
    }

    @Override
    public final Boolean getShowPermanentMedication() {
        return this.showPermanentMedication7;
    }

    @Override
    public final boolean getShowArrow() {
        return this.showArrow7;
    }

    @Override
    public final boolean isRead() {
        return this.isRead17;
    }

    @Override
    public final String getSplitRecordUniqueId() {
        return this.splitRecordUniqueId6;
    }

    @Override
    public final String getTotalCasesInRequest() {
        return this.totalCasesInRequest7;
    }

    // Status and totalCasesInRequest are left unset when built from a Builder.
    public TimelineDrugExpiredEntity(Builder builder, DefaultConstructorMarker marker) {
        // Takes a snapshot of the builder's current values, so editing the builder afterwards does
        // not change the entity. The marker parameter is not used.
        this(builder.splitRecordUniqueId, builder.docId, builder.entityId, builder.memberId, builder.itemDate,
                builder.dateToDisplay, builder.memberName, builder.title, builder.subTitle, builder.hasAttachment,
                null, builder.showPermanentMedication, builder.showArrow, builder.barColor, builder.isRead, null);
    }

    /**
     * Fields appear in declaration order, each labelled with its constructor parameter name, and a
     * null prints as "null".
     */
    @Override
    public final String toString() {
        // For instance, if only title is set to "X", the output contains ", title=X,
        // subTitle=null" and every other reference field prints as null.
        return "TimelineDrugExpiredEntity(splitRecordUniqueId=" + this.splitRecordUniqueId6 + ", docId="
                + this.docId7 + ", entityId=" + this.entityId7 + ", memberId=" + this.memberId18 + ", itemDate="
                + this.itemDate18 + ", dateToDisplay=" + this.dateToDisplay7 + ", memberName=" + this.memberName7
                + ", title=" + this.title12 + ", subTitle=" + this.subTitle7 + ", hasAttachment=" + this.hasAttachment7
                + ", status=" + this.status7 + ", showPermanentMedication=" + this.showPermanentMedication7
                + ", showArrow=" + this.showArrow7 + ", barColor=" + this.barColor7 + ", isRead=" + this.isRead17
                + ", totalCasesInRequest=" + this.totalCasesInRequest7 + ")";
    }

    /**
     * Consistent with equals because it hashes exactly the sixteen fields that equals compares.
     */
    @Override
    public final int hashCode() {
        // Computes a polynomial in 31 over the fields in declaration order. Nulls count 0,
        // booleans count 1 or 0, and overflow wraps without error.
        int hash = this.splitRecordUniqueId6 != null ? this.splitRecordUniqueId6.hashCode() : 0;
        int result = hash * 31 + (this.docId7 != null ? this.docId7.hashCode() : 0);
        result = result * 31 + (this.entityId7 != null ? this.entityId7.hashCode() : 0);
        result = result * 31 + (this.memberId18 != null ? this.memberId18.hashCode() : 0);
        result = result * 31 + (this.itemDate18 != null ? this.itemDate18.hashCode() : 0);
        result = result * 31 + (this.dateToDisplay7 != null ? this.dateToDisplay7.hashCode() : 0);
        result = result * 31 + (this.memberName7 != null ? this.memberName7.hashCode() : 0);
        result = result * 31 + (this.title12 != null ? this.title12.hashCode() : 0);
        result = result * 31 + (this.subTitle7 != null ? this.subTitle7.hashCode() : 0);
        byte flag = (byte) (this.hasAttachment7 ? 1 : 0);
        // Adds hasAttachment and pre-multiplies for status, which the next line adds before
        // multiplying again.
        result = (result * 31 + flag) * 31;
        hash = this.status7 != null ? this.status7.hashCode() : 0;
        // Adds status, showPermanentMedication and showArrow in that order, ending with a multiply
        // that barColor is added to next.
        result = (((result + hash) * 31 + (this.showPermanentMedication7 != null ? this.showPermanentMedication7.hashCode() : 0)) * 31
                + (this.showArrow7 ? 1 : 0)) * 31;
        hash = this.barColor7 != null ? this.barColor7.hashCode() : 0;
        result = (result + hash) * 31;
        // Example: with only isRead true and all else null or false, result is 0 before this line
        // and 31 after the multiply, and 31 is returned.
        flag = (byte) (this.isRead17 ? 1 : 0);
        result = (result + flag) * 31;
        hash = this.totalCasesInRequest7 != null ? this.totalCasesInRequest7.hashCode() : 0;
        return result + hash;
    }

    @Override
    public final boolean equals(Object other) {
        // A reference to the same object is equal at once. Anything else must be this exact class,
        // so null and entities of other drug types with the same values are never equal.
        if (this != other) {
            if (other instanceof TimelineDrugExpiredEntity) {
                TimelineDrugExpiredEntity entity = (TimelineDrugExpiredEntity) other;
                // Intrinsics.areEqual makes two nulls equal and otherwise delegates to equals, so
                // null fields never throw. Booleans are compared with ==, and the superclass
                // copies play no part.
                if (Intrinsics.areEqual(this.splitRecordUniqueId6, entity.splitRecordUniqueId6) && Intrinsics.areEqual(this.docId7, entity.docId7) && Intrinsics.areEqual(this.entityId7, entity.entityId7) && Intrinsics.areEqual(this.memberId18, entity.memberId18) && Intrinsics.areEqual(this.itemDate18, entity.itemDate18) && Intrinsics.areEqual(this.dateToDisplay7, entity.dateToDisplay7) && Intrinsics.areEqual(this.memberName7, entity.memberName7) && Intrinsics.areEqual(this.title12, entity.title12) && Intrinsics.areEqual(this.subTitle7, entity.subTitle7) && this.hasAttachment7 == entity.hasAttachment7 && Intrinsics.areEqual(this.status7, entity.status7) && Intrinsics.areEqual(this.showPermanentMedication7, entity.showPermanentMedication7) && this.showArrow7 == entity.showArrow7 && Intrinsics.areEqual(this.barColor7, entity.barColor7) && this.isRead17 == entity.isRead17 && Intrinsics.areEqual(this.totalCasesInRequest7, entity.totalCasesInRequest7)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
