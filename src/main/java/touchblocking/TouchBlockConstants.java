package touchblocking;

/**
 * Flags read by the touch blockers of screens that have no class of their own to hold them.
 */
public final class TouchBlockConstants {
    public static final int DEFAULT_FLAGS = 0;

    private TouchBlockConstants() {
    }
}
