/*
 * Outcome of a validation: accepted, left empty or rejected.
 */
package app.validation;

public enum ValidationResult {
    VALID,
    EMPTY,
    INVALID,
}
