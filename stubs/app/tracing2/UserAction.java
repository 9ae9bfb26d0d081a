// Stand-in for the monitoring agent's current user action (the agent is outside code that no registry serves).
package app.tracing2;

/** The user action that is open now, if any. The stand-in agent opens none, so current stays null. */
public final class UserAction {
    public static volatile UserAction current;

    private TracedAction openChild;

    /** The child action still open under this one, or null. */
    public TracedAction getOpenChild() {
        return openChild;
    }
}
