package app.customer2;

import app.common2.ResourceHelper;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import qf0.a_2;

/**
 * Builds a new ProfileViewModel on every get call, taking each dependency from its provider at
 * that moment.
 */
public final class ProfileViewModelFactory implements a_2 {
    public final a_2<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final a_2<ErrorMapper> mapperProvider;
    public final a_2<ErrorManager> providerProvider;
    public final a_2<ResourceHelper> resourceProvider;
    public final a_2<FamilyMembersRepository> userRepository;

    public ProfileViewModelFactory(a_2<ErrorManager> provider, a_2<ErrorMapper> provider2, a_2<ResourceHelper> provider3, a_2<FamilyMembersRepository> provider4, a_2<FamilyMembersColorsProvider> provider5) {
        this.providerProvider = provider;
        this.mapperProvider = provider2;
        this.resourceProvider = provider3;
        this.userRepository = provider4;
        this.familyMembersColorsProvider = provider5;
    }

    @Override
    public final Object get() {
        // The argument order must match the ProfileViewModel constructor: error manager, mapper,
        // resources, repository, colours.
        return new ProfileViewModel(this.providerProvider.get(), this.mapperProvider.get(), this.resourceProvider.get(), this.userRepository.get(), this.familyMembersColorsProvider.get());
    }
}
