/*
 * Immutable pairing of an optional member bubble and an optional doctor bubble with two display
 * flags. The constructor checks nothing, so either bubble may be null, and the flags are stored as
 * passed rather than derived from whether the matching bubble exists. equals and hashCode both
 * treat a null bubble as a value of its own and include both flags, so two details objects match
 * only if bubbles and flags all agree.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorRequestDetailsEntity {
    public final MemberBubbleEntity memberBubbleEntity;
    public final DoctorBubbleEntity doctorBubbleEntity;
    public final boolean showMemberBubble;
    public final boolean showDoctorBubble;

    public DoctorRequestDetailsEntity(MemberBubbleEntity memberBubbleEntity, DoctorBubbleEntity doctorBubbleEntity, boolean showMemberBubble, boolean showDoctorBubble) {
        this.memberBubbleEntity = memberBubbleEntity;
        this.doctorBubbleEntity = doctorBubbleEntity;
        this.showMemberBubble = showMemberBubble;
        this.showDoctorBubble = showDoctorBubble;
    }

    public String toString() {
        return "DoctorRequestDetailsEntity(memberBubbleEntity=" + this.memberBubbleEntity + ", doctorBubbleEntity=" + this.doctorBubbleEntity + ", showMemberBubble=" + this.showMemberBubble + ", showDoctorBubble=" + this.showDoctorBubble + ')';
    }

    public int hashCode() {
        // Null bubbles contribute 0 and each true flag contributes 1; with both bubbles null,
        // showMemberBubble true and showDoctorBubble false the steps give 0, 0, 1, then 1*31+0 =
        // 31.
        int result = this.memberBubbleEntity == null ? 0 : this.memberBubbleEntity.hashCode();
        result = result * 31 + (this.doctorBubbleEntity == null ? 0 : this.doctorBubbleEntity.hashCode());
        result = result * 31 + (this.showMemberBubble ? 1 : 0);
        result = result * 31 + (this.showDoctorBubble ? 1 : 0);
        return result;
    }

    /**
     * Bubbles are compared null-safely, so two details with both bubbles null and matching flags
     * are equal.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DoctorRequestDetailsEntity)) {
            return false;
        } else {
            final DoctorRequestDetailsEntity thatValue = (DoctorRequestDetailsEntity) that;
            if (!Intrinsics.areEqual(this.memberBubbleEntity, thatValue.memberBubbleEntity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.doctorBubbleEntity, thatValue.doctorBubbleEntity)) {
                return false;
            } else if (this.showMemberBubble != thatValue.showMemberBubble) {
                return false;
            } else if (this.showDoctorBubble != thatValue.showDoctorBubble) {
                return false;
            } else {
                return true;
            }
        }
    }

}
