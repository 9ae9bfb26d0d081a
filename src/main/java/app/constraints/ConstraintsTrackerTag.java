package app.constraints;

import androidx.work.Logger;

/**
 * Log tag for the work constraints tracker.
 */
public final class ConstraintsTrackerTag {
    /**
     * Computed once when the class loads and shared by every user of the tag.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
