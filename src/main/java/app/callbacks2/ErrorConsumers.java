package app.callbacks2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/** Failure of a call whose result nobody waits for: it is only logged. */
public final class ErrorConsumers implements Consumer<Throwable> {
    public static final ErrorConsumers DEFAULT = new ErrorConsumers();

    @Override
    public final void accept(Throwable throwable) {
        Timber.e(throwable);
    }
}
