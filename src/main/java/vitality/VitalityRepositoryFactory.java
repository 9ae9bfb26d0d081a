/*
 * Provider that builds a new VitalityRepositoryImpl on each get call from the current values of
 * its two held providers.
 */
package vitality;

import app.login.api.LoginApi;

import environment.AuthenticationEnvironmentDispatcher;

import javax.inject.Provider;

public final class VitalityRepositoryFactory implements Provider {
    public final Provider<AuthenticationEnvironmentDispatcher> authEnvironmentDispatcherProvider;
    public final Provider<LoginApi> dataSourceProvider;

    public VitalityRepositoryFactory(Provider<LoginApi> dataSourceProvider, Provider<AuthenticationEnvironmentDispatcher> authEnvironmentDispatcherProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.authEnvironmentDispatcherProvider = authEnvironmentDispatcherProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The implementation's constructor throws if either provider supplies null.
        return new VitalityRepositoryImpl(this.dataSourceProvider.get(), this.authEnvironmentDispatcherProvider.get());
    }
}
