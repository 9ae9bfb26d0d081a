/*
 * A zero-argument click handler that calls callback with the row index fixed at construction.
 * ItemRow caches one per unselected row, so a tap reports that row's position.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectAction extends Lambda implements Function0 {
    public final Function1<Integer, Unit> callback;
    public final int index;

    public ItemSelectAction(Function1<? super Integer, Unit> callback, int index) {
        super(0);
        this.callback = (Function1<Integer, Unit>) callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The int is boxed to an Integer for the generic Function1, and the callback's result is
        // dropped.
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}
