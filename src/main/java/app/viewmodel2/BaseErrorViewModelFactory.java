/*
 * Dependency provider that builds a new BaseErrorViewModel on every get, reading the error manager
 * and mapper from their providers each time rather than caching either.
 */
package app.viewmodel2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class BaseErrorViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public BaseErrorViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {

        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor order: the manager first, then the mapper.
        return new BaseErrorViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get());
    }
}
