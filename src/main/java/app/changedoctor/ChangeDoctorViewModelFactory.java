package app.changedoctor;

import app.appointments2.AppointmentMessageBuilder;
import app.changedoctor.repository.ChangeDoctorRepository;
import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.provider.mapping.ProviderMapper;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;

/**
 * Builds a new ChangeDoctorViewModel on every get(), pulling each dependency from its provider at
 * that moment rather than keeping one instance.
 */
public final class ChangeDoctorViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<AppointmentMessageBuilder> changeDoctorEligibilityHelperProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;
    /**
     * Holds a provider of the colours provider, not the colours provider itself.
     */
    public final qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final qf0.a_2<ProviderMapper> providerDetailsMapperProvider;
    public final qf0.a_2<ResourceHelper> resourceProviderProvider;
    public final qf0.a_2<ChangeDoctorRepository> repositoryProvider;
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    /**
     * Providers arrive in the same order as the ChangeDoctorViewModel constructor parameters, and
     * get() passes them through in that order.
     */
    public ChangeDoctorViewModelFactory(qf0.a_2<ErrorManager> provider, qf0.a_2<ErrorMapper> provider2, qf0.a_2<ResourceHelper> provider3, qf0.a_2<FamilyMembersRepository> provider4, qf0.a_2<FamilyMembersColorsProvider> provider5, qf0.a_2<ChangeDoctorRepository> provider6, qf0.a_2<ProviderMapper> provider7, qf0.a_2<AppointmentMessageBuilder> provider8) {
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
        return new ChangeDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.repositoryProvider.get(), this.providerDetailsMapperProvider.get(), this.changeDoctorEligibilityHelperProvider.get());
    }
}
