/*
 * Dependency-injection provider that builds a new VaccinationsPerGroupViewModel on each get call.
 * It holds one Provider per constructor argument and asks each for its value only when get runs,
 * in constructor order. Each view model therefore receives what those providers supply at that
 * moment, not objects captured when the factory was built.
 */
package vaccination.viewmodel;

import app.vaccines.VaccinationsRepository;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;

import vaccination.mapper.EntityMapper;

public final class VaccinationsPerGroupViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<VaccinationsRepository> vaccinationRepositoryProvider;
    public final Provider<EntityMapper> entityMapperProvider;

    public VaccinationsPerGroupViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<VaccinationsRepository> vaccinationRepositoryProvider, Provider<EntityMapper> entityMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.vaccinationRepositoryProvider = vaccinationRepositoryProvider;
        this.entityMapperProvider = entityMapperProvider;
    }

    @Override
    public final Object get() {
        // If any provider returns null, the view model constructor throws, since it null-checks
        // all four arguments.
        ErrorManager errorManager = this.errorManagerProvider.get();

        ErrorMapper errorMapper = this.errorMapperProvider.get();

        VaccinationsRepository vaccinationRepository = this.vaccinationRepositoryProvider.get();

        EntityMapper entityMapper = this.entityMapperProvider.get();

        return new VaccinationsPerGroupViewModel(errorManager, errorMapper, vaccinationRepository, entityMapper);
    }
}
