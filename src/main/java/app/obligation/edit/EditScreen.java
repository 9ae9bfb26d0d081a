package app.obligation.edit;

/**
 * The two screens of the obligation edit flow: the date and place details, and the preferred
 * treatment places list.
 */
public enum EditScreen {
    APPOINTMENT_EDIT_DETAILS,
    PREFERRED_TREATMENT_PLACES
}
