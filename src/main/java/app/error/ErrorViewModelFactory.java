/*
 * Creates a new ErrorViewModel on each get call. It fetches the ErrorManager and then the
 * ErrorMapper from the injected providers at that moment, not at construction.
 */
package app.error;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import javax.inject.Provider;

public final class ErrorViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ErrorViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new ErrorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
