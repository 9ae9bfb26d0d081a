/*
 * A selection handler that ignores its argument: it unboxes the index and returns Unit, so a pick
 * has no effect.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function1 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
