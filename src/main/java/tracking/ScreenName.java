package tracking;

/**
 * The lab results screens that report analytics. The order matters: observers pick each screen's
 * event by ordinal (0 lab results, 1 irregularities, 2 comparison, 3 tracked tests).
 */
public enum ScreenName {
    LAB_RESULTS,
    IRREGULARITIES,
    COMPARE,
    TRACKED
}
