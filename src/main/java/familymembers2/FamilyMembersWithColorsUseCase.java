package familymembers2;

import app.common2.ResourceHelper;

/**
 * Holds what FamilyMembersColorsCombiner needs: the member list source, the color provider, and
 * resourceProvider, which supplies the fallback color for unmapped members.
 */
public final class FamilyMembersWithColorsUseCase {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUserFamilyMembersInfo getFamilyMembersInfo;
    public final ResourceHelper resourceProvider;

    public FamilyMembersWithColorsUseCase(GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider) {
        eg0.j_2.g(getAuthenticatedUserFamilyMembersInfo, "getAuthenticatedUserFamilyMembersInfo");
        eg0.j_2.g(resourceProvider, "resourceProvider");
        eg0.j_2.g(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.getFamilyMembersInfo = getAuthenticatedUserFamilyMembersInfo;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }
}
