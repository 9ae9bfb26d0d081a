package appointments.viewmodel;

import appointments.service.AppointmentService;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

/**
 * Creates a fresh AppointmentsViewModel on each get(), reading every provider at that moment.
 */
public final class AppointmentsViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<AppointmentService> appointmentRepositoryProvider;

    @Override
    public final Object get() {
        // The argument order must match the constructor: error manager, error mapper, appointment
        // service.
        return new AppointmentsViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.appointmentRepositoryProvider.get());
    }

    public AppointmentsViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider, qf0.a_2<AppointmentService> appointmentRepositoryProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    }
}
