/*
 * Disposable handle that cancels one scheduled Runnable: dispose removes the stored block from the
 * HandlerContext's Android Handler, so a still-pending run is dropped.
 */
package app.dispatch3;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext dispatcher;
    public final Runnable block;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.dispatcher = handlerContext;
        this.block = runnable;
    }

    @Override
    public final void dispose() {
        this.dispatcher.handler.removeCallbacks(this.block);
    }
}
