/*
 * Injection provider that builds a new AppointmentsViewModel on each get call, taking the error
 * manager, error mapper and appointment service from their providers at that moment rather than at
 * construction.
 */
package appointments.viewmodel;

import appointments.service.AppointmentService;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class AppointmentsViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<AppointmentService> appointmentRepositoryProvider;

    @Override
    public final Object get() {
        // Each call yields a separate view model instance.
        return new AppointmentsViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.appointmentRepositoryProvider.get());
    }

    public AppointmentsViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AppointmentService> appointmentRepositoryProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    }
}
