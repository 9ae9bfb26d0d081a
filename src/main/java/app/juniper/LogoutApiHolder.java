/*
 * Mutable holder for one LogoutApi instance set at construction.
 */
package app.juniper;

public final class LogoutApiHolder {
    public LogoutApi logoutApi;

    public LogoutApiHolder(LogoutApi logoutApi) {
        this.logoutApi = logoutApi;
    }
}
