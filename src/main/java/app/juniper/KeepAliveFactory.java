/*
 * Provider that builds a separate KeepAlive on every get, resolving the auth token manager and
 * error manager from their providers at call time rather than when this factory is created.
 */
package app.juniper;

import auth.AuthTokenManager;

import errordialog.ErrorManager;

import javax.inject.Provider;

public final class KeepAliveFactory implements Provider {
    public final Provider<AuthTokenManager> authTokenManagerProvider;
    public final Provider<ErrorManager> errorManagerProvider;

    public KeepAliveFactory(Provider<AuthTokenManager> authTokenManagerProvider,
                            Provider<ErrorManager> errorManagerProvider) {
        this.authTokenManagerProvider = authTokenManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
    }

    @Override
    public final Object get() {
        return new KeepAlive(this.authTokenManagerProvider.get(), this.errorManagerProvider.get());
    }
}
