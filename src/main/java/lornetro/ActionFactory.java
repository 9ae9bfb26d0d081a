package lornetro;

import measurement2.MeasurementPoint;

public interface ActionFactory {

    /**
     * LorneTro and LifecycleAction cast the result to ActionWrapper.
     */
    StateConfig createAction(String str, MeasurementPoint measurementPoint);
}
