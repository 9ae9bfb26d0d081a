/*
 * Kinds of obligation that an entry in the triage list can have.
 */
package triage;

public enum ObligationType {
    EXTERNAL_CLINICS,
    IMAGING,
    ER_AMBULANCE,
    MOBILITY_REQUEST,
    OTHER,
    IMAGING_YES,
    IMAGING_NO
}
