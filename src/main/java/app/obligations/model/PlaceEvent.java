package app.obligations.model;

/**
 * Events of the preferred treatment places screen; EDIT_PREFERRED_TREATMENT_PLACE opens the
 * place editor.
 */
public enum PlaceEvent {
    EDIT_PREFERRED_TREATMENT_PLACE
}
