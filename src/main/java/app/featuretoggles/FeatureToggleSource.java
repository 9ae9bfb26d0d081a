/*
 * One origin of toggle values. Among several sources, getPriority decides which one wins.
 */
package app.featuretoggles;

public interface FeatureToggleSource {
    Boolean getToggleValue(FeatureToggle toggle);

    boolean hasToggle(FeatureToggle toggle);

    int getPriority();
}
