/*
 * Builds a new ProfileViewModel on every get call, taking each dependency from its own
 * javax.inject Provider at that moment. The factory itself keeps only the five providers and holds
 * no built instance between calls.
 */
package app.customer2;

import app.common2.ResourceHelper;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider {
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<ErrorMapper> mapperProvider;
    /**
     * Supplies the ErrorManager, which is passed first to the ProfileViewModel constructor.
     */
    public final Provider<ErrorManager> providerProvider;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<FamilyMembersRepository> userRepository;

    public ProfileViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<ResourceHelper> provider3, Provider<FamilyMembersRepository> provider4, Provider<FamilyMembersColorsProvider> provider5) {
        this.providerProvider = provider;
        this.mapperProvider = provider2;
        this.resourceProvider = provider3;
        this.userRepository = provider4;
        this.familyMembersColorsProvider = provider5;
    }

    @Override
    public final Object get() {
        // Argument order must match the constructor: error manager, error mapper, resource helper,
        // family members repository, colours provider.
        return new ProfileViewModel(this.providerProvider.get(), this.mapperProvider.get(), this.resourceProvider.get(), this.userRepository.get(), this.familyMembersColorsProvider.get());
    }
}
