package app.error;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import qf0.a_2;

/**
 * Builds a new ErrorReportViewModel on every get().
 */
public final class ErrorReportViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public ErrorReportViewModelFactory(a_2<ErrorManager> errorManagerProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on each call, so nothing is cached here.
        return new ErrorReportViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
