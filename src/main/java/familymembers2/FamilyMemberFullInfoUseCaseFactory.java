/*
 * Injection provider for FamilyMemberFullInfoUseCase. Each get() pulls the full-info use case, the
 * resource helper and the colours provider from their own providers, in that order, and builds a
 * new use case from them. Nothing is cached here, so whether instances are shared depends on the
 * wrapped providers.
 */
package familymembers2;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class FamilyMemberFullInfoUseCaseFactory implements Provider {
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<GetAuthenticatedUserFamilyMemberFullInfo> getFullInfoProvider;
    public final Provider<ResourceHelper> resourceProvider;

    public FamilyMemberFullInfoUseCaseFactory(Provider<GetAuthenticatedUserFamilyMemberFullInfo> getFullInfoProvider, Provider<ResourceHelper> resourceProvider, Provider<FamilyMembersColorsProvider> familyMembersColorsProvider) {
        this.getFullInfoProvider = getFullInfoProvider;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMemberFullInfoUseCase(this.getFullInfoProvider.get(), this.resourceProvider.get(), this.familyMembersColorsProvider.get());
    }
}
