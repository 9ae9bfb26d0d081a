package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs an action when a timer emits; the emitted value itself is ignored.
 */
public final class DelayedInvoker extends Lambda implements Function1 {
    public final Function0 action;

    public DelayedInvoker(Function0 action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object tick) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
