package eligibility;

import javax.inject.Inject;

import app.timeline2.TimelineCategory;

/**
 * Tells whether the member's timeline category is one the member submits from the app (doctor
 * requests, requests and approvals); DetailViewModel keeps the submission confirmed for those.
 */
public final class EligibilityChecker {

    @Inject
    public EligibilityChecker() {
    }

    public final boolean checkEligibility(TimelineCategory category) {
        return category == TimelineCategory.DOCTOR_REQUESTS || category == TimelineCategory.REQUESTS_AND_APPROVALS;
    }
}
