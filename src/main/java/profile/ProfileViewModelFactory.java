package profile;

import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;

import qf0.a_2;

import errormapping.ErrorMapper;

/**
 * Builds a new ProfileViewModel on every get(). Nothing is cached in this class.
 */
public final class ProfileViewModelFactory implements a_2 {

    public final a_2<FamilyMembersRepository> userRepositoryProvider;

    public final a_2<ResourceHelper> resourceProviderSource;

    public final a_2<FamilyMembersColorsProvider> colorsProvider;

    public final a_2<ErrorManager> errorManagerProvider;

    public final a_2<ErrorMapper> errorMapperProvider;

    public ProfileViewModelFactory(a_2<FamilyMembersRepository> provider, a_2<ResourceHelper> provider2, a_2<FamilyMembersColorsProvider> provider3, a_2<ErrorManager> provider4, a_2<ErrorMapper> provider5) {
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
        ErrorMapper errorMapper = this.errorMapperProvider.get();
        return new ProfileViewModel(msRepo, resourceHelper, familyMembersColorsProvider, errorManager, errorMapper);
    }
}
