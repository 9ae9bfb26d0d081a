/*
 * Builds a FamilyMembersRepository from three injected providers: remote source, family member
 * mapper and customer info mapper.
 */
package app.family;

import customerinfo.BasicCustomerInfoMapper;
import customerinfo.FamilyMemberMapper;
import app.profile.CustomerProfile;
import javax.inject.Provider;

public final class FamilyMembersRepositoryProvider implements Provider {

    public final Provider<BasicCustomerInfoMapper> customerInfoMapperProvider;

    public final Provider<FamilyMemberMapper> familyMemberMapperProvider;

    public final Provider<CustomerProfile> remoteDataSourceProvider;

    public FamilyMembersRepositoryProvider(Provider<CustomerProfile> remoteDataSourceProvider, Provider<FamilyMemberMapper> familyMemberMapperProvider, Provider<BasicCustomerInfoMapper> customerInfoMapperProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.familyMemberMapperProvider = familyMemberMapperProvider;
        this.customerInfoMapperProvider = customerInfoMapperProvider;
    }

    /**
     * Each call creates a new repository, so the cached list and map are not shared between
     * instances obtained here.
     */
    @Override
    public final Object get() {
        return new FamilyMembersRepository(this.remoteDataSourceProvider.get(), this.familyMemberMapperProvider.get(), this.customerInfoMapperProvider.get());
    }
}
