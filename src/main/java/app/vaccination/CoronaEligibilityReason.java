package app.vaccination;

/**
 * Why a member may not book a corona vaccine; a strong sign-in refines the general reason.
 */
public enum CoronaEligibilityReason {
    CORONA_GENERAL_INELIGIBILITY_TYPE,
    CORONA_DISEASE_STATUS_ON,
    CORONA_2_VACCINE_COMPLETED,
    CORONA_2_VACCINE_COMPLETED_AND_RECOVERED
}
