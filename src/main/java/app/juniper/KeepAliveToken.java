package app.juniper;

/**
 * Made once each time SessionManager starts the keep-alive timer; it carries no state.
 */
public final class KeepAliveToken {
}
