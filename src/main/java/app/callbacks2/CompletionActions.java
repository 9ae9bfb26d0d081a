package app.callbacks2;

import io.reactivex.functions.Action;

/** Completion of a call whose result nobody waits for: nothing is left to do. */
public final class CompletionActions implements Action {
    public static final CompletionActions DEFAULT = new CompletionActions();

    @Override
    public final void run() {
    }
}
