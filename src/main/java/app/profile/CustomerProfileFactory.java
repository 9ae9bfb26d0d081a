/*
 * Builds a CustomerProfile for injection from four providers, one per constructor argument. Each
 * get call pulls a value from every provider and returns a new profile, so whether collaborators
 * are shared depends on what those providers return.
 */
package app.profile;

import app.api.password.MemberApi;
import app.customer.mapping.CustomerInfoMapper;
import member.mapping.FamilyOffspringListMapper;
import member.mapping.MemberRemarksMapper;
import javax.inject.Provider;

public final class CustomerProfileFactory implements Provider {

    public final Provider<MemberApi> userServiceProvider;
    public final Provider<CustomerInfoMapper> customerInfoMapperProvider;
    public final Provider<FamilyOffspringListMapper> familyMembersMapperProvider;
    public final Provider<MemberRemarksMapper> memberRemarksMapperProvider;


    public CustomerProfileFactory(Provider<MemberApi> userServiceProvider, Provider<CustomerInfoMapper> customerInfoMapperProvider, Provider<FamilyOffspringListMapper> familyMembersMapperProvider, Provider<MemberRemarksMapper> memberRemarksMapperProvider) {
        this.userServiceProvider = userServiceProvider;
        this.customerInfoMapperProvider = customerInfoMapperProvider;
        this.familyMembersMapperProvider = familyMembersMapperProvider;
        this.memberRemarksMapperProvider = memberRemarksMapperProvider;
    }

    /**
     * Returns Object because the class implements the raw Provider. The providers are called in
     * argument order: member API, customer info mapper, family mapper, then remarks mapper.
     */
    @Override
    public final Object get() {
        return new CustomerProfile(this.userServiceProvider.get(), this.customerInfoMapperProvider.get(),
                this.familyMembersMapperProvider.get(), this.memberRemarksMapperProvider.get());
    }
}
