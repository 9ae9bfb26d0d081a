/*
 * Builds a new DeepLinkNavigationHandler on every get call, taking the navigation manager and the
 * icon resource mapper from their own providers at that moment.
 */
package app.navigation3;

import androidx.annotation.NonNull;

import app.deeplink.IconResourceMapper;
import javax.inject.Provider;

public final class DeepLinkNavigationHandlerProvider implements Provider<DeepLinkNavigationHandler> {

    public final Provider<NavigationManager> navigationManagerProvider;
    public final Provider<IconResourceMapper> deepLinkParamsHelperProvider;

    public DeepLinkNavigationHandlerProvider(
            Provider<NavigationManager> navigationManagerProvider,
            Provider<IconResourceMapper> deepLinkParamsHelperProvider
    ) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.deepLinkParamsHelperProvider = deepLinkParamsHelperProvider;
    }

    @NonNull
    @Override
    public final DeepLinkNavigationHandler get() {
        // Nothing is cached here: repeated get calls yield distinct handlers, and whether they
        // share dependencies depends on the injected providers.
        return new DeepLinkNavigationHandler(
                navigationManagerProvider.get(),
                deepLinkParamsHelperProvider.get()
        );
    }
}
