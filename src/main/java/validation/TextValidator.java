package validation;

/**
 * The rules of a text input: whether it may stay empty and the error shown then, a regular
 * expression of forbidden characters with the error pattern that lists them, the maximum length,
 * and the message shown near that limit.
 */
public abstract class TextValidator {
    public boolean allowEmpty;
    public String emptyError = "";
    public String forbiddenChars = "";
    public String forbiddenCharsText = "";
    public int maxLength;

    public abstract boolean hasForbiddenChars(String text);

    public abstract void validate(String text);

    /**
     * Shows message once no more than remaining characters are left.
     */
    public abstract void warnNearLimit(String message, int remaining);

    public abstract void updateText(String text);
}
