package app.pelritix;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.JuniperSessionStore;

import params.NavigationFactory;

import dagger.internal.InstanceFactory;

import appointment.BubblesFinder;

import app.vaccination.EligibilityChecker;

/**
 * Every get call builds a fresh PelriTixViewModel and resolves each provider at that moment.
 * Nothing is cached here.
 */
public final class PelriTixViewModelFactory implements InstanceFactory {
    public final InstanceFactory<JuniperSessionStore> sessionProvider;
    public final InstanceFactory<NavigationFactory> linkFactoryProvider;
    public final InstanceFactory<ErrorManager> repositoryProvider;
    public final InstanceFactory<ErrorMapper> navigatorProvider;
    public final InstanceFactory<EligibilityChecker> linkProvider;
    public final InstanceFactory<BubblesFinder> analyticsProvider;

    public PelriTixViewModelFactory(InstanceFactory<JuniperSessionStore> sessionProvider, InstanceFactory<NavigationFactory> linkFactoryProvider, InstanceFactory<ErrorManager> repositoryProvider, InstanceFactory<ErrorMapper> navigatorProvider, InstanceFactory<EligibilityChecker> linkProvider, InstanceFactory<BubblesFinder> analyticsProvider) {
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
