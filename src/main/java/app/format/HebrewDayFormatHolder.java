package app.format;

/**
 * Helper for formatting day's in hebrew
 */
public interface HebrewDayFormatHolder {
    /**
     * The Default formatter.
     */
    HebrewDayFormatter defaultFormatter = new HebrewDayFormatter();
}
