package vitalitydialog;

/**
 * The dialogs of the Vitality enrolment flow. The order is fixed: the flow's screen codes and
 * actions are picked by ordinal.
 */
public enum ViewState {
    NOT_ELIGIBLE,
    UNDERAGE,
    EXPLANATION,
    EMAIL_APPROVAL,
    SUCCESS_SCREEN,
    ALREADY_SIGNED,
    RENEWED_REGISTRATION,
    NOT_SIGNED,
    EXIT_APPROVAL
}
