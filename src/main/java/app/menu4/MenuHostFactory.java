/*
 * Provider that creates a new MenuHost on every get call, wrapping whatever MenuManager its
 * manager provider returns at that moment.
 */
package app.menu4;

import javax.inject.Provider;

public final class MenuHostFactory implements Provider<MenuHost> {

    public final Provider<MenuManager> managerProvider;

    public MenuHostFactory(Provider<MenuManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public MenuHost get() {
        return new MenuHost(managerProvider.get());
    }
}
