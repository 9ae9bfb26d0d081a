package familymembers2;

/**
 * Each get() builds a new instance. The customer-info source comes first both here and in the
 * target constructor.
 */
public final class GetAuthenticatedUserFamilyMemberFullInfoFactory implements qf0.a_2 {
    public final qf0.a_2<GetCustomerInfo> getCustomerInfoProvider;
    public final qf0.a_2<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider;

    public GetAuthenticatedUserFamilyMemberFullInfoFactory(qf0.a_2<GetCustomerInfo> getCustomerInfoProvider, qf0.a_2<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider) {
        this.getCustomerInfoProvider = getCustomerInfoProvider;
        this.getFamilyMembersInfoProvider = getFamilyMembersInfoProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserFamilyMemberFullInfo(this.getCustomerInfoProvider.get(), this.getFamilyMembersInfoProvider.get());
    }
}
