/*
 * Provider that creates a new MenuManager on every get call. It keeps the four providers rather
 * than instances, so the application, source, mapper and dynamic item store are looked up only
 * when get runs.
 */
package app.menu4;

import android.app.Application;

import drawer.deeplink.DynamicItemsStore;

import javax.inject.Provider;

public final class MenuManagerFactory implements Provider<MenuManager> {

    public final Provider<Application> applicationProvider;
    public final Provider<MenuSource> sourceProvider;
    public final Provider<MenuTreeMapper> mapperProvider;
    public final Provider<DynamicItemsStore> selectionProvider;

    public MenuManagerFactory(
            Provider<Application> applicationProvider,
            Provider<MenuSource> sourceProvider,
            Provider<MenuTreeMapper> mapperProvider,
            Provider<DynamicItemsStore> selectionProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.selectionProvider = selectionProvider;
    }

    @Override
    public MenuManager get() {
        // Arguments follow the MenuManager constructor order: application, source, mapper, then
        // the dynamic item store.
        return new MenuManager(
                applicationProvider.get(),
                sourceProvider.get(),
                mapperProvider.get(),
                selectionProvider.get()
        );
    }
}
