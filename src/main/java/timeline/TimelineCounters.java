package timeline;

/**
 * The timeline's unread counters as NotificationCounts reads them: a primary and a secondary
 * count, each with its alternate (NotificationCounts' flag picks it).
 */
public final class TimelineCounters {
    public int primaryCount;
    public int alternatePrimaryCount;
    public int secondaryCount;
    public int alternateSecondaryCount;
}
