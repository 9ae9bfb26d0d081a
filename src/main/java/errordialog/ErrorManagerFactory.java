/*
 * Injection provider that assembles an ErrorManagerImpl from providers of its four dependencies.
 */
package errordialog;

import app.callbacks2.CallbackHolder;
import errormapping.ErrorMapper;
import javax.inject.Provider;
import app.juniper.JuniperSessionStore;
import app.juniper.SessionTimeoutHolder;

public final class ErrorManagerFactory implements Provider {
    public final Provider<CallbackHolder> configProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<JuniperSessionStore> juniperManagerProvider;
    public final Provider<SessionTimeoutHolder> sessionProviderProvider;

    /**
     * Each call resolves every dependency provider again and returns a new ErrorManagerImpl, so
     * callers needing one shared instance must keep it. The raw Provider type makes the result an
     * Object.
     */
    @Override
    public final Object get() {
        return new ErrorManagerImpl(this.errorMapperProvider.get(), this.configProvider.get(), this.sessionProviderProvider.get(), this.juniperManagerProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public ErrorManagerFactory(Provider<ErrorMapper> errorMapperProvider, Provider<CallbackHolder> configProvider, Provider<SessionTimeoutHolder> sessionProviderProvider, Provider<JuniperSessionStore> juniperManagerProvider) {
        this.errorMapperProvider = errorMapperProvider;
        this.configProvider = configProvider;
        this.sessionProviderProvider = sessionProviderProvider;
        this.juniperManagerProvider = juniperManagerProvider;
    }
}
