/*
 * Provider that builds a new ErrorOnlyViewModel on each get() call, taking the error manager and
 * error mapper from their providers at that moment.
 */
package app.errorbase;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class ErrorOnlyViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ErrorOnlyViewModelFactory(Provider<ErrorManager> errorManagerProvider2, Provider<ErrorMapper> errorMapperProvider2) {
        this.errorManagerProvider = errorManagerProvider2;
        this.errorMapperProvider = errorMapperProvider2;
    }

    @Override
    public final Object get() {
        return new ErrorOnlyViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
