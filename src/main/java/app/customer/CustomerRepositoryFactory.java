/*
 * Injection provider for the customer repository. Each get call takes the current values from the
 * API provider and the authenticated-user provider and builds a new CustomerRepositoryImpl around
 * them, with no caching.
 */
package app.customer;

import data.remote.AppointmentApi;

import familymembers2.GetAuthenticatedUser;
import javax.inject.Provider;

public final class CustomerRepositoryFactory implements Provider {
    public final Provider<AppointmentApi> dataSource;
    public final Provider<GetAuthenticatedUser> authenticatedUser;

    public CustomerRepositoryFactory(Provider<AppointmentApi> dataSource, Provider<GetAuthenticatedUser> authenticatedUser) {
        this.dataSource = dataSource;
        this.authenticatedUser = authenticatedUser;
    }

    @Override
    public final Object get() {
        return new CustomerRepositoryImpl(this.dataSource.get(), this.authenticatedUser.get());
    }
}
