package app.customer;

import data.remote.AppointmentApi;

import familymembers2.GetAuthenticatedUser;

/**
 * Resolves the data source and the authenticated-user dependency on each get call.
 */
public final class CustomerRepositoryFactory implements qf0.a_2 {
    public final qf0.a_2<AppointmentApi> dataSource;
    public final qf0.a_2<GetAuthenticatedUser> authenticatedUser;

    public CustomerRepositoryFactory(qf0.a_2<AppointmentApi> dataSource, qf0.a_2<GetAuthenticatedUser> authenticatedUser) {
        this.dataSource = dataSource;
        this.authenticatedUser = authenticatedUser;
    }

    @Override
    public final Object get() {
        // Every call yields a separate repository instance.
        return new CustomerRepositoryImpl(this.dataSource.get(), this.authenticatedUser.get());
    }
}
