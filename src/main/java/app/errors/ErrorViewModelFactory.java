/*
 * Builds a new ErrorViewModel on each get call from the current values of its error manager and
 * error mapper providers; the raw Provider type returns it as Object.
 */
package app.errors;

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
    public Object get() {
        return new ErrorViewModel(errorManagerProvider.get(), errorMapperProvider.get());
    }
}
