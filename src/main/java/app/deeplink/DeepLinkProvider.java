package app.deeplink;

import app.juniper.JuniperSessionStore;
import app.navigation3.DeepLinkNavigationHandler;
import app.tracking.DeepLinkTracker;

public final class DeepLinkProvider implements qf0.a_2 {
    /**
     * Supplies a DeepLinkNavigationHandler, not an icon mapper; it becomes DeepLinkRouter's third
     * argument.
     */
    public final qf0.a_2<DeepLinkNavigationHandler> iconProvider;
    public final qf0.a_2<DeepLinkParams> paramsProvider;
    public final qf0.a_2<JuniperSessionStore> sessionProvider;
    public final qf0.a_2<DeepLinkTracker> trackerProvider;

    public DeepLinkProvider(qf0.a_2<JuniperSessionStore> sessionProvider, qf0.a_2<DeepLinkTracker> trackerProvider, qf0.a_2<DeepLinkNavigationHandler> iconProvider, qf0.a_2<DeepLinkParams> paramsProvider) {
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
        this.iconProvider = iconProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public final Object get() {
        // Pulls a value from each provider on every call. The argument order is session, tracker,
        // handler, params.
        return new DeepLinkRouter(this.sessionProvider.get(), this.trackerProvider.get(), this.iconProvider.get(), this.paramsProvider.get());
    }
}
