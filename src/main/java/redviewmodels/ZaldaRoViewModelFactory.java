/*
 * Provides ZaldaRoViewModel instances. Each get builds a new RedTokenRepository over the API from
 * tokenApiProvider and wraps it in a new RedTokenInteractor, so no two view models share an
 * interactor or a repository.
 */
package redviewmodels;

import javax.inject.Provider;

import api.zaldaro.RedTokenApi;
import app.zaldaro.RedTokenInteractor;
import app.zaldaro.RedTokenRepository;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Each get builds a new ZaldaRoViewModel over the red service's token API.
 */
public final class ZaldaRoViewModelFactory implements Provider {
    public final Provider<RedTokenApi> tokenApiProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ZaldaRoViewModelFactory(Provider<RedTokenApi> tokenApiProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Built inside out: the API goes into the repository, the repository into the interactor,
        // and the interactor into the view model.
        return new ZaldaRoViewModel(new RedTokenInteractor(new RedTokenRepository(tokenApiProvider.get())), errorManagerProvider.get(), errorMapperProvider.get());
    }
}
