package familymembers2;

import app.common2.ResourceHelper;

/**
 * Creates a new FamilyMembersWithColorsUseCase on every get(). The parameter order mirrors the use
 * case's: members info, resource helper, then colors provider.
 */
public final class FamilyMembersWithColorsUseCaseFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final qf0.a_2<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider;
    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    public FamilyMembersWithColorsUseCaseFactory(qf0.a_2<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider, qf0.a_2<ResourceHelper> resourceProviderProvider, qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProviderProvider) {
        this.getFamilyMembersInfoProvider = getFamilyMembersInfoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.familyMembersColorsProviderProvider = familyMembersColorsProviderProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMembersWithColorsUseCase(this.getFamilyMembersInfoProvider.get(), this.resourceProviderProvider.get(), this.familyMembersColorsProviderProvider.get());
    }
}
