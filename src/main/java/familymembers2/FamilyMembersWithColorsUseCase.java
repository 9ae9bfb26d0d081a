/*
 * Holds the dependencies of a colour-aware family members use case: the members-info use case, the
 * resource helper and the colours provider. The constructor rejects each of them if null.
 * FamilyMembersColorsCombiner reads resourceProvider from here for its fallback colour.
 */
package familymembers2;

import app.common2.ResourceHelper;

public final class FamilyMembersWithColorsUseCase {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUserFamilyMembersInfo getFamilyMembersInfo;
    /**
     * FamilyMembersColorsCombiner reads this field directly, so it must stay accessible to that
     * class.
     */
    public final ResourceHelper resourceProvider;

    public FamilyMembersWithColorsUseCase(GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMembersInfo, "getAuthenticatedUserFamilyMembersInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.getFamilyMembersInfo = getAuthenticatedUserFamilyMembersInfo;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }
}
