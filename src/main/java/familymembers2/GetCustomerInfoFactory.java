package familymembers2;

import app.family.FamilyMembersRepository;

/**
 * Each get() wraps the repository current at that call in a new GetCustomerInfo.
 */
public final class GetCustomerInfoFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    public GetCustomerInfoFactory(qf0.a_2<FamilyMembersRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetCustomerInfo(this.userRepositoryProvider.get());
    }
}
