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

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /** A char would pick the capacity constructor, so it is appended to an empty builder. */
    public static StringBuilder of(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder createWithPrefix(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder withPrefix(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }

    /** The returned text includes everything the builder already held. */
    public static String close(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendClose(StringBuilder builder, Object value, char end) {
        return close(builder, value, end);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return close(builder, value, end);
    }

    public static String appendLast(StringBuilder builder, Object value, char end) {
        return close(builder, value, end);
    }

    public static String appendList(StringBuilder builder, Object value, char end) {
        return close(builder, value, end);
    }

    /** A null field hashes to 0. The int arithmetic wraps on overflow. */
    public static int addHash(Object field, int seed, int factor) {
        return ((field == null ? 0 : field.hashCode()) + seed) * factor;
    }

    public static int accumulateHash(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int addHashCode(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int combineHash(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int hashCombine(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int hashInto(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int hashStep(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int hashWith(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
    }

    public static int l(Object field, int seed, int factor) {
        return addHash(field, seed, factor);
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
