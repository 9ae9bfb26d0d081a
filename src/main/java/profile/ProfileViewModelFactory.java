/*
 * Creates a fresh ProfileViewModel on each get() call, fetching all five dependencies from their
 * providers at that moment. Because the Provider is raw, callers receive an Object and must cast
 * it.
 */
package profile;

import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class ProfileViewModelFactory implements Provider {

    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    /**
     * Supplies the ResourceHelper, despite its name.
     */
    public final Provider<ResourceHelper> resourceProviderSource;

    /**
     * Supplies the family member colours source that the view model uses after loading customer
     * info.
     */
    public final Provider<FamilyMembersColorsProvider> colorsProvider;

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public ProfileViewModelFactory(Provider<FamilyMembersRepository> provider, Provider<ResourceHelper> provider2, Provider<FamilyMembersColorsProvider> provider3, Provider<ErrorManager> provider4, Provider<ErrorMapper> provider5) {
        this.userRepositoryProvider = provider;
        this.resourceProviderSource = provider2;
        this.colorsProvider = provider3;
        this.errorManagerProvider = provider4;
        this.errorMapperProvider = provider5;
    }

    @Override
    public final Object get() {
        FamilyMembersRepository msRepo = this.userRepositoryProvider.get();
        ResourceHelper resourceHelper = this.resourceProviderSource.get();
        FamilyMembersColorsProvider familyMembersColorsProvider = this.colorsProvider.get();
        ErrorManager errorManager = this.errorManagerProvider.get();
        // Each argument has a distinct type, so passing them in the wrong order would not
        // type-check.
        return new ProfileViewModel(msRepo, resourceHelper, familyMembersColorsProvider, errorManager, this.errorMapperProvider.get());
    }
}
