/*
 * Builds a SessionViewModel from four injected providers, asking each provider for its value anew
 * on every get rather than at construction.
 */
package app.session2;

import app.common2.ResourceHelper;
import app.datasource.DataSourceHolder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class SessionViewModelFactory implements Provider<SessionViewModel> {
    
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<DataSourceHolder> repositoryProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    
    public SessionViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider,
            Provider<DataSourceHolder> repositoryProvider,
            Provider<ResourceHelper> resourceProviderProvider
    ) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }
    
    @Override
    public final SessionViewModel get() {
        // A new model is built on every call. The four get calls run in argument order, so a
        // provider that throws stops construction before the model exists.
        return new SessionViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get(),
                repositoryProvider.get(),
                resourceProviderProvider.get()
        );
    }
}
