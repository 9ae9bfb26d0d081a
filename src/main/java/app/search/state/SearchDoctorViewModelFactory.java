/*
 * Builds SearchDoctorViewModel instances for javax.inject. It holds one Provider per constructor
 * dependency. Each get call asks every provider for a value and passes the ten values to a new
 * view model, so each call returns a fresh instance. Whether the dependencies themselves are
 * shared depends on what each provider returns.
 */
package app.search.state;

import app.common2.ResourceHelper;

import app.juniper.JuniperSessionStore;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import doctors.DoctorRepository;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import doctor.mapping.DoctorDetailsMapper;
import doctor.mapping.DoctorMapper;
import app.concealment.ConcealmentValidator;
import javax.inject.Provider;

public final class SearchDoctorViewModelFactory implements Provider {

    public final Provider<ConcealmentValidator> concealmentHelperProvider;

    public final Provider<DoctorMapper> doctorHistoryMapperProvider;

    public final Provider<DoctorDetailsMapper> doctorMapperProvider;

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;

    public final Provider<JuniperSessionStore> juniperSessionHolderProvider;

    public final Provider<DoctorRepository> repositoryProvider;

    public final Provider<ResourceHelper> resourceProviderProvider;

    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    /**
     * Providers are stored without null checks, so a null provider fails only when get is called.
     */
    public SearchDoctorViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<JuniperSessionStore> juniperSessionHolderProvider, Provider<DoctorRepository> repositoryProvider, Provider<FamilyMembersRepository> userRepositoryProvider, Provider<FamilyMembersColorsProvider> familyMembersColorsProvider, Provider<DoctorDetailsMapper> doctorMapperProvider, Provider<DoctorMapper> doctorHistoryMapperProvider, Provider<ConcealmentValidator> concealmentHelperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.juniperSessionHolderProvider = juniperSessionHolderProvider;
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.doctorMapperProvider = doctorMapperProvider;
        this.doctorHistoryMapperProvider = doctorHistoryMapperProvider;
        this.concealmentHelperProvider = concealmentHelperProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the view model constructor: error manager, error mapper,
        // resources, session store, repository, family repository, colours, detail mapper, history
        // mapper and concealment validator.
        return new SearchDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.juniperSessionHolderProvider.get(), this.repositoryProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.doctorMapperProvider.get(), this.doctorHistoryMapperProvider.get(), this.concealmentHelperProvider.get());
    }
}
