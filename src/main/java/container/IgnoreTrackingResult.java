/*
 * A Kotlin callback that accepts any single argument, discards it and returns Unit.
 */
package container;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreTrackingResult extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance can be reused wherever the callback is needed.
     */
    public static final IgnoreTrackingResult INSTANCE = new IgnoreTrackingResult();

    public IgnoreTrackingResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
