package app.errorbase;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import qf0.a_2;

/**
 * Every get() call returns a new ErrorOnlyViewModel, built from the current provider values.
 */
public final class ErrorOnlyViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public ErrorOnlyViewModelFactory(a_2<ErrorManager> errorManagerProvider2, a_2<ErrorMapper> errorMapperProvider2) {
        this.errorManagerProvider = errorManagerProvider2;
        this.errorMapperProvider = errorMapperProvider2;
    }

    @Override
    public final Object get() {
        return new ErrorOnlyViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
