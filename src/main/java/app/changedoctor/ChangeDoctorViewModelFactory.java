/*
 * Builds ChangeDoctorViewModel instances as a javax.inject Provider. It holds one Provider per
 * constructor dependency, and on each get() it asks every one of them for a value and passes the
 * values to a new view model.
 */
package app.changedoctor;

import app.appointments2.AppointmentMessageBuilder;
import app.changedoctor.repository.ChangeDoctorRepository;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.provider.mapping.ProviderMapper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

public final class ChangeDoctorViewModelFactory implements Provider {
    public final Provider<AppointmentMessageBuilder> changeDoctorEligibilityHelperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<ProviderMapper> providerDetailsMapperProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<ChangeDoctorRepository> repositoryProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    /**
     * The parameters arrive in the view model's constructor order: error manager, error mapper,
     * resource helper, family members repository, colours provider, change-doctor repository,
     * provider mapper and eligibility helper.
     */
    public ChangeDoctorViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<ResourceHelper> provider3, Provider<FamilyMembersRepository> provider4, Provider<FamilyMembersColorsProvider> provider5, Provider<ChangeDoctorRepository> provider6, Provider<ProviderMapper> provider7, Provider<AppointmentMessageBuilder> provider8) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.resourceProviderProvider = provider3;
        this.userRepositoryProvider = provider4;
        this.familyMembersColorsProvider = provider5;
        this.repositoryProvider = provider6;
        this.providerDetailsMapperProvider = provider7;
        this.changeDoctorEligibilityHelperProvider = provider8;
    }

    @Override // qf0.a_2
    public final Object get() {
        // Each call creates a new view model and calls get() on all eight providers, so whether
        // dependencies are shared between view models depends on those providers' own scoping. The
        // eligibility helper is fetched once here, and the view model stores that instance in two
        // fields.
        return new ChangeDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.repositoryProvider.get(), this.providerDetailsMapperProvider.get(), this.changeDoctorEligibilityHelperProvider.get());
    }
}
