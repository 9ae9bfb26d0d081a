/*
 * Immutable value for the member's side of a request, in one of two shapes. The old-format
 * constructor keeps a single text body with an empty section list and isNewFormat false; the
 * section constructor keeps a list of SectionEntity items with isNewFormat true and a null body.
 * Both delegate to the six-argument constructor, which rejects a null memberId, date or list.
 * equals and hashCode cover all six fields, so two bubbles match only if their sections compare
 * equal item by item through each section's own equals.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MemberBubbleEntity {
    public final String memberId;
    public final int gender;
    public final String date;
    public final boolean isNewFormat;
    public final String oldFormatBody;
    public final List<SectionEntity> sectionEntities;

    public MemberBubbleEntity(String memberId, int gender, String date, String oldFormatBody) {
        // Supplies a fresh empty ArrayList so sectionEntities is non-null even in the old format.
        this(memberId, gender, date, false, oldFormatBody, new ArrayList());
        Intrinsics.checkNotNull(memberId, "memberId");
        Intrinsics.checkNotNull(date, "date");
    }

    public MemberBubbleEntity(String memberId, int gender, String date, List<? extends SectionEntity> sectionEntities) {
        // Passes null as the old-format body and marks the bubble as new format.
        this(memberId, gender, date, true, null, sectionEntities);
        Intrinsics.checkNotNull(memberId, "memberId");
        Intrinsics.checkNotNull(date, "date");
        Intrinsics.checkNotNull(sectionEntities, "sectionEntities");

    }

    public MemberBubbleEntity(String memberId, int gender, String date, boolean isNewFormat, String oldFormatBody, List<? extends SectionEntity> sectionEntities) {
        Intrinsics.checkNotNull(memberId, "memberId");
        Intrinsics.checkNotNull(date, "date");
        Intrinsics.checkNotNull(sectionEntities, "sectionEntities");
        this.memberId = memberId;
        this.gender = gender;
        this.date = date;
        this.isNewFormat = isNewFormat;
        this.oldFormatBody = oldFormatBody;
        // The raw cast widens List<? extends SectionEntity> to List<SectionEntity> without
        // copying, so the field refers to the caller's list.
        this.sectionEntities = (List) sectionEntities;
    }

    public int hashCode() {
        int result = this.memberId.hashCode();
        // The bracketing differs from the other entities but expands to the same chain:
        // ((((memberId*31+gender)*31+date)*31+newFormat)*31+oldBody)*31+sections, with a null old
        // body as 0.
        result = (result * 31 + this.gender) * 31;
        result = (result + this.date.hashCode()) * 31;
        int newFormatHash = this.isNewFormat ? 1 : 0;
        result = (result + newFormatHash) * 31 + (oldFormatBody == null ? 0 : oldFormatBody.hashCode());
        result = result * 31 + sectionEntities.hashCode();
        return result;
    }

    public String toString() {
        return "MemberBubbleEntity(memberId=" + memberId + ", gender=" + this.gender + ", date=" + this.date + ", isNewFormat=" + isNewFormat + ", oldFormatBody=" + this.oldFormatBody + ", sectionEntities=" + this.sectionEntities + ')';
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof MemberBubbleEntity)) {
            return false;
        } else {
            final MemberBubbleEntity thatValue = (MemberBubbleEntity) that;
            if (!Intrinsics.areEqual(this.memberId, thatValue.memberId)) {
                return false;
            } else if (this.gender != thatValue.gender) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, thatValue.date)) {
                return false;
            } else if (isNewFormat != thatValue.isNewFormat) {
                return false;
            } else if (!Intrinsics.areEqual(this.oldFormatBody, thatValue.oldFormatBody)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sectionEntities, thatValue.sectionEntities);
            }
        }
    }

}
