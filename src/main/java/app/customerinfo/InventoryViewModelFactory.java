/*
 * Provider that creates an InventoryViewModel from four injected providers. Every get() call pulls
 * each dependency once and constructs a new view model, so no instance is shared between calls.
 */
package app.customerinfo;

import inventorycheck.CheckInventoryRepository;
import familymembers2.GetAuthenticatedUser;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class InventoryViewModelFactory implements Provider {
    public final Provider<CheckInventoryRepository> checkInventoryRepositoryProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public InventoryViewModelFactory(Provider<CheckInventoryRepository> provider, Provider<GetAuthenticatedUser> provider2, Provider<ErrorManager> provider3, Provider<ErrorMapper> provider4) {
        this.checkInventoryRepositoryProvider = provider;
        this.getAuthenticatedUserProvider = provider2;
        this.errorManagerProvider = provider3;
        this.errorMapperProvider = provider4;
    }

    @Override
    public final Object get() {
        // Arguments follow the view model's constructor order: inventory repository, authenticated
        // user lookup, error manager, error mapper.
        return new InventoryViewModel(this.checkInventoryRepositoryProvider.get(), this.getAuthenticatedUserProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
