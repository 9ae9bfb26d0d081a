/*
 * A zero-argument action that binds one fixed list index to a selection callback. Invoking it
 * reports that index, which is set at construction and never changes.
 */
package app.lazylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedCallback
extends Lambda
implements Function0 {
    public final Function1<Integer, Unit> onItemSelected;
    public final int index;

    @Override
    public final Object invoke() {
        this.onItemSelected.invoke(this.index);
        return Unit.INSTANCE;
    }

    public ItemSelectedCallback(Function1<? super Integer, Unit> onItemSelected, int index) {
        super(0);
        this.onItemSelected = (Function1<Integer, Unit>) onItemSelected;
        this.index = index;
    }
}
