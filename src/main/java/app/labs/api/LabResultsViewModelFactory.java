package app.labs.api;

import landevex.LandeVexHandler;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;

/**
 * Builds a new LabResultsViewModel on every get(), pulling each dependency from its provider at
 * that moment.
 */
public final class LabResultsViewModelFactory implements qf0.a_2<LabResultsViewModel> {
    public final qf0.a_2<FamilyMembersRepository> userRepositoryProvider;
    public final qf0.a_2<FamilyMembersColorsProvider> membersColorsProvider;
    public final qf0.a_2<LandeVexHandler> landeVexHandlerProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public LabResultsViewModelFactory(qf0.a_2<FamilyMembersRepository> provider, qf0.a_2<FamilyMembersColorsProvider> provider2, qf0.a_2<LandeVexHandler> provider3, qf0.a_2<ErrorManager> provider4, qf0.a_2<ErrorMapper> provider5) {
        this.userRepositoryProvider = provider;
        this.membersColorsProvider = provider2;
        this.landeVexHandlerProvider = provider3;
        this.errorManagerProvider = provider4;
        this.errorMapperProvider = provider5;
    }

    @Override
    public LabResultsViewModel get() {
        // Provider order must match the constructor: repository, colors, logging, error manager,
        // error mapper.
        return new LabResultsViewModel(this.userRepositoryProvider.get(), this.membersColorsProvider.get(), this.landeVexHandlerProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
