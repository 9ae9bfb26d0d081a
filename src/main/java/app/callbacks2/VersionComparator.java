package app.callbacks2;

/**
 * Compares a required version, such as a configuration's minimum supported version, with the
 * running app's version, segment by segment as numbers ("3.47.0" is older than "3.100").
 */
public final class VersionComparator {
    /** The running app's version (the same text InAppUpdateListener logs). */
    public static final String CURRENT_VERSION = "3.47.0";

    private VersionComparator() {
    }

    /**
     * @return -1 when the running app is older than {@code version}, 0 when equal, 1 when newer.
     *     A missing or blank version counts as no requirement (1).
     */
    public static int compare(String version) {
        if (version == null || version.trim().isEmpty()) {
            return 1;
        }
        String[] current = CURRENT_VERSION.split("\\.");
        String[] required = version.trim().split("\\.");
        int length = Math.max(current.length, required.length);
        for (int i = 0; i < length; i++) {
            int a = i < current.length ? parse(current[i]) : 0;
            int b = i < required.length ? parse(required[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String segment) {
        try {
            return Integer.parseInt(segment.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
