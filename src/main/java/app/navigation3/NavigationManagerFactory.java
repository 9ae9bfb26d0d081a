package app.navigation3;

import app.auth.AuthService;
import app.dialog.MessageDialogFactory;
import app.juniper.JuniperSessionStore;
import app.juniper.JuniperSsoManager;
import app.logout.LogoutManager;
import app.provider.ItemSourceHolder;
import ui.errordialog.ErrorDialogCompanion;
import ui.errordialog.MenuRouter;

/**
 * Each get() builds a new NavigationManager and pulls every dependency from its provider at that
 * moment. Field names do not match what each provider supplies; the type argument does.
 */
public final class NavigationManagerFactory implements qf0.a_2 {
    public final qf0.a_2<JuniperSsoManager> navigationManagerProvider;
    public final qf0.a_2<JuniperSessionStore> customerProvider;
    public final qf0.a_2<ItemSourceHolder> bubblesProvider;
    public final qf0.a_2<LogoutManager> storeProvider;
    public final qf0.a_2<FamilyPickerHelper> loginProvider;
    public final qf0.a_2<AuthService> loginServiceProvider;
    public final qf0.a_2<MenuRouter> timelineProvider;
    public final qf0.a_2<ErrorDialogCompanion> timelineBrowserProvider;
    public final qf0.a_2<MessageDialogFactory> analyticsProvider;

    public NavigationManagerFactory(qf0.a_2<JuniperSsoManager> navigationManagerProvider,
                                    qf0.a_2<JuniperSessionStore> customerProvider,
                                    qf0.a_2<ItemSourceHolder> bubblesProvider,
                                    qf0.a_2<LogoutManager> storeProvider,
                                    qf0.a_2<FamilyPickerHelper> loginProvider,
                                    qf0.a_2<AuthService> loginServiceProvider,
                                    qf0.a_2<MenuRouter> timelineProvider,
                                    qf0.a_2<ErrorDialogCompanion> timelineBrowserProvider,
                                    qf0.a_2<MessageDialogFactory> analyticsProvider) {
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
        // Arguments follow the constructor's parameter order: SSO manager, session store, item
        // source holder, logout manager, family picker helper, auth service, menu router, error
        // dialog companion, dialog factory.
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
