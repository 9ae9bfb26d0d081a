package app.profile;

import app.api.password.MemberApi;
import app.customer.mapping.CustomerInfoMapper;
import member.mapping.FamilyOffspringListMapper;
import member.mapping.MemberRemarksMapper;

public final class CustomerProfileFactory implements qf0.a_2 {

    public final qf0.a_2<MemberApi> userServiceProvider;
    public final qf0.a_2<CustomerInfoMapper> customerInfoMapperProvider;
    public final qf0.a_2<FamilyOffspringListMapper> familyMembersMapperProvider;
    public final qf0.a_2<MemberRemarksMapper> memberRemarksMapperProvider;


    public CustomerProfileFactory(qf0.a_2<MemberApi> userServiceProvider, qf0.a_2<CustomerInfoMapper> customerInfoMapperProvider, qf0.a_2<FamilyOffspringListMapper> familyMembersMapperProvider, qf0.a_2<MemberRemarksMapper> memberRemarksMapperProvider) {
        this.userServiceProvider = userServiceProvider;
        this.customerInfoMapperProvider = customerInfoMapperProvider;
        this.familyMembersMapperProvider = familyMembersMapperProvider;
        this.memberRemarksMapperProvider = memberRemarksMapperProvider;
    }

    @Override
    public final Object get() {
        // A new profile is built on every get(). Provider order must match the constructor: member
        // service, customer info, family members, remarks. All four parameters are @NonNull, so
        // each provider must return a non-null value.
        return new CustomerProfile(this.userServiceProvider.get(), this.customerInfoMapperProvider.get(),
                this.familyMembersMapperProvider.get(), this.memberRemarksMapperProvider.get());
    }
}
