package familymembers2;

import app.common2.ResourceHelper;

/**
 * Bundles the full-info lookup, resource access and per-member colors so a caller gets all three
 * from one object. The fields are final and set once.
 */
public final class FamilyMemberFullInfoUseCase {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUserFamilyMemberFullInfo getAuthenticatedUserFamilyMemberFullInfo;
    public final ResourceHelper resourceProvider;

    public FamilyMemberFullInfoUseCase(GetAuthenticatedUserFamilyMemberFullInfo getAuthenticatedUserFamilyMemberFullInfo, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMemberFullInfo, "getAuthenticatedUserFamilyMemberFullInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.getAuthenticatedUserFamilyMemberFullInfo = getAuthenticatedUserFamilyMemberFullInfo;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }
}
