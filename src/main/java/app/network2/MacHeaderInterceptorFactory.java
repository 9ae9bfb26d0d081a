/*
 * Provider that builds a new MacHeaderInterceptor on each get. It takes the session store and the
 * correlation id string from their providers at that moment, so each interceptor keeps the
 * correlation id it was built with.
 */
package app.network2;

import app.juniper.JuniperSessionStore;

import javax.inject.Provider;

public final class MacHeaderInterceptorFactory implements Provider {

    public final Provider<JuniperSessionStore> sessionStoreProvider;

    public final Provider<String> correlationIdProvider;

    public MacHeaderInterceptorFactory(Provider<JuniperSessionStore> provider, Provider<String> provider2) {
        this.sessionStoreProvider = provider;
        this.correlationIdProvider = provider2;
    }

    @Override
    public Object get() {
        return new MacHeaderInterceptor(this.sessionStoreProvider.get(), this.correlationIdProvider.get());
    }
}
