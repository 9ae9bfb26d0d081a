/*
 * Injection provider that creates a new AppointmentViewModel on each get call. It takes the
 * current ErrorManager and ErrorMapper and passes them in the constructor's order, manager first.
 */
package app.ui3;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import javax.inject.Provider;

public final class AppointmentViewModelFactory implements Provider {
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public AppointmentViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }
    @Override
    public final Object get() {
        return new AppointmentViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
