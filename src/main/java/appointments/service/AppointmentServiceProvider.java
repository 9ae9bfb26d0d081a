/*
 * Injection provider that builds a new AppointmentService on every get(), using whatever client
 * the wrapped provider returns at that moment.
 */
package appointments.service;

import api.AppointmentApi;

import javax.inject.Provider;

public final class AppointmentServiceProvider implements Provider<AppointmentService> {
    public final Provider<AppointmentApi> apiClientProvider;

    public AppointmentServiceProvider(final Provider<AppointmentApi> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public AppointmentService get() {
        return new AppointmentService(this.apiClientProvider.get());
    }
}
