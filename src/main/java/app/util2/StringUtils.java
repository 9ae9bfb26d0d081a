/*
 * Tests whether a string is null or contains only whitespace.
 */
package app.util2;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class StringUtils {
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    /**
     * Tells the nullness checker that the argument is non-null whenever this method returns false.
     */
    @EnsuresNonNullIf(expression = "#1", result = false)
    public static boolean isNullOrBlank(String string) {
        // trim treats every character up to space as blank, so "\t " counts as blank.
        return string == null || string.trim().isEmpty();
    }
}
