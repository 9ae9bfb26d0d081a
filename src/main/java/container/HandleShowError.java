/*
 * A Kotlin error callback that passes each throwable it receives to the view model's postError and
 * returns Unit.
 */
package container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandleShowError extends Lambda implements Function1 {
    public final LabResultsViewModel viewModel;

    public HandleShowError(LabResultsViewModel labResultsViewModel) {
        super(1);
        this.viewModel = labResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument throws a NullPointerException naming "it" here, so postError is never
        // reached.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        this.viewModel.postError(th);
        return Unit.INSTANCE;
    }
}
