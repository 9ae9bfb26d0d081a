/*
 * Wraps a list of tracked test ids into a LabsSdkTrackedTestResult with false as its first
 * argument. loadTrackedTests passes the shared INSTANCE to ResultMapper for its map step.
 */
package container;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TrackedTestResultFactory extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final TrackedTestResultFactory INSTANCE = new TrackedTestResultFactory();

    public TrackedTestResultFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        List trackedTestIds = (List) p1;
        // A null list throws here, before the result is built.
        Intrinsics.checkNotNullParameter(trackedTestIds, "it");

        return new LabsSdkTrackedTestResult(false, trackedTestIds);
    }
}
