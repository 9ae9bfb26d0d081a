/*
 * WindowInfoTracker wrapper around another tracker; window layout requests go straight to the
 * wrapped one.
 */
package window.tracker;

import android.app.Activity;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class LockedWindowLayoutTracker implements WindowInfoTracker {
    /**
     * Starts empty, and LinkedHashMap keeps entries in insertion order.
     */
    public final LinkedHashMap callbacks;
    /**
     * A ReentrantLock can be taken again by the thread that already holds it.
     */
    public final ReentrantLock lock;
    public final WindowInfoTracker tracker;

    public LockedWindowLayoutTracker(WindowInfoTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
        this.lock = new ReentrantLock();
        this.callbacks = new LinkedHashMap<>();
    }

    @Override // androidx.window.layout.WindowInfoTracker
    public final Flow<WindowLayoutInfo> windowLayoutInfo(Activity activity) {
        // Each call returns the wrapped tracker's flow for that activity, unchanged.
        return this.tracker.windowLayoutInfo(activity);
    }
}
