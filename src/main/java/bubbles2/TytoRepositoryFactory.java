/*
 * Builds a new RegisterAndRemoveTytoPatientsFromUserAccount on each get() from three injected
 * providers, asking every provider for a value on each call.
 */
package bubbles2;

import app.customer.CustomerRepository;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;
import javax.inject.Provider;

public final class TytoRepositoryFactory implements Provider {
    public final Provider<CustomerRepository> analyticsProvider;
    public final Provider<GetAuthenticatedUser> repositoryProvider;
    public final Provider<GetCustomerInfo> serviceProvider;

    public TytoRepositoryFactory(Provider<GetAuthenticatedUser> repositoryProvider2, Provider<GetCustomerInfo> serviceProvider2, Provider<CustomerRepository> analyticsProvider2) {
        this.repositoryProvider = repositoryProvider2;
        this.serviceProvider = serviceProvider2;
        this.analyticsProvider = analyticsProvider2;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's order: GetAuthenticatedUser, then GetCustomerInfo,
        // then CustomerRepository. The field names do not follow their types, so match by type
        // when editing.
        return new RegisterAndRemoveTytoPatientsFromUserAccount(this.repositoryProvider.get(), this.serviceProvider.get(), this.analyticsProvider.get());
    }
}
