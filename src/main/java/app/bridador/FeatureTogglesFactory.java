/*
 * Produces the app's feature toggle checker. It takes a composite from one provider and a
 * remote-config source from another, then registers the remote source in the composite before
 * returning it.
 */
package app.bridador;

import app.featuretoggles.CompositeFeatureToggles;
import app.featuretoggles.RemoteFeatureToggles;
import javax.inject.Provider;

public final class FeatureTogglesFactory implements Provider {
    public final FeatureTogglesModule module;
    public final Provider<CompositeFeatureToggles> defaultTogglesProvider;
    public final Provider<RemoteFeatureToggles> firebaseTogglesProvider;

    public FeatureTogglesFactory(FeatureTogglesModule module,
                                 Provider<CompositeFeatureToggles> defaultTogglesProvider,
                                 Provider<RemoteFeatureToggles> firebaseTogglesProvider) {
        this.module = module;
        this.defaultTogglesProvider = defaultTogglesProvider;
        this.firebaseTogglesProvider = firebaseTogglesProvider;
    }

    @Override
    public final Object get() {
        CompositeFeatureToggles defaultStaticToggles = defaultTogglesProvider.get();
        RemoteFeatureToggles remoteFeatureToggles = firebaseTogglesProvider.get();

        // Without this add, a fresh composite has no sources, and isEnabled would answer every
        // toggle with its defaultValue.
        defaultStaticToggles.toggles.add(remoteFeatureToggles);
        return defaultStaticToggles;
    }
}
