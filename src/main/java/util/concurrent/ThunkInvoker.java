package util.concurrent;

import kotlin.jvm.functions.Function1;

public final class ThunkInvoker implements Function1 {

    @Override
    public final Object invoke(Object maybeEmpty) {
        // The argument must be a CropHost.Thunk; any other type throws ClassCastException.
        final CropHost.Thunk thunk = (CropHost.Thunk) maybeEmpty;
        return thunk.supplier.invoke();
    }
}
