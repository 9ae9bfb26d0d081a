package app.common;

/**
 * The compiled toString() step for a quoted field: appends the value, its closing quote and the
 * label that opens the next field.
 */
public final class QuotedAppends {

    private QuotedAppends() {
    }

    public static StringBuilder appendQuoted(StringBuilder builder, String value, char quote, String next) {
        return builder.append(value).append(quote).append(next);
    }
}
