// Stand-in for the monitoring agent's timed action (the agent is outside code that no registry serves).
package app.tracing2;

/** An action that web requests are reported under; context names where it belongs. */
public final class TracedAction {
    public final String context;

    public TracedAction(String context) {
        this.context = context;
    }
}
