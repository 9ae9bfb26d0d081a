/*
 * Creates DetailViewModel instances from fourteen injected providers. The constructor stores the
 * providers without calling them, and get asks each one for a value at call time, so every get
 * call builds a new view model from whatever the providers return then. Fields are filled by
 * position, not by name: the first parameter, a MenuHost provider, lands in presenterProvider and
 * becomes the view model's first argument.
 */
package app.detail2;

import app.menu4.MenuBuilder;
import app.menu4.MenuHost;
import app.common2.ResourceHelper;
import app.couchbase.CouchbaseManager;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.juniper.JuniperSessionStore;
import eligibility.EligibilityChecker;
import app.home.ui.TrackingHelper;
import app.timeline2.ToggleState;
import app.logout.LogoutManager;
import ui.appbar.disclaimer.DisclaimerResources;
import app.subsidiary.SubsidiaryContract;
import familymembers2.GetAuthenticatedUser;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * DetailViewModel.
 */
public final class DetailViewModelFactory implements Provider {

    public final Provider<MenuHost> presenterProvider;
    public final Provider<MenuBuilder> accountProvider;
    public final Provider<ResourceHelper> resourcesProvider;
    public final Provider<CouchbaseManager> stateMachineProvider;
    public final Provider<ErrorManager> billingProvider;
    public final Provider<ErrorMapper> sessionProvider;
    public final Provider<JuniperSessionStore> configProvider;
    public final Provider<EligibilityChecker> eligibilityProvider;
    public final Provider<TrackingHelper> trackingProvider;
    public final Provider<ToggleState> flagsProvider;
    public final Provider<LogoutManager> dataSourceProvider;
    public final Provider<DisclaimerResources> textProvider;

    public final Provider<SubsidiaryContract> viewProvider;
    public final Provider<GetAuthenticatedUser> analyticsProvider;

    /**
     * Nothing is created here; each dependency is resolved only when get runs.
     */
    public DetailViewModelFactory(Provider<MenuHost> accountRepository, Provider<MenuBuilder> menuProvider,
                                  Provider<ResourceHelper> stringProvider,
                                  Provider<CouchbaseManager> resultsHelper, Provider<ErrorManager> billing,
                                  Provider<ErrorMapper> session, Provider<JuniperSessionStore> config,
                                  Provider<EligibilityChecker> eligibilityProvider,
                                  Provider<TrackingHelper> trackingProvider,
                                  Provider<ToggleState> flagsProvider,
                                  Provider<LogoutManager> dataSourceProvider, Provider<DisclaimerResources> textProvider, Provider<SubsidiaryContract> viewProvider, Provider<GetAuthenticatedUser> analyticsProvider) {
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

    /**
     * Passes the values in the DetailViewModel constructor's order; the ErrorManager and
     * ErrorMapper go fifth and sixth, matching that constructor's error parameters.
     */
    @Override
    public final Object get() {
        return new DetailViewModel(this.presenterProvider.get(), this.accountProvider.get(),
                                   this.resourcesProvider.get(), this.stateMachineProvider.get(),
                                   this.billingProvider.get(), this.sessionProvider.get(),
                                   this.configProvider.get(), this.eligibilityProvider.get(),
                                   this.trackingProvider.get(), this.flagsProvider.get(),
                                   this.dataSourceProvider.get(), this.textProvider.get(), this.viewProvider.get(), this.analyticsProvider.get());
    }
}
