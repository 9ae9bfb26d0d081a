/*
 * Injection provider that builds a fresh Displayer on each get(), handing it whatever
 * FeatureToggleChecker the wrapped provider returns at that moment.
 */
package app.home.ui;

import app.featuretoggles.FeatureToggleChecker;

import javax.inject.Provider;

public final class DisplayerProvider implements Provider {
    public final Provider<FeatureToggleChecker> dataProvider;

    public DisplayerProvider(Provider<FeatureToggleChecker> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        return new Displayer(this.dataProvider.get());
    }
}
