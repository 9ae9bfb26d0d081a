/*
 * Supplies EligibilityViewModel instances to the injection framework. Each get() call pulls one
 * value from each of the four held providers and passes them to the view model constructor. Each
 * provider field feeds the constructor argument that matches its generic type, in the order
 * ErrorManager, ErrorMapper, JuniperSessionStore, CalendarLogPaths.
 */
package app.eligibility;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.JuniperSessionStore;

import app.appointments.tracking.CalendarLogPaths;
import javax.inject.Provider;

public final class EligibilityViewModelFactory implements Provider {

    public final Provider<ErrorManager> appContextProvider;

    public final Provider<ErrorMapper> sessionProvider;

    public final Provider<JuniperSessionStore> visitProvider;

    public final Provider<CalendarLogPaths> eligibilityProviderDependency;

    public EligibilityViewModelFactory(final Provider<ErrorManager> appContextProvider,
                                       final Provider<ErrorMapper> sessionProvider,
                                       final Provider<JuniperSessionStore> visitProvider,
                                       final Provider<CalendarLogPaths> eligibilityProviderDependency) {
        this.appContextProvider = appContextProvider;
        this.sessionProvider = sessionProvider;
        this.visitProvider = visitProvider;
        this.eligibilityProviderDependency = eligibilityProviderDependency;
    }

    @Override
    public final Object get() {
        return new EligibilityViewModel(
                appContextProvider.get(),
                sessionProvider.get(),
                visitProvider.get(),
                eligibilityProviderDependency.get());
    }

}
