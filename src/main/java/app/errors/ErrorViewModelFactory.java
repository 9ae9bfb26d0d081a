package app.errors;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class ErrorViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public ErrorViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        return new ErrorViewModel(errorManagerProvider.get(), errorMapperProvider.get());
    }
}
