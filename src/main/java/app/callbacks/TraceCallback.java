package app.callbacks;

import app.tracing2.LoginAction;
import io.reactivex.functions.Consumer;

/**
 * Success hook of a traced login step: the step's trace is finished once the step's value
 * arrives.
 */
public final class TraceCallback implements Consumer {
    public final LoginAction action;
    public final int kind;

    public TraceCallback(LoginAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        this.action.finish();
    }
}
