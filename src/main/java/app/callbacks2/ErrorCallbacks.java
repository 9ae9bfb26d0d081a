package app.callbacks2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer for streams whose failure needs no answer on screen: it only logs.
 */
public final class ErrorCallbacks implements Consumer<Throwable> {
    public static final ErrorCallbacks INSTANCE = new ErrorCallbacks();

    @Override
    public final void accept(Throwable throwable) {
        Timber.e(throwable);
    }
}
