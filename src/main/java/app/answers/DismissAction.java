/*
 * Wraps a dismiss click as a no-argument callback. It reports the click to the screen's optional
 * event handler and returns Unit, as Kotlin's () -> Unit contract requires.
 */
package app.answers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final Function1<DoctorEvent, Unit> onEvent;

    @Override
    public final Object invoke() {
        Function1<DoctorEvent, Unit> onEvent = this.onEvent;
        // A null handler turns the click into a no-op instead of throwing.
        if (onEvent != null) {
            onEvent.invoke(DoctorEvent.DismissClicked.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public DismissAction(Function1<? super DoctorEvent, Unit> onEvent) {
        super(0);
        this.onEvent = (Function1<DoctorEvent, Unit>) onEvent;
    }
}
