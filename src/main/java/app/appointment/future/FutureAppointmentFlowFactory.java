/*
 * An injection provider that builds a new FutureAppointmentFlow on each get() call. It takes the
 * error manager and error mapper from their own providers at that moment, not when the factory is
 * constructed.
 */
package app.appointment.future;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class FutureAppointmentFlowFactory implements Provider {
    public final Provider<ErrorManager> primaryProvider;
    public final Provider<ErrorMapper> secondaryProvider;

    public FutureAppointmentFlowFactory(Provider<ErrorManager> primary, Provider<ErrorMapper> secondary) {
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }

    @Override
    public final Object get() {
        return new FutureAppointmentFlow(
                this.primaryProvider.get(),
                this.secondaryProvider.get()
        );
    }
}
