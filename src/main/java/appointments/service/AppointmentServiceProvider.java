package appointments.service;

import api.AppointmentApi;

import qf0.a_2;

public final class AppointmentServiceProvider implements a_2<AppointmentService> {
    public final a_2<AppointmentApi> apiClientProvider;

    public AppointmentServiceProvider(final a_2<AppointmentApi> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public AppointmentService get() {
        // Each get() builds a new service around whatever client the provider returns at that
        // moment.
        return new AppointmentService(this.apiClientProvider.get());
    }
}
