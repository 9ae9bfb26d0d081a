package xf;

import io.reactivex.functions.Consumer;

/**
 * Success consumer of one shared-preference deletion in the migration to version 3 (DispatchTask
 * kind 1): the file is already deleted when its result arrives, so the result needs no further
 * step; a failure goes to CallbackDispatcher2 kind 1, which logs it.
 */
public final class ErrorMapper implements Consumer<Boolean> {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override
    public void accept(Boolean deleted) {
    }
}
