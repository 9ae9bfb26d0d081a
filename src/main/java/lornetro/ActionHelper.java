/*
 * Picks the action that a lifecycle event attaches to. That is the current action while its s is
 * below 9, or otherwise a new action stamped with the measurement point's time and sequence
 * number. Either way it calls B on the action and gives h the value of x_2.a before returning it.
 */
package lornetro;

import app.tracing2.o_2;
import app.tracing2.AgentFlags;
import app.tracing2.x_2;
import measurement2.MeasurementPoint;

public final class ActionHelper {

    public static final String SUPPLIER_KEY;

    static {
        boolean debug = AgentFlags.LOG_ENABLED;
        SUPPLIER_KEY = "dtxUserActionSupplier";
    }

    public static o_2 obtainAction(String str, MeasurementPoint measurementPoint) {
        o_2 action;
        o_2 current = o_2.K;
        // A null current action, or one with s of 9 or more, leads to a fresh action below.
        if (current == null || current.s < 9) {
            action = current;
        } else {
            if (AgentFlags.LOG_ENABLED) {
                b6.c_2.m(SUPPLIER_KEY, "Maximum depth of actions reached (10). Do not attach lifecycle action to user action '" + current.k + "'");
            }
            action = null;
        }
        if (action == null) {
            action = o_2.D(str, t5.b_2.c(false, measurementPoint.timestamp), n5.b_2.m.c);
            action.b = measurementPoint.timestamp - action.h.a;
            action.g = measurementPoint.sequenceNumber;
        }
        action.B();
        action.h.h(x_2.a());
        return action;
    }
}
