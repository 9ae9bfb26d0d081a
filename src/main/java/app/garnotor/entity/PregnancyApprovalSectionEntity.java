/*
 * Immutable section holding a pregnancy approval text and an optional period, built on
 * SectionEntity with a fixed title. The three-argument constructor keeps the given display flag;
 * the two-argument one computes it from whether a period was passed. equals, hashCode and toString
 * all use the same three fields, so two sections with identical text, period and flag are
 * interchangeable as keys.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PregnancyApprovalSectionEntity extends SectionEntity {
    public final String body;
    public final String approvalTimePeriod;
    public final boolean showApprovalTimePeriod;

    public PregnancyApprovalSectionEntity(String body, String approvalTimePeriod,
                                          boolean showApprovalTimePeriod) {
        // The body may be null; SectionEntity is given the fixed title, the body and whether the
        // body is non-null.
        super("אישור הריון", body, body != null);

        this.body = body;
        this.approvalTimePeriod = approvalTimePeriod;
        this.showApprovalTimePeriod = showApprovalTimePeriod;
    }

    public PregnancyApprovalSectionEntity(String body, String approvalTimePeriod) {
        // Example: period "9 weeks" yields a true flag, while a null period yields false.
        this(body, approvalTimePeriod, approvalTimePeriod != null);
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof PregnancyApprovalSectionEntity)) return false;

        final PregnancyApprovalSectionEntity thatValue = (PregnancyApprovalSectionEntity) that;
        if (!Intrinsics.areEqual(body, thatValue.body)) return false;
        if (!Intrinsics.areEqual(approvalTimePeriod, thatValue.approvalTimePeriod)) return false;
        if (showApprovalTimePeriod != thatValue.showApprovalTimePeriod) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings count as 0; with only the body null, the result is 31 times the period's
        // hash plus 1 or 0 for the flag.
        int result = body == null ? 0 : body.hashCode();
        result = 31 * result + (approvalTimePeriod == null ? 0 : approvalTimePeriod.hashCode());
        result = 31 * result + (showApprovalTimePeriod ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PregnancyApprovalSectionEntity(body=" + body +
                ", approvalTimePeriod=" + approvalTimePeriod +
                ", showApprovalTimePeriod=" + showApprovalTimePeriod + ')';
    }
}
