/*
 * Dependency provider that builds a new MemberColorViewModel on every get(). It draws one instance
 * each from five providers: error manager, error mapper, resource helper, authenticated-user
 * lookup and colors provider.
 */
package app.family3;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class MemberColorViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<ResourceHelper> resourceProvider;

    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;

    /**
     * Providers are kept, not called; no dependency is created until get() runs.
     */
    public MemberColorViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ResourceHelper> resourceProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, Provider<FamilyMembersColorsProvider> familyMembersColorsProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProvider = resourceProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed by position in the constructor's order. The constructor rejects a
        // null from any of these providers with NullPointerException.
        return new MemberColorViewModel(errorManagerProvider.get(), errorMapperProvider.get(),
                resourceProvider.get(), getAuthenticatedUserProvider.get(),
                familyMembersColorsProvider.get());
    }
}
