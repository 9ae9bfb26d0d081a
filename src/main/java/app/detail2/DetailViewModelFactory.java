package app.detail2;

import app.menu4.MenuBuilder;
import app.menu4.MenuHost;
import app.common2.ResourceHelper;
import app.couchbase.CouchbaseManager;
import errordialog.ErrorManager;
import errors.ErrorMapper;
import app.juniper.JuniperSessionStore;
import eligibility.EligibilityChecker;
import app.home.ui.TrackingHelper;
import app.timeline2.ToggleState;
import app.logout.LogoutManager;
import ui.appbar.disclaimer.DisclaimerResources;
import app.subsidiary.SubsidiaryContract;
import familymembers2.GetAuthenticatedUser;

/**
 * Builds a new DetailViewModel on each get, pulling a fresh value from each of its fourteen
 * providers.
 */
public final class DetailViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<MenuHost> presenterProvider;
    public final qf0.a_2<MenuBuilder> accountProvider;
    public final qf0.a_2<ResourceHelper> resourcesProvider;
    public final qf0.a_2<CouchbaseManager> stateMachineProvider;
    public final qf0.a_2<ErrorManager> billingProvider;
    public final qf0.a_2<ErrorMapper> sessionProvider;
    public final qf0.a_2<JuniperSessionStore> configProvider;
    public final qf0.a_2<EligibilityChecker> eligibilityProvider;
    public final qf0.a_2<TrackingHelper> trackingProvider;
    public final qf0.a_2<ToggleState> flagsProvider;
    public final qf0.a_2<LogoutManager> dataSourceProvider;
    public final qf0.a_2<DisclaimerResources> textProvider;

    public final qf0.a_2<SubsidiaryContract> viewProvider;
    public final qf0.a_2<GetAuthenticatedUser> analyticsProvider;

    /**
     * Arguments are stored in the order they arrive, whatever their names. The first must supply
     * the MenuHost and the second the MenuBuilder, matching the field types.
     */
    public DetailViewModelFactory(qf0.a_2<MenuHost> accountRepository, qf0.a_2<MenuBuilder> menuProvider,
                                  qf0.a_2<ResourceHelper> stringProvider,
                                  qf0.a_2<CouchbaseManager> resultsHelper, qf0.a_2<ErrorManager> billing,
                                  qf0.a_2<ErrorMapper> session, qf0.a_2<JuniperSessionStore> config,
                                  qf0.a_2<EligibilityChecker> eligibilityProvider,
                                  qf0.a_2<TrackingHelper> trackingProvider,
                                  qf0.a_2<ToggleState> flagsProvider,
                                  qf0.a_2<LogoutManager> dataSourceProvider, qf0.a_2<DisclaimerResources> textProvider, qf0.a_2<SubsidiaryContract> viewProvider, qf0.a_2<GetAuthenticatedUser> analyticsProvider) {
        this.presenterProvider = accountRepository;
        this.accountProvider = menuProvider;
        this.resourcesProvider = stringProvider;
        this.stateMachineProvider = resultsHelper;
        this.billingProvider = billing;
        this.sessionProvider = session;
        this.configProvider = config;
        this.eligibilityProvider = eligibilityProvider;
        this.trackingProvider = trackingProvider;
        this.flagsProvider = flagsProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.textProvider = textProvider;
        this.viewProvider = viewProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Values are passed in the DetailViewModel constructor's order. The ErrorManager and
        // ErrorMapper go on to the base class, and the GetAuthenticatedUser is only null-checked
        // there. Reordering the providers or the constructor parameters must keep these types
        // aligned.
        return new DetailViewModel(this.presenterProvider.get(), this.accountProvider.get(),
                                   this.resourcesProvider.get(), this.stateMachineProvider.get(),
                                   this.billingProvider.get(), this.sessionProvider.get(),
                                   this.configProvider.get(), this.eligibilityProvider.get(),
                                   this.trackingProvider.get(), this.flagsProvider.get(),
                                   this.dataSourceProvider.get(), this.textProvider.get(), this.viewProvider.get(), this.analyticsProvider.get());
    }
}
