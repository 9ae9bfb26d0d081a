package app.home.ui;

import app.featuretoggles.FeatureToggleChecker;

/** Keeps the feature-toggle checker that DisplayerProvider was given. */
public final class Displayer {
    public final FeatureToggleChecker featureToggleChecker;

    public Displayer(FeatureToggleChecker featureToggleChecker) {
        this.featureToggleChecker = featureToggleChecker;
    }
}
