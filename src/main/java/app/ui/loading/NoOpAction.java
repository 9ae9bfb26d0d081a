/*
 * Zero-argument callback that does nothing and returns Unit. LoadingScreen uses INSTANCE as its
 * overlay click handler, so taps are consumed with no effect.
 */
package app.ui.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
