package strings;

/**
 * Outlined string join: appends the value and then the separator to the builder and returns the
 * whole text.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** Joins two strings. */
    public static String join(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String separator) {
        return builder.append(value).append(separator).toString();
    }
}
