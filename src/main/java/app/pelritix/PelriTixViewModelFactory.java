/*
 * Supplies PelriTixViewModel instances by pulling each dependency from its injected provider and
 * passing them to the view model's constructor.
 */
package app.pelritix;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.JuniperSessionStore;

import params.NavigationFactory;

import javax.inject.Provider;

import appointment.BubblesFinder;

import app.vaccination.EligibilityChecker;

/**
 * Every get call builds a fresh PelriTixViewModel and resolves each provider at that moment.
 * Nothing is cached here.
 */
public final class PelriTixViewModelFactory implements Provider {
    public final Provider<JuniperSessionStore> sessionProvider;
    /**
     * This provider supplies the NavigationFactory, while linkProvider below supplies the
     * EligibilityChecker.
     */
    public final Provider<NavigationFactory> linkFactoryProvider;
    public final Provider<ErrorManager> repositoryProvider;
    public final Provider<ErrorMapper> navigatorProvider;
    public final Provider<EligibilityChecker> linkProvider;
    public final Provider<BubblesFinder> analyticsProvider;

    public PelriTixViewModelFactory(Provider<JuniperSessionStore> sessionProvider, Provider<NavigationFactory> linkFactoryProvider, Provider<ErrorManager> repositoryProvider, Provider<ErrorMapper> navigatorProvider, Provider<EligibilityChecker> linkProvider, Provider<BubblesFinder> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.linkFactoryProvider = linkFactoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.linkProvider = linkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The arguments must stay in the constructor's order: session, navigation factory, error
        // manager, error mapper, eligibility checker, analytics.
        return new PelriTixViewModel(sessionProvider.get(), linkFactoryProvider.get(), repositoryProvider.get(), navigatorProvider.get(), linkProvider.get(), analyticsProvider.get());
    }

}
