/*
 * Wraps a no-argument callback that, when run, launches a coroutine in the held scope to run
 * DoctorItemEmitSuspend with the shared flow and captured index, then returns at once without
 * waiting for it.
 */
package app.screen;

import kotlinx.coroutines.BuildersKt;
import app.doctor2.Outcome;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class CollectItemsAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableSharedFlow<Outcome> itemsFlow;
    public final int index;
    public final CoroutineScope scope;

    public CollectItemsAction(CoroutineScope scope, MutableSharedFlow<Outcome> itemsFlow, int index) {
        super(0);
        this.scope = scope;
        this.itemsFlow = itemsFlow;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        // An empty extra context and default start mean the coroutine uses the scope's own context
        // and is scheduled immediately; the null last argument is the not-yet-attached
        // continuation of the suspend block.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DoctorItemEmitSuspend(this.itemsFlow, this.index, null));
        return Unit.INSTANCE;
    }
}
