package util.concurrent;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class ThunkInvoker implements Function1 {

    @Override
    public final Object invoke(Object maybeEmpty) {
        // The argument must be a LockBasedStorageManager.KeyWithComputation; any other type throws ClassCastException.
        final LockBasedStorageManager.KeyWithComputation thunk = (LockBasedStorageManager.KeyWithComputation) maybeEmpty;
        return thunk.computation.invoke();
    }
}
