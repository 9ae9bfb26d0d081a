/*
 * Provider that creates a new MenuViewModel on each get call. It pulls each of the four
 * dependencies from its own Provider at that moment rather than at construction. Every view model
 * therefore receives whatever instances those providers hand out at that time.
 */
package app.menu5;

import app.common2.ResourceHelper;
import drawer.deeplink.DynamicItemsStore;
import errordialog.ErrorManager;
import javax.inject.Provider;
import errormapping.ErrorMapper;
public final class MenuViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<DynamicItemsStore> dynamicDataProvider;
    public final Provider<ResourceHelper> resourceProvider;

    public MenuViewModelFactory(Provider<ErrorManager> errorManager,
                                Provider<ErrorMapper> errorMapper,
                                Provider<DynamicItemsStore> dynamicDataProvider,
                                Provider<ResourceHelper> resourceProvider) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.dynamicDataProvider = dynamicDataProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the MenuViewModel constructor: error manager, error mapper,
        // dynamic items store, resource helper.
        return new MenuViewModel(errorManager.get(),
                errorMapper.get(), dynamicDataProvider.get(), resourceProvider.get());
    }
}
