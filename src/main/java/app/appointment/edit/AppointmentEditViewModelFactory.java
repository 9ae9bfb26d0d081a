package app.appointment.edit;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import qf0.a_2;

import app.appointments.tracking.CalendarLogPaths;

/**
 * Each get() builds a new view model and asks every provider once for its dependency.
 */
public final class AppointmentEditViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<CalendarLogPaths> appointmentManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public AppointmentEditViewModelFactory(a_2<CalendarLogPaths> appointmentManagerProvider, a_2<ErrorManager> errorManagerProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.appointmentManagerProvider = appointmentManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // The constructor's argument order differs from the field order: appointment manager
        // first, then error manager, then mapper.
        return new AppointmentEditViewModel(this.appointmentManagerProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
