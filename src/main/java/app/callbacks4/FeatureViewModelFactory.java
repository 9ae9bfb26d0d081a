package app.callbacks4;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.JuniperSessionStore;

/**
 * Every get() builds a fresh FeatureViewModel, reading each dependency from its provider at that
 * moment.
 */
public final class FeatureViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<FeatureToggleChecker> featureTogglesProvider;
    public final qf0.a_2<JuniperSessionStore> sessionHolderProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public FeatureViewModelFactory(final qf0.a_2<FeatureToggleChecker> featureTogglesProvider,
                                    final qf0.a_2<JuniperSessionStore> sessionHolderProvider,
                                    final qf0.a_2<ErrorManager> errorManagerProvider,
                                    final qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.featureTogglesProvider = featureTogglesProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments must follow the constructor order: feature toggles, session store, error
        // manager, error mapper.
        return new FeatureViewModel(this.featureTogglesProvider.get(),
                this.sessionHolderProvider.get(),
                this.errorManagerProvider.get(),
                this.errorMapperProvider.get());
    }
}
