package app.family;

import customerinfo.BasicCustomerInfoMapper;
import customerinfo.FamilyMemberMapper;
import app.profile.CustomerProfile;

/**
 * Supplies a FamilyMembersRepository built from three dependency providers.
 */
public final class FamilyMembersRepositoryProvider implements qf0.a_2 {

    public final qf0.a_2<BasicCustomerInfoMapper> customerInfoMapperProvider;

    public final qf0.a_2<FamilyMemberMapper> familyMemberMapperProvider;

    public final qf0.a_2<CustomerProfile> remoteDataSourceProvider;

    public FamilyMembersRepositoryProvider(qf0.a_2<CustomerProfile> remoteDataSourceProvider, qf0.a_2<FamilyMemberMapper> familyMemberMapperProvider, qf0.a_2<BasicCustomerInfoMapper> customerInfoMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.familyMemberMapperProvider = familyMemberMapperProvider;
        this.customerInfoMapperProvider = customerInfoMapperProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMembersRepository(this.remoteDataSourceProvider.get(), this.familyMemberMapperProvider.get(), this.customerInfoMapperProvider.get());
    }
}
