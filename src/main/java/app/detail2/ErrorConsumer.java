/*
 * Forwards a Throwable it receives to TimelineViewModel.onInitError for its owner; kind is stored,
 * but every value takes the single default branch.
 */
package app.detail2;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final TimelineViewModel owner;


    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                TimelineViewModel.onInitError(owner, (Throwable) value);
                return;
        }
    }

    public ErrorConsumer(TimelineViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
