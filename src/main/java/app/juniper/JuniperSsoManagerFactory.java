/*
 * Provider that builds a new JuniperSsoManager on each get call, handing it whatever session store
 * its provider returns at that moment.
 */
package app.juniper;

import javax.inject.Provider;

public final class JuniperSsoManagerFactory implements Provider {

    public final Provider<JuniperSessionStore> sessionStoreProvider;

    public JuniperSsoManagerFactory(Provider<JuniperSessionStore> sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public final Object get() {
        return new JuniperSsoManager(sessionStoreProvider.get());
    }

}
