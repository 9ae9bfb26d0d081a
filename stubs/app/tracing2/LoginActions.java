// Stand-in for the monitoring agent's user-action and user-tagging calls (the agent is outside code that no registry serves).
package app.tracing2;

/** Starts named actions, child steps and one-off events, and tags the signed-in user. */
public final class LoginActions {
    /** The tag the agent logs its lifecycle messages under. */
    public static final String TAG = "LoginActions";

    private LoginActions() {
    }

    public static LoginAction start(String name) {
        return new LoginAction(name, null);
    }

    public static LoginAction startChild(String name, LoginAction parent) {
        return new LoginAction(name, parent);
    }

    public static LoginAction child(String name, LoginAction parent) {
        return startChild(name, parent);
    }

    public static LoginAction startStep(String name, LoginAction parent) {
        return startChild(name, parent);
    }

    public static LoginAction createStep(String name, LoginAction parent) {
        return startChild(name, parent);
    }

    public static LoginAction event(String name) {
        return new LoginAction(name, null);
    }

    public static void setLoggedInUser(String idNumber) {
    }

    public static void saveIdNumber(String idNumber) {
    }
}
