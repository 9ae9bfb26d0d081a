/*
 * Supplies NavigationManager instances through a javax.inject Provider. It holds one typed
 * provider per constructor argument and, on each get, pulls a value from every provider and builds
 * a new manager. The binding is by position: each provider's type matches the constructor
 * parameter at the same place, so the two lists must stay in the same order.
 */
package app.navigation3;

import app.auth.AuthService;
import app.dialog.MessageDialogFactory;
import app.juniper.JuniperSessionStore;
import app.juniper.JuniperSsoManager;
import app.logout.LogoutManager;
import app.provider.ItemSourceHolder;
import ui.errordialog.ErrorDialogCompanion;
import ui.errordialog.MenuRouter;
import javax.inject.Provider;

public final class NavigationManagerFactory implements Provider {
    public final Provider<JuniperSsoManager> navigationManagerProvider;
    public final Provider<JuniperSessionStore> customerProvider;
    public final Provider<ItemSourceHolder> bubblesProvider;
    public final Provider<LogoutManager> storeProvider;
    public final Provider<FamilyPickerHelper> loginProvider;
    public final Provider<AuthService> loginServiceProvider;
    public final Provider<MenuRouter> timelineProvider;
    public final Provider<ErrorDialogCompanion> timelineBrowserProvider;
    public final Provider<MessageDialogFactory> analyticsProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public NavigationManagerFactory(Provider<JuniperSsoManager> navigationManagerProvider,
                                    Provider<JuniperSessionStore> customerProvider,
                                    Provider<ItemSourceHolder> bubblesProvider,
                                    Provider<LogoutManager> storeProvider,
                                    Provider<FamilyPickerHelper> loginProvider,
                                    Provider<AuthService> loginServiceProvider,
                                    Provider<MenuRouter> timelineProvider,
                                    Provider<ErrorDialogCompanion> timelineBrowserProvider,
                                    Provider<MessageDialogFactory> analyticsProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.customerProvider = customerProvider;
        this.bubblesProvider = bubblesProvider;
        this.storeProvider = storeProvider;
        this.loginProvider = loginProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.timelineProvider = timelineProvider;
        this.timelineBrowserProvider = timelineBrowserProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        return new NavigationManager(navigationManagerProvider.get(),
            customerProvider.get(),
            bubblesProvider.get(),
            storeProvider.get(),
            loginProvider.get(),
            loginServiceProvider.get(),
            timelineProvider.get(),
            timelineBrowserProvider.get(),
            analyticsProvider.get());

    }
}
