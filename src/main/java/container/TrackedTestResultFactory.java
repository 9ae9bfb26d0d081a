package container;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;

import java.util.List;

import eg0.Intrinsics;
import eg0.Lambda;
import dg0.Function1;

/**
 * Has no state, so the single INSTANCE is shared. Wraps each list of tracked test IDs in a
 * LabsSdkTrackedTestResult whose first value is false.
 */
public final class TrackedTestResultFactory extends Lambda implements Function1 {
    public static final TrackedTestResultFactory INSTANCE = new TrackedTestResultFactory();

    public TrackedTestResultFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        List trackedTestIds = (List) p1;
        Intrinsics.g(trackedTestIds, "it");

        return new LabsSdkTrackedTestResult(false, trackedTestIds);
    }
}
