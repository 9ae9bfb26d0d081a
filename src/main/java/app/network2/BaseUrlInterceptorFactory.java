/*
 * Provider that builds a new BaseUrlInterceptor on each get, handing it the session store that the
 * store provider returns at that call.
 */
package app.network2;

import app.juniper.JuniperSessionStore;

import javax.inject.Provider;

public final class BaseUrlInterceptorFactory implements Provider {

    public final Provider<JuniperSessionStore> sessionStoreProvider;

    public BaseUrlInterceptorFactory(Provider<JuniperSessionStore> provider) {
        this.sessionStoreProvider = provider;
    }

    @Override
    public Object get() {
        return new BaseUrlInterceptor(this.sessionStoreProvider.get());
    }
}
