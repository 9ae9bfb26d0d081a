package util;

/**
 * Equality and hashing of an enum that the compiled code holds as its number (1 for the first
 * constant, 2 for the next, ...) instead of as an enum object.
 */
public final class IntEnums {

    private IntEnums() {
    }

    public static boolean isEqual(int first, int second) {
        return first == second;
    }

    public static int hashOf(int value) {
        return value;
    }
}
