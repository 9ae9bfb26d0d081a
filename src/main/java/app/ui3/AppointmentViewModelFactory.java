package app.ui3;

import app.errors.ErrorMapper;

import errordialog.ErrorManager;

/**
 * Builds a new AppointmentViewModel on every get(). It passes the error manager before the mapper,
 * as the constructor expects.
 */
public final class AppointmentViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public AppointmentViewModelFactory(
            qf0.a_2<ErrorManager> errorManagerProvider,
            qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }
    @Override
    public final Object get() {
        return new AppointmentViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
