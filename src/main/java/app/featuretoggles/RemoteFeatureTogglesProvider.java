/*
 * Creates a new RemoteFeatureToggles on every get(), so each call reads the remote config values
 * present at that moment.
 */
package app.featuretoggles;

import javax.inject.Provider;

public final class RemoteFeatureTogglesProvider implements Provider {
    public static final RemoteFeatureTogglesProvider FACTORY = new RemoteFeatureTogglesProvider();

    @Override
    public final Object get() {
        return new RemoteFeatureToggles();
    }
}
