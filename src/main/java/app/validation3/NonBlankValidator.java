/*
 * Rejects strings that are empty or only whitespace after trim; null input throws.
 */
package app.validation3;

public final class NonBlankValidator implements InputValidator {

    @Override
    public final boolean validate(String content) {
        return !content.trim().isEmpty();
    }

}
