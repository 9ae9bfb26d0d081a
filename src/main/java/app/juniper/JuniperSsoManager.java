package app.juniper;

import com.renletix.obnetec.RemoteService2;

import sso.SsoCallback;

/**
 * Shared state for the SSO link. service is null until JuniperServiceConnection connects and again
 * after it disconnects.
 */
public final class JuniperSsoManager {

    /**
     * an instance of juniper service.
     */
    public RemoteService2 service;

    /**
     * an instance of juniper callback.
     */
    public SsoCallback callback = null;

    /**
     * connection to the juniper sso service.
     */
    public JuniperServiceConnection connection;

    public JuniperSessionStore sessionStore;

    public JuniperSsoManager(JuniperSessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}
