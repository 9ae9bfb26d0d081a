package app.viewmodel2;

import errordialog.ErrorManager;

import app.errordialog.ErrorMapper;

import qf0.a_2;

/**
 * Builds a new BaseErrorViewModel on every get call. Each dependency is taken from its provider at
 * that moment, not when the factory is built.
 */
public final class BaseErrorViewModelFactory implements a_2 {

    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public BaseErrorViewModelFactory(
            a_2<ErrorManager> errorManagerProvider,
            a_2<ErrorMapper> errorMapperProvider) {

        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new BaseErrorViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get());
    }
}
