/*
 * Creates a new VaccinationsViewModel on each get call, resolving all six dependencies from their
 * injected providers at that moment. Whether instances are shared between view models is left to
 * each provider.
 */
package vaccinations;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;

import javax.inject.Provider;

import app.common2.ResourceHelper;

import app.family.FamilyMembersRepository;

import app.vaccines.VaccinationsRepository;

public final class VaccinationsViewModelFactory implements Provider {
    public final Provider<FamilyMembersRepository> userRepository;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<VaccinationsRepository> vaccinationRepository;

    /**
     * Only stores the providers, so building the factory creates none of the dependencies.
     */
    public VaccinationsViewModelFactory(Provider<FamilyMembersRepository> provider, Provider<ResourceHelper> provider2, Provider<FamilyMembersColorsProvider> provider3, Provider<ErrorManager> provider4, Provider<ErrorMapper> provider5, Provider<VaccinationsRepository> provider6) {
        this.userRepository = provider;
        this.resourceProvider = provider2;
        this.familyMembersColorsProvider = provider3;
        this.errorManager = provider4;
        this.errorMapper = provider5;
        this.vaccinationRepository = provider6;
    }

    @Override
    public final Object get() {
        // Argument order must match the view model constructor: repositories and helpers first,
        // then errorManager and errorMapper, which the constructor hands to its base class, then
        // the vaccinations repository.
        return new VaccinationsViewModel(this.userRepository.get(), this.resourceProvider.get(), this.familyMembersColorsProvider.get(), this.errorManager.get(), this.errorMapper.get(), this.vaccinationRepository.get());
    }
}
