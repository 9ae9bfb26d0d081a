/*
 * Accepts 0 to 25 characters taken from Hebrew letters, space, hyphen, double quote, apostrophe
 * and geresh, so empty input passes.
 */
package app.validation3;

import java.util.regex.Pattern;

public final class HebrewNameValidator implements InputValidator {

    public Pattern pattern = Pattern.compile("^[\\u05D0-\\u05EA \\-\"'\\u05F3]{0,25}$");


    @Override
    public final boolean validate(String content) {
        return pattern.matcher(content).matches();
    }
}
