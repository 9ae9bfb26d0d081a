package app.appointments;

import menu.VaccinationMenuBuilder;

import app.transform.ResponseTransformer;

import session.bundle.ServiceBundle;

/**
 * Provider-backed factory that resolves its three dependencies when get is called, not at
 * construction.
 */
public final class AppointmentFetcherFactory implements qf0.a_2 {
    public final qf0.a_2<ServiceBundle> api;
    public final qf0.a_2<VaccinationMenuBuilder> converter;
    public final qf0.a_2<ResponseTransformer> transformer;

    public AppointmentFetcherFactory(qf0.a_2<ServiceBundle> api, qf0.a_2<VaccinationMenuBuilder> converter, qf0.a_2<ResponseTransformer> transformer) {
        this.api = api;
        this.converter = converter;
        this.transformer = transformer;
    }

    @Override
    public final Object get() {
        // A new fetcher is built on every call; nothing is cached.
        return new AppointmentFetcher(this.api.get(), this.converter.get(), this.transformer.get());
    }
}
