/*
 * Injection provider that builds a new DeepLinkRouter on each get call. It pulls the session
 * store, log helper, navigation handler and params from their providers at that moment. It passes
 * them in that order, which differs from the field order below.
 */
package app.deeplink;

import app.juniper.JuniperSessionStore;
import app.navigation3.DeepLinkNavigationHandler;
import app.deeplinklog.DeepLinksLogHelper;
import javax.inject.Provider;

public final class DeepLinkProvider implements Provider {
    public final Provider<DeepLinkNavigationHandler> iconProvider;
    public final Provider<DeepLinkParams> paramsProvider;
    public final Provider<JuniperSessionStore> sessionProvider;
    public final Provider<DeepLinksLogHelper> trackerProvider;

    public DeepLinkProvider(Provider<JuniperSessionStore> sessionProvider, Provider<DeepLinksLogHelper> trackerProvider, Provider<DeepLinkNavigationHandler> iconProvider, Provider<DeepLinkParams> paramsProvider) {
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
        this.iconProvider = iconProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public final Object get() {
        return new DeepLinkRouter(this.sessionProvider.get(), this.trackerProvider.get(), this.iconProvider.get(), this.paramsProvider.get());
    }
}
