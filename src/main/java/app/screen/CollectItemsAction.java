package app.screen;

import app.coroutines.TimerProvider;
import app.doctor2.Outcome;
import app.flow.MutableFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each invocation launches a new DoctorItemEmitSuspend for this flow and index in scope, then
 * returns at once without waiting for it.
 */
public final class CollectItemsAction extends Lambda implements Function0<Unit> {
    public final MutableFlow<Outcome> itemsFlow;
    public final int index;
    public final CoroutineScope scope;

    public CollectItemsAction(CoroutineScope scope, MutableFlow<Outcome> itemsFlow, int index) {
        super(0);
        this.scope = scope;
        this.itemsFlow = itemsFlow;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        TimerProvider.launch(this.scope, null, 0, new DoctorItemEmitSuspend(this.itemsFlow, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
