package app.juniper;

import app.rx2.k_2;

/**
 * Keeps the current JuniperSession and offers a stream of its changes.
 */
public interface JuniperSessionStore {

    void setSession(JuniperSession session);

    JuniperSession getSession();

    k_2<JuniperSession> observeSession();

}
