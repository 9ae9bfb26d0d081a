/*
 * Provider that builds a new SessionManager on each get from five providers, wrapping the logout
 * dependencies in DoubleCheck.lazy so they are created on first use and then reused by that
 * manager.
 */
package app.juniper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider {
    public final Provider<SessionTimeoutHolder> timeoutDispatcherProvider;
    public final Provider<UserInteractionDispatcher> userInteractionDispatcherProvider;
    public final Provider<KeepAlive> keepAliveProvider;
    public final Provider<JuniperSessionStore> juniperSessionHolderProvider;
    public final Provider<LogoutDependencies> logoutMediatorProvider;

    public SessionManagerFactory(Provider<SessionTimeoutHolder> timeoutDispatcherProvider,
                                 Provider<UserInteractionDispatcher> userInteractionDispatcherProvider,
                                 Provider<KeepAlive> keepAliveProvider,
        Provider<JuniperSessionStore> juniperSessionHolderProvider,
                                 Provider<LogoutDependencies> logoutMediatorProvider) {
        this.timeoutDispatcherProvider = timeoutDispatcherProvider;
        this.userInteractionDispatcherProvider = userInteractionDispatcherProvider;
        this.keepAliveProvider = keepAliveProvider;
        this.juniperSessionHolderProvider = juniperSessionHolderProvider;
        this.logoutMediatorProvider = logoutMediatorProvider;
    }

    @Override
    public final Object get() {
        return new SessionManager(this.timeoutDispatcherProvider.get(), this.userInteractionDispatcherProvider.get(),
                this.keepAliveProvider.get(), this.juniperSessionHolderProvider.get(),
                DoubleCheck.lazy(this.logoutMediatorProvider));
    }
}
