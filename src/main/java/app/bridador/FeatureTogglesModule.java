package app.bridador;

/**
 * The module FeatureTogglesFactory is built with. It holds no state; the factory only keeps it.
 */
public final class FeatureTogglesModule {
}
