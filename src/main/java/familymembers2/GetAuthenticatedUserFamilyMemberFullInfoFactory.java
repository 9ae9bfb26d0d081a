/*
 * Injection provider that builds a new GetAuthenticatedUserFamilyMemberFullInfo on each get(). It
 * uses a GetCustomerInfo and a members-info use case obtained from their providers. The new
 * instance also takes its repository from that members-info use case.
 */
package familymembers2;

import javax.inject.Provider;

public final class GetAuthenticatedUserFamilyMemberFullInfoFactory implements Provider {
    public final Provider<GetCustomerInfo> getCustomerInfoProvider;
    public final Provider<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider;

    public GetAuthenticatedUserFamilyMemberFullInfoFactory(Provider<GetCustomerInfo> getCustomerInfoProvider, Provider<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider) {
        this.getCustomerInfoProvider = getCustomerInfoProvider;
        this.getFamilyMembersInfoProvider = getFamilyMembersInfoProvider;
    }

    @Override
    public final Object get() {
        return new GetAuthenticatedUserFamilyMemberFullInfo(this.getCustomerInfoProvider.get(), this.getFamilyMembersInfoProvider.get());
    }
}
