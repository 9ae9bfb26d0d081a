/*
 * Provider that builds a new AuthTokenInterceptor on every get. It takes the token manager and the
 * session store from their own providers at that moment, so each interceptor holds whatever
 * instances those providers return then.
 */
package app.network2;

import auth.AuthTokenManager;
import app.juniper.JuniperSessionStore;

import javax.inject.Provider;

public final class AuthTokenInterceptorFactory implements Provider {

    public final Provider<AuthTokenManager> authTokenManagerProvider;

    public final Provider<JuniperSessionStore> sessionStoreProvider;

    public AuthTokenInterceptorFactory(Provider<AuthTokenManager> provider, Provider<JuniperSessionStore> provider2) {
        this.authTokenManagerProvider = provider;
        this.sessionStoreProvider = provider2;
    }

    @Override
    public Object get() {
        return new AuthTokenInterceptor(this.authTokenManagerProvider.get(), this.sessionStoreProvider.get());
    }
}
