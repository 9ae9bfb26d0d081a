/*
 * Turns a name and a measurement point into a new tracing action, wrapped as the StateConfig the
 * interface promises.
 */
package lornetro;

import app.tracing2.b_2;
import app.tracing2.o_2;
import measurement2.MeasurementPoint;

public final class ActionFactoryImpl implements ActionFactory {

    @Override
    public final StateConfig createAction(String str, MeasurementPoint measurementPoint) {
        // Reading the tag makes sure ActionHelper is initialized.
        String tag = ActionHelper.SUPPLIER_KEY;
        o_2 action = o_2.D(str, t5.b_2.c(false, measurementPoint.timestamp), b_2.m.c);
        // b is the point's timestamp minus h.a, so a timestamp of 1500 with h.a of 1000 gives 500.
        action.b = measurementPoint.timestamp - action.h.a;
        action.g = measurementPoint.sequenceNumber;
        return new ActionWrapper(action);
    }
}
