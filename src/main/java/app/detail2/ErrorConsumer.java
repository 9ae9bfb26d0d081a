package app.detail2;

/**
 * Every kind forwards the error to TimelineViewModel.onInitError as a Throwable. Callers pass
 * kinds 1 and 2.
 */
public final class ErrorConsumer implements ye0.e_2 {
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

    public ErrorConsumer(TimelineViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
