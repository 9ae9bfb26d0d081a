package app.search.state;

import app.common2.ResourceHelper;

import app.juniper.JuniperSessionStore;

import errordialog.ErrorManager;
import app.errormapping.ErrorMapper;
import app.doctorsearch.DoctorSearchRepository;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import doctor.mapping.DoctorDetailsMapper;
import doctor.mapping.DoctorMapper;
import app.concealment.ConcealmentValidator;

/**
 * Builds a new SearchDoctorViewModel on every get call from the ten providers it holds. Nothing is
 * cached between calls, so each caller gets its own view model.
 */
public final class SearchDoctorViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<ConcealmentValidator> concealmentHelperProvider;

    public final qf0.a_2<DoctorMapper> doctorHistoryMapperProvider;

    public final qf0.a_2<DoctorDetailsMapper> doctorMapperProvider;

    public final qf0.a_2<ErrorManager> errorManagerProvider;

    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public final qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider;

    public final qf0.a_2<JuniperSessionStore> juniperSessionHolderProvider;

    public final qf0.a_2<DoctorSearchRepository> repositoryProvider;

    public final qf0.a_2<ResourceHelper> resourceProviderProvider;

    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;

    /**
     * Providers are stored as given with no null checks. A null provider fails only when get runs,
     * not when the factory is built.
     */
    public SearchDoctorViewModelFactory(qf0.a_2<ErrorManager> errorManagerProvider, qf0.a_2<ErrorMapper> errorMapperProvider, qf0.a_2<ResourceHelper> resourceProviderProvider, qf0.a_2<JuniperSessionStore> juniperSessionHolderProvider, qf0.a_2<DoctorSearchRepository> repositoryProvider, qf0.a_2<FamilyMembersRepository> userRepositoryProvider, qf0.a_2<FamilyMembersColorsProvider> familyMembersColorsProvider, qf0.a_2<DoctorDetailsMapper> doctorMapperProvider, qf0.a_2<DoctorMapper> doctorHistoryMapperProvider, qf0.a_2<ConcealmentValidator> concealmentHelperProvider) {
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
        // Each call asks every provider for a value in constructor order. Whether the view models
        // share dependencies depends on what those providers return. No provider is read before
        // the first get call.
        return new SearchDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.resourceProviderProvider.get(), this.juniperSessionHolderProvider.get(), this.repositoryProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProvider.get(), this.doctorMapperProvider.get(), this.doctorHistoryMapperProvider.get(), this.concealmentHelperProvider.get());
    }
}
