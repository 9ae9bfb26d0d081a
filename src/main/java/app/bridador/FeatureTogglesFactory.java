package app.bridador;

import app.featuretoggles.CompositeFeatureToggles;
import app.featuretoggles.RemoteFeatureToggles;

/**
 * Combines the default composite with the remote source, so remote values can override the
 * defaults.
 */
public final class FeatureTogglesFactory implements qf0.a_2 {
    public final FeatureTogglesModule module;
    public final qf0.a_2<CompositeFeatureToggles> defaultTogglesProvider;
    public final qf0.a_2<RemoteFeatureToggles> firebaseTogglesProvider;

    public FeatureTogglesFactory(FeatureTogglesModule module,
                                 qf0.a_2<CompositeFeatureToggles> defaultTogglesProvider,
                                 qf0.a_2<RemoteFeatureToggles> firebaseTogglesProvider) {
        this.module = module;
        this.defaultTogglesProvider = defaultTogglesProvider;
        this.firebaseTogglesProvider = firebaseTogglesProvider;
    }

    @Override
    public final Object get() {
        CompositeFeatureToggles defaultStaticToggles = defaultTogglesProvider.get();
        RemoteFeatureToggles remoteFeatureToggles = firebaseTogglesProvider.get();

        // This changes the composite that was passed in. If the default provider hands out a
        // shared instance, each get() adds one more remote source to it. Only the remote source is
        // added here.
        defaultStaticToggles.toggles.add(remoteFeatureToggles);
        return defaultStaticToggles;
    }
}
