package app.constraints;

import work.WorkLogger;

/**
 * Log tag for the work constraints tracker.
 */
public final class ConstraintsTrackerTag {
    /**
     * Computed once when the class loads and shared by every user of the tag.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
}
