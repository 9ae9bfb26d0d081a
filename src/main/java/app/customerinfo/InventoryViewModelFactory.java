package app.customerinfo;

import inventorycheck.CheckInventoryRepository;
import familymembers2.GetAuthenticatedUser;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import qf0.a_2;

/**
 * Every get() call builds a new InventoryViewModel, reading each provider at that moment.
 */
public final class InventoryViewModelFactory implements a_2 {
    public final a_2<CheckInventoryRepository> checkInventoryRepositoryProvider;
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public final a_2<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public InventoryViewModelFactory(a_2<CheckInventoryRepository> provider, a_2<GetAuthenticatedUser> provider2, a_2<ErrorManager> provider3, a_2<ErrorMapper> provider4) {
        this.checkInventoryRepositoryProvider = provider;
        this.getAuthenticatedUserProvider = provider2;
        this.errorManagerProvider = provider3;
        this.errorMapperProvider = provider4;
    }

    @Override
    public final Object get() {
        // The providers are passed in the order of the InventoryViewModel constructor: repository,
        // user lookup, error manager, error mapper.
        return new InventoryViewModel(this.checkInventoryRepositoryProvider.get(), this.getAuthenticatedUserProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
