/*
 * Injection provider that creates a new ObligationViewModel on each get call, reading the error
 * manager and mapper from their providers at that moment.
 */
package flutter.host;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class ObligationViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    @Override
    public final Object get() {
        return new ObligationViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }

    public ObligationViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }
}
