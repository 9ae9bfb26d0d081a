package app.navigation3;

import androidx.annotation.NonNull;

import app.deeplink.IconResourceMapper;

/**
 * Builds a new DeepLinkNavigationHandler on every get(). Each dependency is pulled from its
 * provider at that moment, not when this provider is constructed.
 */
public final class DeepLinkNavigationHandlerProvider implements qf0.a_2<DeepLinkNavigationHandler> {

    public final qf0.a_2<NavigationManager> navigationManagerProvider;
    public final qf0.a_2<IconResourceMapper> deepLinkParamsHelperProvider;

    public DeepLinkNavigationHandlerProvider(
            qf0.a_2<NavigationManager> navigationManagerProvider,
            qf0.a_2<IconResourceMapper> deepLinkParamsHelperProvider
    ) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.deepLinkParamsHelperProvider = deepLinkParamsHelperProvider;
    }

    @NonNull
    @Override
    public final DeepLinkNavigationHandler get() {
        return new DeepLinkNavigationHandler(
                navigationManagerProvider.get(),
                deepLinkParamsHelperProvider.get()
        );
    }
}
