package app.common;

/**
 * Helpers that the compiled toString() and hashCode() methods share: each start-type method opens
 * a builder on its text, each close-type method appends a value and a closing character and
 * returns the text, and each hash-type method folds one field into a running hash as
 * (field.hashCode() + seed) * factor.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** A char would pick the capacity constructor, so it is appended to an empty builder. */
    public static StringBuilder of(char first) {
        return new StringBuilder().append(first);
    }

    /** The returned text includes everything the builder already held. */
    public static String close(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** A null field hashes to 0. The int arithmetic wraps on overflow. */
    public static int addHash(Object field, int seed, int factor) {
        return ((field == null ? 0 : field.hashCode()) + seed) * factor;
    }

    /**
     * The codes of the storage directory types that the path provider channel names by index:
     * root, music, podcasts, ringtones, alarms, notifications, pictures, movies, downloads, DCIM
     * and documents, numbered from 1.
     */
    public static int[] values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    }
}
