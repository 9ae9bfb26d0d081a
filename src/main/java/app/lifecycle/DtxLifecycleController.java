/*
 * Stores five injected collaborators and creates an empty pending-entry map for each instance. No
 * behaviour of its own is defined beyond holding these references.
 */
package app.lifecycle;

import java.util.HashMap;

import app.analytics.segments.SegmentHolder;
import app.analytics.segments.SegmentReporter;
import app.tracing2.AgentFlags;
import core.state.StateRecorder;
import measurement2.MeasurementSource;

public final class DtxLifecycleController {
    public static final String TAG;
    public final StateRecorder recorder;
    public final SegmentHolder sessionManager;
    public final SegmentReporter reporter;
    public final MeasurementSource sender;
    public final LifecycleConfig config;
    /**
     * Raw HashMap with no declared key or value types and no synchronization, so any shared use
     * across threads needs outside locking.
     */
    public final HashMap pendingActivities;

    static {
        boolean enabled = AgentFlags.LOG_ENABLED;
        TAG = "dtxLifecycleController";
    }

    public DtxLifecycleController(StateRecorder recorder, SegmentHolder sessionManager, SegmentReporter reporter,
            MeasurementSource sender, LifecycleConfig config) {
        this.recorder = recorder;
        this.sessionManager = sessionManager;
        this.reporter = reporter;
        this.sender = sender;
        this.config = config;
        pendingActivities = new HashMap<>();
    }
}
