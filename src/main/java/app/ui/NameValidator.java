/*
 * Accepts strings made of one or more ASCII letters, spaces or apostrophes, so an empty string or
 * an accented letter fails.
 */
package app.ui;

import java.util.regex.Pattern;

import app.validation3.InputValidator;

public final class NameValidator implements InputValidator {

    private static final String PATTERN = "^[a-zA-Z ']+$";

    public final Pattern pattern;

    public NameValidator(){
        pattern = Pattern.compile(PATTERN);
    }

    @Override
    public final boolean validate(String firstName) {
        return pattern.matcher(firstName).matches();
    }

}
