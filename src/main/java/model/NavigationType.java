package model;

/** The button an obligation screen's header and its dialog offer: go back a step, or close. */
public enum NavigationType {
    BACK,
    CLOSE
}
