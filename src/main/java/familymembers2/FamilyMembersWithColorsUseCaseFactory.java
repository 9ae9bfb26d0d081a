/*
 * Injection provider that builds a new FamilyMembersWithColorsUseCase on each get(). It takes the
 * members-info use case, the resource helper and the colours provider from their providers. No
 * value is cached, so every call repeats all three lookups.
 */
package familymembers2;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class FamilyMembersWithColorsUseCaseFactory implements Provider {
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final Provider<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;

    public FamilyMembersWithColorsUseCaseFactory(Provider<GetAuthenticatedUserFamilyMembersInfo> getFamilyMembersInfoProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider) {
        this.getFamilyMembersInfoProvider = getFamilyMembersInfoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.familyMembersColorsProviderProvider = familyMembersColorsProviderProvider;
    }

    @Override
    public final Object get() {
        return new FamilyMembersWithColorsUseCase(this.getFamilyMembersInfoProvider.get(), this.resourceProviderProvider.get(), this.familyMembersColorsProviderProvider.get());
    }
}
