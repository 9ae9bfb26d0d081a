package container;

import eg0.Intrinsics;
import eg0.Lambda;
import dg0.Function1;
import rf0.Unit;

/**
 * Forwards any failure to postError, which flags it by whether navigationStack is still empty.
 */
public final class LabResultsErrorHandler extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public LabResultsErrorHandler(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Intrinsics.f(it, "it");
        viewModel.postError(it);
        return Unit.a;
    }
}
