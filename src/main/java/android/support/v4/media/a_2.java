package android.support.v4.media;

/**
 * Shared string helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class a_2 {
    // Appends the number to the prefix: ("0", 5) gives "05".
    public static String k(String prefix, int value) {
        return prefix + value;
    }

    public static String l(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String m(String prefix, long value) {
        return prefix + value;
    }
}
