package common;

/**
 * Checks for values that stand for a required enum: 0 means no value was given.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }
}
