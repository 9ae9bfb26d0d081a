/*
 * Defines six list categories, each with a fixed id (0 to 5 in declaration order) and a separate
 * sortOrder that puts QUICK_VIEW first.
 */
package app.timeline2;

public enum TimelineCategory {
    DRUGS(0, 6),
    APPOINTMENTS(1, 1),
    QUICK_VIEW(2, 0),
    TEST_RESULTS(3, 2),
    DOCTOR_REQUESTS(4, 3),
    REQUESTS_AND_APPROVALS(5,4);

    public final int categoryId;
    public final int sortOrder;

    TimelineCategory(int categoryId, int sortOrder) {
        this.categoryId = categoryId;
        this.sortOrder = sortOrder;
    }
}
