/*
 * Provider that builds a CustomerInfoViewModel from four injected providers. Each get() asks every
 * provider for its dependency once and returns a new view model, so callers get a fresh instance
 * per call.
 */
package app.customerinfo;

import app.family.FamilyMembersRepository;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

public final class CustomerInfoViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public CustomerInfoViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<FamilyMembersRepository> provider3, Provider<FamilyMembersColorsProvider> provider4) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.familyMembersColorsProviderProvider = provider4;
    }

    @Override
    public final Object get() {
        // Dependencies are passed in the view model's constructor order: error manager, error
        // mapper, repository, colours provider.
        return new CustomerInfoViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProviderProvider.get());
    }
}
