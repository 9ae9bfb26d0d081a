package app.featuretoggles;

/**
 * Every get() returns a new, empty composite; sources are added after creation.
 */
public final class CompositeFeatureTogglesProvider implements qf0.a_2 {
    public static final CompositeFeatureTogglesProvider FACTORY = new CompositeFeatureTogglesProvider();

    @Override
    public final Object get() {
        return new CompositeFeatureToggles();
    }
}
