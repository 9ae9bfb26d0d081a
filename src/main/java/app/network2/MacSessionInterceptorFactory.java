/*
 * Provider that builds a new MacSessionInterceptor on each get, pulling the session store, the IP
 * address holder and the session id holder from their providers at that call. Separate
 * interceptors share one session id only if the id holder provider returns the same holder each
 * time.
 */
package app.network2;

import app.common2.StringHolder;
import app.juniper.JuniperSessionStore;
import app.session.IdHolder;

import javax.inject.Provider;

public final class MacSessionInterceptorFactory implements Provider {

    public final Provider<JuniperSessionStore> sessionStoreProvider;

    public final Provider<StringHolder> ipAddressHolderProvider;
    public final Provider<IdHolder> sessionIdHolderProvider;

    public MacSessionInterceptorFactory(Provider<JuniperSessionStore> provider, Provider<StringHolder> provider2, Provider<IdHolder> provider3) {
        this.sessionStoreProvider = provider;
        this.ipAddressHolderProvider = provider2;
        this.sessionIdHolderProvider = provider3;
    }

    @Override
    public Object get() {
        return new MacSessionInterceptor(this.sessionStoreProvider.get(), this.ipAddressHolderProvider.get(), this.sessionIdHolderProvider.get());
    }
}
