/*
 * Injection provider that builds a new GetCustomerInfo on each get(), from the repository the
 * wrapped provider returns at that moment.
 */
package familymembers2;

import app.family.FamilyMembersRepository;
import javax.inject.Provider;

public final class GetCustomerInfoFactory implements Provider {
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public GetCustomerInfoFactory(Provider<FamilyMembersRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetCustomerInfo(this.userRepositoryProvider.get());
    }
}
