/*
 * A javax.inject Provider that builds a new ReferralViewModel on every get, pulling each
 * dependency from its own Provider at that moment. The seven providers are stored as given and
 * passed to the constructor in the same order. A null from any of them therefore fails the view
 * model's null checks rather than anything here.
 */
package melrotix;

import app.coordinator.CoordinatorHolder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.JuniperSessionStore;

import app.obligations.ObligationsDataSource;

import javax.inject.Provider;

import app.selection.LabelStrings;
import app.selection.PairLabelFormatter;

public final class ReferralViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<CoordinatorHolder> coordinatorProviderProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<ObligationsDataSource> repositoryProvider;
    public final Provider<LabelStrings> referralsHelperProvider;
    public final Provider<PairLabelFormatter> treatmentCodesHelperProvider;

    /**
     * The arguments map in order to error manager, error mapper, coordinator holder, session
     * store, data source, label strings and pair formatter. No null check is made on them here.
     */
    public ReferralViewModelFactory(
            Provider<ErrorManager> provider,
            Provider<ErrorMapper> provider2,
            Provider<CoordinatorHolder> provider3,
            Provider<JuniperSessionStore> provider4,
            Provider<ObligationsDataSource> provider5,
            Provider<LabelStrings> provider6,
            Provider<PairLabelFormatter> provider7) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.coordinatorProviderProvider = provider3;
        this.sessionHolderProvider = provider4;
        this.repositoryProvider = provider5;
        this.referralsHelperProvider = provider6;
        this.treatmentCodesHelperProvider = provider7;
    }

    /**
     * Declared to return Object because Provider is implemented raw. Nothing is cached, so each
     * call gives a separate view model with its own LiveData and disposables.
     */
    @Override
    public final Object get() {
        return new ReferralViewModel(
                this.errorManagerProvider.get(),
                this.errorMapperProvider.get(),
                this.coordinatorProviderProvider.get(),
                this.sessionHolderProvider.get(),
                this.repositoryProvider.get(),
                this.referralsHelperProvider.get(),
                this.treatmentCodesHelperProvider.get());
    }
}
