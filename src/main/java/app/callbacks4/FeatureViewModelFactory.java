/*
 * Injection provider that builds a new FeatureViewModel on each get, taking its four constructor
 * arguments from four separate providers.
 */
package app.callbacks4;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.JuniperSessionStore;
import javax.inject.Provider;

public final class FeatureViewModelFactory implements Provider {

    public final Provider<FeatureToggleChecker> featureTogglesProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public FeatureViewModelFactory(final Provider<FeatureToggleChecker> featureTogglesProvider,
                                    final Provider<JuniperSessionStore> sessionHolderProvider,
                                    final Provider<ErrorManager> errorManagerProvider,
                                    final Provider<ErrorMapper> errorMapperProvider) {
        this.featureTogglesProvider = featureTogglesProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // The arguments must be passed in constructor order: toggles, session store, error
        // manager, error mapper. Each provider is queried on every call, and a null from any of
        // them makes the FeatureViewModel constructor throw. The raw Provider type makes this
        // return Object, so callers must cast.
        return new FeatureViewModel(this.featureTogglesProvider.get(),
                this.sessionHolderProvider.get(),
                this.errorManagerProvider.get(),
                this.errorMapperProvider.get());
    }
}
