package app.prilevex;

import io.reactivex.functions.Consumer;

/** Takes the errors of a chain whose errors were already handled by an earlier step. */
public enum ErrorConsumer implements Consumer<Throwable> {
    INSTANCE;

    @Override
    public void accept(Throwable throwable) {
    }
}
