/*
 * Provider that creates a new MenuBuilder on every get call. It takes a MenuManager and a
 * JuniperSessionStore from its own providers at that moment, so each builder receives whatever
 * instances those providers return then.
 */
package app.menu4;

import javax.inject.Provider;

import app.juniper.JuniperSessionStore;

public final class MenuBuilderFactory implements Provider<MenuBuilder> {

    public final Provider<MenuManager> managerProvider;
    public final Provider<JuniperSessionStore> userSessionProvider;

    public MenuBuilderFactory(
            Provider<MenuManager> managerProvider,
            Provider<JuniperSessionStore> userSessionProvider
    ) {
        this.managerProvider = managerProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public MenuBuilder get() {
        return new MenuBuilder(
                managerProvider.get(),
                userSessionProvider.get()
        );
    }
}
