/*
 * Builds a new SelectionViewModel on every get call. It passes the error manager and error mapper
 * that its providers return at that moment.
 */
package app.selection2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import javax.inject.Provider;

/**
 * The raw Provider type makes get return Object, so callers must cast it to SelectionViewModel.
 */
public final class SelectionViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public SelectionViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new SelectionViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
