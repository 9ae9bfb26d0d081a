/*
 * Adapts a Throwable callback to the view model: each error passed to invoke is forwarded to
 * postError, which tags it by whether any screen has been pushed yet.
 */
package container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LabResultsErrorHandler extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public LabResultsErrorHandler(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        // A null throwable throws here, before it reaches postError.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.postError(it);
        return Unit.INSTANCE;
    }
}
