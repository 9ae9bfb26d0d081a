/*
 * Supplies a new AppointmentTypeValidator on each get; the shared INSTANCE holds no state.
 */
package app.appointments.tracking;

import javax.inject.Provider;

/**
 * Provides new AppointmentTypeValidator instances.
 */
public final class AppointmentTypeValidatorFactory implements Provider<AppointmentTypeValidator> {
    public static final AppointmentTypeValidatorFactory INSTANCE = new AppointmentTypeValidatorFactory();

    @Override
    public final AppointmentTypeValidator get() {
        return new AppointmentTypeValidator();
    }
}
