// Stand-in for the monitoring agent's request phases (the agent is outside code that no registry serves).
package okhttp.tracing;

/** Where a traced request is: before it runs, or after it ran with a response or with an error. */
public enum ComposedModifier {
    PRE_EXEC,
    POST_EXEC_OK,
    POST_EXEC_ERR
}
