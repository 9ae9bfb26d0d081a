package phone;

import java.util.Arrays;
import java.util.List;

/**
 * Israeli phone numbers: the accepted area and mobile prefixes, and whether a text is a whole
 * number (a known 2- or 3-digit prefix followed by 7 digits, the first not 0 or 1; dashes ignored).
 */
public final class PhoneUtil {

    public static final List<String> prefixes = Arrays.asList(
            "04", "08", "054", "09", "02", "03", "067", "052",
            "050", "055", "066", "053", "056", "058", "059",
            "068", "064", "065", "051", "158", "153", "077",
            "072", "151", "073", "074", "076");

    public boolean isValidPrefix(String prefix) {
        return prefixes.contains(prefix);
    }

    public boolean isValid(String text) {
        String number = text.replace("-", "");
        if (number.length() < 9) {
            return false;
        }
        String rest;
        if (prefixes.contains(number.substring(0, 2))) {
            rest = number.substring(2);
        } else if (prefixes.contains(number.substring(0, 3))) {
            rest = number.substring(3);
        } else {
            return false;
        }
        return rest.length() == 7 && !rest.startsWith("0") && !rest.startsWith("1");
    }

    /** Told the text to show once a dash is due after the prefix. */
    public interface DashCallback {
        void onDashNeeded(String textWithDash);
    }

    /**
     * Called after each edit of a phone field: when typing forward completes a valid prefix and
     * the text has no dash yet, the callback gets the text with the dash.
     */
    public void formatInput(String before, String after, DashCallback callback) {
        if (after.length() > before.length() && !after.contains("-") && isValidPrefix(after)) {
            callback.onDashNeeded(after + "-");
        }
    }

    /** Whether the text is a phone number to dial: digits (and dashes) forming a valid number. */
    public boolean isPhoneNumber(String text) {
        return text.replace("-", "").matches("[0-9]+") && isValid(text);
    }
}
