/*
 * Provider that builds a new SplashViewModel on each get, pulling every dependency from its own
 * Provider at that moment. No instance is cached here, so whether two view models share a
 * dependency depends on how each injected Provider is scoped. The eleven providers are held in
 * fields in the order of the constructor's parameters.
 */
package app.startup;

import android.content.SharedPreferences;

import app.bubbles3.BubblesDataHolder;
import app.bubbles4.BubblesListBuilder;
import app.callbacks2.CallbackHolder;
import app.common2.StringHolder;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkRouter;
import app.preferences.AppPreferences;

import config.ConfigStore;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Provider {

    public final Provider<CallbackHolder> appProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<StringHolder> routerProvider;
    public final Provider<ErrorManager> dispatcherProvider;
    public final Provider<ErrorMapper> uiProvider;
    public final Provider<DeepLinkRouter> stateHandlerProvider;
    public final Provider<DeepLinkHandler> linkResolverProvider;
    public final Provider<ConfigStore> configProvider;
    public final Provider<BubblesDataHolder> bubblesProvider;
    public final Provider<AppPreferences> whatsNewPrefsProvider;
    public final Provider<BubblesListBuilder> analyticsProvider;

    /**
     * Arguments are stored unchanged, and none is called until get, so a failing provider only
     * fails when a view model is requested.
     */
    public SplashViewModelFactory(Provider<CallbackHolder> appProvider, Provider<SharedPreferences> preferencesProvider,
                                  Provider<StringHolder> routerProvider, Provider<ErrorManager> dispatcherProvider,
                                  Provider<ErrorMapper> uiProvider, Provider<DeepLinkRouter> stateHandlerProvider,
                                  Provider<DeepLinkHandler> linkResolverProvider, Provider<ConfigStore> configProvider,
                                  Provider<BubblesDataHolder> bubblesProvider, Provider<AppPreferences> whatsNewPrefsProvider,
                                  final Provider<BubblesListBuilder> analyticsProvider) {
        this.appProvider = appProvider;
        this.preferencesProvider = preferencesProvider;
        this.routerProvider = routerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.uiProvider = uiProvider;
        this.stateHandlerProvider = stateHandlerProvider;
        this.linkResolverProvider = linkResolverProvider;
        this.configProvider = configProvider;
        this.bubblesProvider = bubblesProvider;
        this.whatsNewPrefsProvider = whatsNewPrefsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call returns a fresh instance typed as Object, because the raw Provider interface is
     * implemented.
     */
    @Override
    public final Object get() {
        // Argument order must match SplashViewModel's constructor. The error manager and mapper go
        // to the StatusViewModel super call, and analyticsProvider's value comes last.
        return new SplashViewModel(
                appProvider.get(), preferencesProvider.get(),
                routerProvider.get(), dispatcherProvider.get(), uiProvider.get(),
                stateHandlerProvider.get(), linkResolverProvider.get(),
                configProvider.get(), bubblesProvider.get(), whatsNewPrefsProvider.get(),
                analyticsProvider.get());
    }
}
