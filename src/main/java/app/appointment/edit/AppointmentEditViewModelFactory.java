/*
 * Builds a new AppointmentEditViewModel on each get call. It pulls the path lookup, error manager
 * and error mapper from their providers at that moment.
 */
package app.appointment.edit;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import javax.inject.Provider;

import app.appointments.tracking.CalendarLogPaths;

/**
 * The raw Provider type makes get return Object, so callers must cast the result.
 */
public final class AppointmentEditViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<CalendarLogPaths> appointmentManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public AppointmentEditViewModelFactory(Provider<CalendarLogPaths> appointmentManagerProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.appointmentManagerProvider = appointmentManagerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the view model's order (lookup, manager, mapper), not this
        // constructor's parameter order.
        return new AppointmentEditViewModel(this.appointmentManagerProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
