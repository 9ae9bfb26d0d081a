/*
 * Supplies a new LoadingViewModel on each get, taking a fresh ErrorManager and ErrorMapper from
 * the two injected providers at that moment, so nothing is cached between calls.
 */
package app.appointment.observers;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import javax.inject.Provider;

public final class ErrorAwareFactoryProvider implements Provider<LoadingViewModel> {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ErrorAwareFactoryProvider(Provider<ErrorManager> provider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final LoadingViewModel get() {
        return new LoadingViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
