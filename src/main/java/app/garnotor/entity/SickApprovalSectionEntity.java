/*
 * Immutable section holding a sickness approval text and an optional period, built on
 * SectionEntity with a fixed title. The three-argument constructor stores the display flag
 * unchanged; the two-argument one sets it from whether a period is non-null. equals, hashCode and
 * toString cover the same three fields in the same order, keeping equal sections on equal hashes.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SickApprovalSectionEntity extends SectionEntity {
    public final String body;
    public final String approvalTimePeriod;
    public final boolean showApprovalTimePeriod;

    public SickApprovalSectionEntity(String body, String approvalTimePeriod,
                                     boolean showApprovalTimePeriod) {
        // The body may be null; SectionEntity receives the fixed title, the body and whether the
        // body is non-null.
        super("אישור מחלה", body, body != null);

        this.body = body;
        this.approvalTimePeriod = approvalTimePeriod;
        this.showApprovalTimePeriod = showApprovalTimePeriod;
    }

    public SickApprovalSectionEntity(String body, String approvalTimePeriod) {
        // Example: period "2 days" gives a true flag, a null period gives false.
        this(body, approvalTimePeriod, approvalTimePeriod != null);
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SickApprovalSectionEntity)) return false;

        final SickApprovalSectionEntity thatValue = (SickApprovalSectionEntity) that;
        if (!Intrinsics.areEqual(body, thatValue.body)) return false;
        if (!Intrinsics.areEqual(approvalTimePeriod, thatValue.approvalTimePeriod)) return false;
        if (showApprovalTimePeriod != thatValue.showApprovalTimePeriod) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings count as 0, so a section with both strings null hashes to 1 or 0 depending
        // only on the flag.
        int result = body == null ? 0 : body.hashCode();
        result = 31 * result + (approvalTimePeriod == null ? 0 : approvalTimePeriod.hashCode());
        result = 31 * result + (showApprovalTimePeriod ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SickApprovalSectionEntity(body=" + body +
                ", approvalTimePeriod=" + approvalTimePeriod +
                ", showApprovalTimePeriod=" + showApprovalTimePeriod + ')';
    }
}
