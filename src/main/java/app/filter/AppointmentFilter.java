package app.filter;

/**
 * How far back the documents list reaches, in months. The order is fixed: the list's analytics
 * codes go by ordinal (3138 to 3141).
 */
public enum AppointmentFilter {
    LAST_THREE_MONTHS(3),
    LAST_SIX_MONTHS(6),
    LAST_YEAR(12),
    LAST_THREE_YEARS(36);

    public final int months;

    AppointmentFilter(int months) {
        this.months = months;
    }
}
