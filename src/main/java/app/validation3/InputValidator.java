/*
 * Single-method contract: validate returns true when the given string is acceptable.
 */
package app.validation3;

public interface InputValidator {
    public boolean validate(String content);
}
