/*
 * Abstract coroutine dispatcher that also implements Delay; invokeOnTimeout is delegated to
 * Delay's default implementation, so subclasses supply only dispatching and delayed resumption.
 */
package app.dispatch3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HandlerDispatcher extends CoroutineDispatcher implements Delay {
    public HandlerDispatcher() {}

    public HandlerDispatcher(DefaultConstructorMarker defaultConstructorMarker) {}

    @Override
    public DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, j, runnable, coroutineContext);
    }
}
