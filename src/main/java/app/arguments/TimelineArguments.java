package app.arguments;

import android.os.Bundle;

import app.timeline2.TimelineFilterType;

/**
 * Builds the extras that open the timeline on a given filter.
 */
public final class TimelineArguments {

    private TimelineArguments() {
    }

    /**
     * Adds the filter id under ARGUMENT_TIMELINE_FILTER_ID to the given options, or to a new
     * bundle when they are null, and returns that bundle.
     */
    public static Bundle createBundle(TimelineFilterType filter, Bundle options) {
        Bundle bundle = options == null ? new Bundle() : options;
        bundle.putInt("ARGUMENT_TIMELINE_FILTER_ID", filter.filterId);
        return bundle;
    }
}
