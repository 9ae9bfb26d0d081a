package galsalin;

/**
 * What a galsalin field-content step asks its screen to do next.
 */
public enum GalsalinStepState {
    /** The next dialog step is ready: the screen moves on to it. */
    SCROLL_TO_NEXT_DIALOG_STEP_CHOICE_SELECTION
}
