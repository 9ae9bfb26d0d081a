package familymembers2;

import app.common2.ResourceHelper;

/**
 * Creates a new FamilyMemberFullInfoUseCase on each get(). Nothing is cached here, so any sharing
 * depends on how this factory is wired.
 */
public final class FamilyMemberFullInfoUseCaseFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final qf0.a_2<GetAuthenticatedUserFamilyMemberFullInfo> getFullInfoProvider;
    public final qf0.a_2<ResourceHelper> resourceProvider;

    public FamilyMemberFullInfoUseCaseFactory(qf0.a_2<GetAuthenticatedUserFamilyMemberFullInfo> getFullInfoProvider, qf0.a_2<ResourceHelper> resourceProvider, qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider) {
        this.getFullInfoProvider = getFullInfoProvider;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMemberFullInfoUseCase(this.getFullInfoProvider.get(), this.resourceProvider.get(), this.familyMembersColorsProvider.get());
    }
}
