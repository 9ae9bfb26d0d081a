/*
 * Describes a named state machine whose states are MeasurementPoint objects looked up by enum key
 * T, with a current state that callers replace through setState and an AtomicBoolean flag for
 * locking.
 */
package core.state;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lornetro.LifecycleAction;
import lornetro.StateConfig;
import measurement2.MeasurementPoint;

public interface StatefulMachine<T extends Enum<T>> {
    @Deprecated
    LifecycleAction getLegacySettings();

    AtomicBoolean getLockFlag();

    MeasurementPoint getCurrentState();

    MeasurementPoint getInitialState();

    String getName();

    StateConfig getSettings();

    Map<T, MeasurementPoint> getStateMap();

    void setState(MeasurementPoint state);
}
