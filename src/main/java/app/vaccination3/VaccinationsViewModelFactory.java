/*
 * Supplies a new VaccinationsViewModel on each get call. It asks each of its four providers for a
 * dependency at that moment and passes them to the constructor in order: repository, group mapper,
 * error manager, error mapper. Implementing the raw Provider type makes get return Object.
 */
package app.vaccination3;

import app.vaccines.VaccinationsRepository;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;

public final class VaccinationsViewModelFactory implements Provider {
    public final Provider<VaccinationsRepository> repositoryProvider;
    public final Provider<MemberVaccinationsGroupMapper> groupMapperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public VaccinationsViewModelFactory(Provider<VaccinationsRepository> repositoryProvider2, Provider<MemberVaccinationsGroupMapper> groupMapperProvider2, Provider<ErrorManager> errorManagerProvider2, Provider<ErrorMapper> errorMapperProvider2) {
        this.repositoryProvider = repositoryProvider2;
        this.groupMapperProvider = groupMapperProvider2;
        this.errorManagerProvider = errorManagerProvider2;
        this.errorMapperProvider = errorMapperProvider2;
    }

    @Override
    public final Object get() {
        // Whether repeated calls share dependencies depends on what each provider returns.
        return new VaccinationsViewModel(this.repositoryProvider.get(), this.groupMapperProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
