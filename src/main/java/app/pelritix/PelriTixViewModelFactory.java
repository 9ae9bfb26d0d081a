package app.pelritix;

import errordialog.ErrorManager;

import errors.ErrorMapper;

import app.juniper.JuniperSessionStore;

import params.NavigationFactory;

import providers.InstanceProvider;

import appointment.BubblesFinder;

import app.vaccination.EligibilityChecker;

/**
 * Every get call builds a fresh PelriTixViewModel and resolves each provider at that moment.
 * Nothing is cached here.
 */
public final class PelriTixViewModelFactory implements InstanceProvider {
    public final InstanceProvider<JuniperSessionStore> sessionProvider;
    public final InstanceProvider<NavigationFactory> linkFactoryProvider;
    public final InstanceProvider<ErrorManager> repositoryProvider;
    public final InstanceProvider<ErrorMapper> navigatorProvider;
    public final InstanceProvider<EligibilityChecker> linkProvider;
    public final InstanceProvider<BubblesFinder> analyticsProvider;

    public PelriTixViewModelFactory(InstanceProvider<JuniperSessionStore> sessionProvider, InstanceProvider<NavigationFactory> linkFactoryProvider, InstanceProvider<ErrorManager> repositoryProvider, InstanceProvider<ErrorMapper> navigatorProvider, InstanceProvider<EligibilityChecker> linkProvider, InstanceProvider<BubblesFinder> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.linkFactoryProvider = linkFactoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.linkProvider = linkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // linkFactoryProvider supplies the NavigationFactory and linkProvider the
        // EligibilityChecker. Keep this argument order in step with the constructor.
        return new PelriTixViewModel(sessionProvider.get(), linkFactoryProvider.get(), repositoryProvider.get(), navigatorProvider.get(), linkProvider.get(), analyticsProvider.get());
    }

}
