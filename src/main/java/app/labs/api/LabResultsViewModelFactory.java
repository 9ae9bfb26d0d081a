/*
 * Builds a new lab results view model on each get call. It pulls one instance from each of five
 * injected providers, in the order the constructor expects: repository, colors provider, tracking
 * handler, error manager and error mapper. The providers are stored when the factory is built and
 * are only called inside get.
 */
package app.labs.api;

import landevex.LandeVexHandler;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

public final class LabResultsViewModelFactory implements Provider<LabResultsViewModel> {
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> membersColorsProvider;
    public final Provider<LandeVexHandler> landeVexHandlerProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public LabResultsViewModelFactory(Provider<FamilyMembersRepository> provider, Provider<FamilyMembersColorsProvider> provider2, Provider<LandeVexHandler> provider3, Provider<ErrorManager> provider4, Provider<ErrorMapper> provider5) {
        this.userRepositoryProvider = provider;
        this.membersColorsProvider = provider2;
        this.landeVexHandlerProvider = provider3;
        this.errorManagerProvider = provider4;
        this.errorMapperProvider = provider5;
    }

    @Override
    public LabResultsViewModel get() {
        // Every call asks each provider again, so whether dependencies are shared depends on how
        // those providers are scoped.
        return new LabResultsViewModel(this.userRepositoryProvider.get(), this.membersColorsProvider.get(), this.landeVexHandlerProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
