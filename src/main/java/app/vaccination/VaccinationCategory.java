package app.vaccination;

/**
 * The vaccination a booking link or an eligibility check is about.
 */
public enum VaccinationCategory {
    CORONA,
    FLU_WITH_TARGETED_ELIGIBILITY
}
