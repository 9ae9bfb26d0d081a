// Stand-in for the monitoring agent's timed user action (the agent is outside code that no registry serves).
package app.tracing2;

/**
 * One named step of the login flow, possibly inside a parent step. The agent times it from start
 * to its finish-type call and reports it to its server; the stand-in reports nothing.
 */
public final class LoginAction {
    public final String name;
    public final LoginAction parent;

    LoginAction(String name, LoginAction parent) {
        this.name = name;
        this.parent = parent;
    }

    public void begin() {
    }

    public void finish() {
    }

    public void complete() {
    }

    public void end() {
    }

    public void succeed() {
    }

    public void markSuccess() {
    }

    public void fail(Throwable error) {
    }

    public void record() {
    }

    public void setSessionId(int sessionId) {
    }

    public void putAttribute(String key, String value) {
    }
}
