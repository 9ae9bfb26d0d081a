/*
 * Kotlin one-argument lambda bound to a LabResultsFilterViewModel: when invoked with a Throwable,
 * it sets that view model's baseLoadingEvent to false and returns Unit.
 */
package labresults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function1 {
    public final LabResultsFilterViewModel this$0;

    public ErrorHandler(LabResultsFilterViewModel labResultsFilterViewModel) {
        super(1);
        this.this$0 = labResultsFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is neither null nor a Throwable makes this cast throw
        // ClassCastException.
        Throwable it = (Throwable) obj;
        this.this$0.baseLoadingEvent.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
