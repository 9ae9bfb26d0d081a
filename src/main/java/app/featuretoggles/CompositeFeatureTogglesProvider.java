/*
 * Supplies a new, empty CompositeFeatureToggles on every get(). The shared FACTORY instance holds
 * no state.
 */
package app.featuretoggles;

import javax.inject.Provider;

public final class CompositeFeatureTogglesProvider implements Provider {
    public static final CompositeFeatureTogglesProvider FACTORY = new CompositeFeatureTogglesProvider();

    @Override
    public final Object get() {
        return new CompositeFeatureToggles();
    }
}
