/*
 * Supplies AppointmentFetcher instances for injection: each get call pulls a fresh value from each
 * of the three providers and builds a new fetcher, with nothing cached here. The one menu builder
 * it passes in serves the fetcher as both its converter and its section names.
 */
package app.appointments;

import menu.VaccinationMenuBuilder;

import app.transform.ResponseTransformer;

import session.bundle.ServiceBundle;
import javax.inject.Provider;

public final class AppointmentFetcherFactory implements Provider {
    public final Provider<ServiceBundle> api;
    public final Provider<VaccinationMenuBuilder> converter;
    public final Provider<ResponseTransformer> transformer;

    public AppointmentFetcherFactory(Provider<ServiceBundle> api, Provider<VaccinationMenuBuilder> converter, Provider<ResponseTransformer> transformer) {
        this.api = api;
        this.converter = converter;
        this.transformer = transformer;
    }

    @Override
    public final Object get() {
        return new AppointmentFetcher(this.api.get(), this.converter.get(), this.transformer.get());
    }
}
