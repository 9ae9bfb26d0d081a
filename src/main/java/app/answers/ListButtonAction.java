/*
 * Wraps a list-button click as a one-argument callback. It unboxes the index it receives and
 * reports it as a ListButtonClicked event, doing nothing when no handler is set.
 */
package app.answers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListButtonAction extends Lambda implements Function1 {
    public final Function1<DoctorEvent, Unit> onEvent;

    @Override
    public final Object invoke(Object o1) {
        // The argument must be a Number, otherwise the cast throws; index 2 yields
        // ListButtonClicked(2).
        int index = ((Number) o1).intValue();
        Function1<DoctorEvent, Unit> onEvent = this.onEvent;
        if (onEvent != null) {
            onEvent.invoke(new DoctorEvent.ListButtonClicked(index));
        }
        return Unit.INSTANCE;
    }

    public ListButtonAction(Function1<? super DoctorEvent, Unit> onEvent) {
        super(1);
        this.onEvent = (Function1<DoctorEvent, Unit>) onEvent;
    }
}
