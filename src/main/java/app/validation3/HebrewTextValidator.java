/*
 * Matches 0 to 25 characters limited to Hebrew letters, space, hyphen, both quote marks and
 * geresh; an empty string is valid.
 */
package app.validation3;

import java.util.regex.Pattern;

public final class HebrewTextValidator implements InputValidator {

    public Pattern pattern = Pattern.compile("^[\\u05D0-\\u05EA \\-\"'\\u05F3]{0,25}$");


    @Override
    public final boolean validate(String content) {
        return pattern.matcher(content).matches();
    }
}
