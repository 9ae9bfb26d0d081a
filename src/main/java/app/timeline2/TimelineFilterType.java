/*
 * Lists the selectable timeline filters, each tied to one TimelineCategory and carrying a numeric
 * filterId.
 */
package app.timeline2;

/**
 * Timeline filters, each belonging to a category.
 */
public enum TimelineFilterType {
    /**
     * filterId values follow neither declaration order nor category order, so ordinal() and
     * filterId differ for most constants.
     */
    DRUGS_ALL(TimelineCategory.DRUGS, 12),
    APPOINTMENT_ALL(TimelineCategory.APPOINTMENTS, 1),
    APPOINTMENTS_WITH_VISIT_SUMMARIES(TimelineCategory.APPOINTMENTS, 4),
    APPOINTMENTS_FUTURE(TimelineCategory.APPOINTMENTS, 3),
    APPOINTMENTS_PREVIOUS(TimelineCategory.APPOINTMENTS, 2),
    QUICK_VIEW(TimelineCategory.QUICK_VIEW, 23),
    TEST_RESULTS_ALL(TimelineCategory.TEST_RESULTS, 18),
    DOCTOR_REQUESTS_ALL(TimelineCategory.DOCTOR_REQUESTS, 5),
    /**
     * Both unread filters carry filterId 26, so a search by id alone would match both of them.
     */
    DOCTOR_REQUESTS_UNREAD_REQUESTS(TimelineCategory.DOCTOR_REQUESTS, 26),
    DOCTOR_REQUEST_UNAPPROVED_UNREAD(TimelineCategory.DOCTOR_REQUESTS,26),
    REQUESTS_AND_APPROVALS_ALL(TimelineCategory.REQUESTS_AND_APPROVALS, 9),
    REQUESTS_AND_APPROVALS_DRUG_APPROVALS(TimelineCategory.REQUESTS_AND_APPROVALS, 11),
    REQUESTS_AND_APPROVALS_OBLIGATION_REQUESTS(TimelineCategory.REQUESTS_AND_APPROVALS, 10),
    REQUESTS_AND_APPROVALS_REFUND_REQUEST(TimelineCategory.REQUESTS_AND_APPROVALS, 24),
    REQUESTS_AND_APPROVALS_PUBLIC_CASES_REQUEST(TimelineCategory.REQUESTS_AND_APPROVALS, 25),
    REQUESTS_AND_APPROVALS_MOBILITY_REQUEST(TimelineCategory.REQUESTS_AND_APPROVALS, 29);

    /**
     * Both fields are public and not final, so they can be reassigned at runtime, which changes
     * them for every user of that constant.
     */
    public TimelineCategory category;
    public int filterId;

    TimelineFilterType(TimelineCategory category, int filterId) {
        this.category = category;
        this.filterId = filterId;
    }
}
