/*
 * Answers whether a given FeatureToggle is on. CompositeFeatureToggles implements it.
 */
package app.featuretoggles;

public interface FeatureToggleChecker {
    boolean isEnabled(FeatureToggle toggle);
}
