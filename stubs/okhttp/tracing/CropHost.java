// Stand-in for the monitoring agent's record of one tracked web request (the agent is outside code that no registry serves).
package okhttp.tracing;

import app.tracing2.TracedAction;
import app.tracing2.UserAction;

/** One tracked request: the user action and action it belongs to and its latest state. */
public final class CropHost {
    public final UserAction userAction;
    public final String context;
    public OkRequestState state;
    public TracedAction action;
    public boolean finished;

    public CropHost(UserAction userAction, String context) {
        this.userAction = userAction;
        this.context = context;
    }

    /** Takes the newest state; a phase after execution finishes the request. */
    public void update(OkRequestState state) {
        this.state = state;
        this.finished = state.phase != ComposedModifier.PRE_EXEC;
    }

    /** Closes the request with its last state; the stand-in agent reports it nowhere. */
    public void finish(OkRequestState state) {
        this.state = state;
        this.finished = true;
    }
}
