/*
 * Callbacks for a validation step: one signals completion, the other passes its ValidationResult.
 */
package app.validation;

public interface ValidationCallback {
    void onValidated();

    void onValidationResult(ValidationResult validationResult);
}
