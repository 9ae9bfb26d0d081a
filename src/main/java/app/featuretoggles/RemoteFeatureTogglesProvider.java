package app.featuretoggles;

/**
 * Each get() builds a new instance, which re-reads remote config.
 */
public final class RemoteFeatureTogglesProvider implements qf0.a_2 {
    public static final RemoteFeatureTogglesProvider FACTORY = new RemoteFeatureTogglesProvider();

    @Override
    public final Object get() {
        return new RemoteFeatureToggles();
    }
}
