// Stand-in for the monitoring agent's names of the OkHttp calls it hooks (the agent is outside code that no registry serves).
package okhttp.tracing;

/** The OkHttp call a request state was created for. */
public enum ApiClient {
    enqueue
}
