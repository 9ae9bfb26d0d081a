package melrotix;

import app.coordinator.CoordinatorHolder;

import errordialog.ErrorManager;

import errors.ErrorMapper;

import app.juniper.JuniperSessionStore;

import app.obligations.ObligationsDataSource;

import qf0.a_2;

import app.selection.LabelStrings;
import app.selection.PairLabelFormatter;

/**
 * Each get() builds a new ReferralViewModel, pulling a fresh value from every provider at that
 * moment; the factory keeps providers, not instances.
 */
public final class ReferralViewModelFactory implements a_2 {

    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public final a_2<CoordinatorHolder> coordinatorProviderProvider;
    public final a_2<JuniperSessionStore> sessionHolderProvider;
    public final a_2<ObligationsDataSource> repositoryProvider;
    public final a_2<LabelStrings> referralsHelperProvider;
    public final a_2<PairLabelFormatter> treatmentCodesHelperProvider;

    public ReferralViewModelFactory(
            a_2<ErrorManager> provider,
            a_2<ErrorMapper> provider2,
            a_2<CoordinatorHolder> provider3,
            a_2<JuniperSessionStore> provider4,
            a_2<ObligationsDataSource> provider5,
            a_2<LabelStrings> provider6,
            a_2<PairLabelFormatter> provider7) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.coordinatorProviderProvider = provider3;
        this.sessionHolderProvider = provider4;
        this.repositoryProvider = provider5;
        this.referralsHelperProvider = provider6;
        this.treatmentCodesHelperProvider = provider7;
    }

    @Override
    public final Object get() {
        // Argument order must match the constructor: error manager, error mapper, coordinator
        // holder, session store, repository, referrals helper, treatment codes helper. Session
        // strength is read during construction.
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
