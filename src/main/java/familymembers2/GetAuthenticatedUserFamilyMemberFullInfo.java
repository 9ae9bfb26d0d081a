package familymembers2;

/**
 * Holds the two lookups needed for a member's full info: customer details and the family member
 * list.
 */
public final class GetAuthenticatedUserFamilyMemberFullInfo {
    public final GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo;
    public final GetCustomerInfo getCustomerInfo;
    public final app.family.FamilyMembersRepository familyRepository;

    public GetAuthenticatedUserFamilyMemberFullInfo(GetCustomerInfo getCustomerInfo, GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getCustomerInfo, "getCustomerInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMembersInfo, "getAuthenticatedUserFamilyMembersInfo");
        this.getCustomerInfo = getCustomerInfo;
        this.getAuthenticatedUserFamilyMembersInfo = getAuthenticatedUserFamilyMembersInfo;
        this.familyRepository = getAuthenticatedUserFamilyMembersInfo.userRepository;
    }
}
