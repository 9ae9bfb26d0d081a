package app.error;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import qf0.a_2;

/**
 * Builds a new ErrorViewModel on every get().
 */
public final class ErrorViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public ErrorViewModelFactory(a_2<ErrorManager> errorManagerProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on each call, so nothing is cached here.
        return new ErrorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
